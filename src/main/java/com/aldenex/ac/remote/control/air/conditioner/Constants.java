package com.aldenex.ac.remote.control.air.conditioner;

import java.util.HashSet;
import java.util.Set;

public class Constants {
    /** The extra keys pressed since the app started (KeyUsage's set). */
    public static final Set<String> KEYS = new HashSet<>();
}
