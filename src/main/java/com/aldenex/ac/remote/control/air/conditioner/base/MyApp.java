package com.aldenex.ac.remote.control.air.conditioner.base;

import android.app.Application;
import android.content.Context;

import com.aldenex.ac.remote.control.air.conditioner.CodeFileUtil;
import com.aldenex.ac.remote.control.air.conditioner.PrefsUtil;

import org.litepal.LitePal;

/** The application: keeps the app context for code that has none, and opens the database. */
public class MyApp extends Application {
    public static Context appContext;
    /** How many times the app has started, this start included. */
    public static int launchCount;
    /** The store's plans: weekly, yearly. */
    public static final String[] skuIds = {"ac_remote_weekly", "ac_remote_yearly"};

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        LitePal.initialize(this);
        CodeFileUtil.init(this);
        launchCount = (int) PrefsUtil.get(this, "launch_count", 0) + 1;
        PrefsUtil.put(this, "launch_count", launchCount);
    }
}
