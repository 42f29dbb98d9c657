package com.aldenex.ac.remote.control.air.conditioner;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.aldenex.ac.remote.control.air.conditioner.ui.MainActivity;

/** Taps on a saved remote's card and on its child views. */
public final class MainItemClickListener implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
    public final MainActivity activity;

    public MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
    }
}
