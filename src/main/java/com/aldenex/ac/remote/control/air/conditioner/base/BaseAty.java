/*
 * Gives ButterKnife screens one fixed lifecycle. A subclass supplies only a layout id and may
 * override the initViews and initData hooks or the two event handlers.
 */
package com.aldenex.ac.remote.control.air.conditioner.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldenex.ac.remote.control.air.conditioner.ExitEvent;
import com.aldenex.ac.remote.control.air.conditioner.RefreshEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the ButterKnife screens: sets the layout, binds the views, registers on EventBus while
 * alive, then runs initViews and initData.
 */
public abstract class BaseAty extends AppCompatActivity {

    public Unbinder unbinder;

    public abstract int getLayoutId();

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must follow setContentView, because ButterKnife looks up the views in the layout
        // that was just set; initViews then sees its bound fields filled.
        unbinder = ButterKnife.bind(this);
        // EventBus refuses to register a class with no @Subscribe method, and the two handlers
        // below give every subclass at least one.
        EventBus.getDefault().register(this);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Undoes onCreate in reverse order: the screen stops receiving events, then its views are
        // unbound.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
        super.onDestroy();
    }

    /** Opens another screen, with extras when given. */
    public void openPage(Class<?> page, Bundle extras) {
        Intent intent = new Intent(this, page);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    /**
     * Does nothing by default; a subclass overrides it to react, and EventBus delivers it on the
     * main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent event) {
    }
}
