package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Keeps content clear of the system bars. On a window's decor view (window, statusBarHeight,
 * callback) it hands the bar heights to the callback; on a page's root (no arguments) it pads
 * the root.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener, OnApplyWindowInsetsListener {
    public Window window;
    public int statusBarHeight;
    public InsetsCallback callback;

    public InsetsListener(Window window, int statusBarHeight, InsetsCallback callback) {
        this.window = window;
        this.statusBarHeight = statusBarHeight;
        this.callback = callback;
    }

    public InsetsListener() {
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        Insets bars = WindowInsetsCompat.toWindowInsetsCompat(insets).getInsets(WindowInsetsCompat.Type.systemBars());
        callback.apply(Math.max(bars.top, statusBarHeight), bars.bottom);
        return insets;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return insets;
    }
}
