package com.aldenex.ac.remote.control.air.conditioner;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a promoted app when it is installed, else its store page tagged with the source. */
public class AppLauncher {
    /** The promoted apps, by the click index their views use (modulo 4). */
    public static final String[] PROMOTED = {
            "com.aldenex.tv.remote.control.all.tv.controller",
            "com.tv.cast.screen.mirroring.remote.control",
            "com.screen.mirroring.tv.cast.remote",
            "ps.remote.play.game.ps4.ps5.controller.playstation.joystick.pad"};
    public static final String[] LABELS = {"02remote", "02cast", "02mirror", "02ps"};

    public static void openApp(Context context, String packageName, String source) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launch != null) {
            context.startActivity(launch);
            return;
        }
        String query = "details?id=" + packageName + "&referrer=utm_source%3D" + source;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://" + query)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/" + query)));
        }
    }
}
