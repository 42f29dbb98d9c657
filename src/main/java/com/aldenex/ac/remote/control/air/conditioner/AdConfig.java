package com.aldenex.ac.remote.control.air.conditioner;

/** The ad unit every banner loads. */
public class AdConfig {
    public static final String bannerAdId = "banner_adaptive";
}
