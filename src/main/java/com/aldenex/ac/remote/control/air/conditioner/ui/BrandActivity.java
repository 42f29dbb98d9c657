/*
 * Builds two brand lists from string resources, a three-column grid of popular names and a linear
 * list where each name becomes a BrandItem tagged with its first character, and sends a child-view
 * click in either list to openBrand with the chosen name. openBrand checks connectivity and the
 * brand's code files before it starts TestActivity. An ExitEvent finishes the page, so a later
 * screen can close it.
 */
package com.aldenex.ac.remote.control.air.conditioner.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.aldenex.ac.remote.control.air.conditioner.BrandFileFinder;
import com.aldenex.ac.remote.control.air.conditioner.BrandItem;
import com.aldenex.ac.remote.control.air.conditioner.CodeFileUtil;
import com.aldenex.ac.remote.control.air.conditioner.CommandSender;
import com.aldenex.ac.remote.control.air.conditioner.DialogBuilder;
import com.aldenex.ac.remote.control.air.conditioner.DialogHost;
import com.aldenex.ac.remote.control.air.conditioner.ExitEvent;
import com.aldenex.ac.remote.control.air.conditioner.R;
import com.aldenex.ac.remote.control.air.conditioner.adapter.NormalBrandAdapter;
import com.aldenex.ac.remote.control.air.conditioner.adapter.PopBrandAdapter;
import com.aldenex.ac.remote.control.air.conditioner.base.BaseAty;
import com.aldenex.ac.remote.control.air.conditioner.ui.dialog.NetErrorDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Choosing the brand of a remote to add: the popular brands, then all brands A-Z. A brand opens
 * the test page, or, offline with none of its files on disk, the network error dialog.
 */
public class BrandActivity extends BaseAty implements DialogHost {
    @Override
    public int getLayoutId() {
        return R.layout.activity_brand;
    }

    @Override
    public void initViews() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        RecyclerView popular = findViewById(R.id.rv_popular);
        popular.setLayoutManager(new GridLayoutManager(this, 3));
        PopBrandAdapter popAdapter = new PopBrandAdapter(R.layout.item_pop_brand, Arrays.asList(getResources().getStringArray(R.array.popular_brands)));
        popAdapter.bindToRecyclerView(popular);
        popAdapter.setOnItemChildClickListener((adapter, view, position) -> openBrand((String) adapter.getItem(position)));

        RecyclerView list = findViewById(R.id.rv_brand);
        list.setLayoutManager(new LinearLayoutManager(this));
        List<BrandItem> brands = new ArrayList<>();
        for (String name : getResources().getStringArray(R.array.brands)) {
            // substring(0, 1) takes the first character, so "Gree" gives "G"; an empty name in the
            // array would throw StringIndexOutOfBoundsException here.
            brands.add(new BrandItem(name.substring(0, 1), name));
        }
        NormalBrandAdapter brandAdapter = new NormalBrandAdapter(R.layout.item_brand, brands);
        brandAdapter.bindToRecyclerView(list);
        brandAdapter.setOnItemChildClickListener((adapter, view, position) -> openBrand(((BrandItem) adapter.getItem(position)).name));
    }

    public void openBrand(String brand) {
        // Both conditions must hold for the dialog. Online, the test page always opens; offline,
        // it still opens if BrandFileFinder finds any file in the brand's folder.
        if (!CommandSender.isNetworkConnected(this) && BrandFileFinder.findFiles(CodeFileUtil.folderName(brand)).isEmpty()) {
            DialogBuilder builder = new DialogBuilder(this).setLayout(R.layout.dialog_net_error);
            NetErrorDialog dialog = new NetErrorDialog(builder);
            // The dialog's fields are bound to its content view before show, and host gives it
            // this page as its DialogHost.
            ButterKnife.bind(dialog, builder.contentView);
            dialog.host = this;
            dialog.show();
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("brand_type", brand);
        openPage(TestActivity.class, extras);
    }

    /**
     * Receives ExitEvent on the main thread; RemotePagesTest expects this page to finish when back
     * is pressed on a remote page.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
        finish();
    }
}
