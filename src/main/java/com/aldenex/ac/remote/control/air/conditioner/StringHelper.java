package com.aldenex.ac.remote.control.air.conditioner;

public class StringHelper {
    public static String concat(String a, String b) {
        return a + b;
    }
}
