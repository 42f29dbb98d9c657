package com.aldenex.ac.remote.control.air.conditioner.base;

import android.app.Application;
import android.content.Context;

import com.aldenex.ac.remote.control.air.conditioner.CodeFileUtil;

import org.litepal.LitePal;

/** The application: keeps the app context for code that has none, and opens the database. */
public class MyApp extends Application {
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        LitePal.initialize(this);
        CodeFileUtil.init(this);
    }
}
