/*
 * Implements ViewBinding with only getRoot, holding no views and offering no inflate or bind
 * method.
 */
package com.aldenex.ac.remote.control.air.conditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityTestPowerBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        // No view is kept on this binding, so callers of getRoot receive no root.
        return null;
    }
}
