package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.ArrayMap;

import com.aldenex.ac.remote.control.air.conditioner.base.MyApp;

/** Sends a key of the open remote (the codes its page loaded), and tells whether we are online. */
public class CommandSender {
    public static ArrayMap<String, String> codes = new ArrayMap<>();

    /** Sends the code the open remote's file gives for the key; false when it has none. */
    public static boolean send(String key) {
        String code = codes.get(key);
        if (code == null) return false;
        IrSender.send(MyApp.appContext, code);
        return true;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
