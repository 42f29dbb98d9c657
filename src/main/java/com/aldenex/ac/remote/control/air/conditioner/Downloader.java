package com.aldenex.ac.remote.control.air.conditioner;

/** The one downloader of brand archives (TestActivity makes it on first use). */
public class Downloader {
    public static Downloader instance;
}
