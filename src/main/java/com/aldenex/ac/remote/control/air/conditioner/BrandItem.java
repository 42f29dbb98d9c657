package com.aldenex.ac.remote.control.air.conditioner;

/** A row of the A-Z brand list: the brand and the letter it is grouped under. */
public class BrandItem {
    public String letter;
    public String name;

    public BrandItem(String letter, String name) {
        this.letter = letter;
        this.name = name;
    }
}
