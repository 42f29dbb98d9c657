package com.aldenex.ac.remote.control.air.conditioner;

/** A remote page's code source: while a presenter has one, its codes are loaded from the file. */
public class KeyCode {
    public final int index;

    public KeyCode(int index) {
        this.index = index;
    }
}
