package com.aldenex.ac.remote.control.air.conditioner.ui;

import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.base.BaseAty;

/** Choosing the brand of a remote to add. */
public class BrandActivity extends BaseAty {
    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }
}
