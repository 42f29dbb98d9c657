/*
 * Implements the ViewBinding contract with a single getRoot method and no view fields or inflation
 * logic.
 */
package com.aldenex.ac.remote.control.air.conditioner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAcRivalBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        // The class keeps no fields, so there is no stored root view to hand back.
        return null;
    }
}
