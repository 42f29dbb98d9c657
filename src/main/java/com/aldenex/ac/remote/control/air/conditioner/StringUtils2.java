package com.aldenex.ac.remote.control.air.conditioner;

public class StringUtils2 {
    /** A state key's start: mode, temperature, then the fan mark, e.g. "C26F". */
    public static StringBuilder builder(int temperature, String mode, String fan) {
        return new StringBuilder(mode).append(temperature).append(fan);
    }
}
