package com.aldenex.ac.remote.control.air.conditioner;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The background thread that file reads run on. */
public class AppExecutors {
    public static final Executor io = Executors.newSingleThreadExecutor();
}
