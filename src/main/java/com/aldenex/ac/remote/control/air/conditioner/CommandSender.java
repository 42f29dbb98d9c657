package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class CommandSender {
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
