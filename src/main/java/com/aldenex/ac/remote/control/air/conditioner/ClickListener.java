/*
 * Handles clicks by index for two screens, the Samsung remote page and the all-plans paywall, with
 * one activity field set per instance. Its static helpers are shared with the LG page: nextMode
 * cycles through the modes the code file supports, nextWind wraps the wind level, and showWindBars
 * draws the level as bars.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Intent;
import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.base.MyApp;
import com.aldenex.ac.remote.control.air.conditioner.databinding.ActivityAcSamsungBinding;
import com.aldenex.ac.remote.control.air.conditioner.databinding.ActivitySubAllBinding;
import com.aldenex.ac.remote.control.air.conditioner.mvp.pop.TimeChooseDialog;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.samsung.SamsungActivity;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.sub.AllSubActivity;

import java.util.Set;

/**
 * The Samsung page's buttons: 0 back, 1 Pro, 2 power, 3 mode, 4 wind speed, 5 the timer sheet.
 * The all-plans paywall's: 0 close, 1 subscribe, 2 weekly plan, 3 yearly plan.
 */
public final class ClickListener implements View.OnClickListener {
    static final String[] MODES = {"C", "H", "W", "D", "A"};

    public SamsungActivity samsung;
    public AllSubActivity allSub;
    public final int index;

    public ClickListener(SamsungActivity activity, int index) {
        this.samsung = activity;
        this.index = index;
    }

    public ClickListener(int index, AllSubActivity activity) {
        this.allSub = activity;
        this.index = index;
    }

    /** The mode after current, in the order cool, heat, fan, dry, auto, among those the file has. */
    public static String nextMode(Set<String> states, String current) {
        // An unknown current mode leaves at as 0, so the search starts after C.
        int at = 0;
        for (int i = 0; i < MODES.length; i++) if (MODES[i].equals(current)) at = i;
        // Steps up to a full lap, so the current mode itself is tried last. For example, from H
        // with keys only for C and A, it tries W, then D, then returns A.
        for (int step = 1; step <= MODES.length; step++) {
            String mode = MODES[(at + step) % MODES.length];
            for (String key : states) {
                // A key counts for a mode if it equals the letter, is the letter plus an optional
                // I, an optional dash and digits (such as C24 or HI-18), or starts with the letter
                // plus F.
                if (key.equals(mode) || key.matches(mode + "I?-?\\d+.*") || key.startsWith(mode + "F")) return mode;
            }
        }
        return current;
    }

    /** The wind level after current, from 1 to the file's highest. */
    public static int nextWind(int current, int highest) {
        // For example, with a highest of 3, a current of 1 gives 2 and a current of 3 gives 1.
        return current >= highest ? 1 : current + 1;
    }

    /** Shows the first level wind bars and hides the rest, sending nothing. */
    public static void showWindBars(int level, View... bars) {
        // Bars past the level become INVISIBLE rather than GONE, so they still take their space; a
        // level of 0 hides all of them.
        for (int i = 0; i < bars.length; i++) bars[i].setVisibility(i < level ? View.VISIBLE : View.INVISIBLE);
    }

    private void onAllSubClick(ActivitySubAllBinding b) {
        if (index == 0) {
            allSub.onBackPressed();
        } else if (index == 1) {
            allSub.getPresenter().subscribe(allSub);
        } else {
            // Marks only the tapped plan row as selected, and maps index 2 or 3 to skuIds entry 0
            // or 1.
            b.clWeeklyItem.setSelected(index == 2);
            b.clYearlyItem.setSelected(index == 3);
            allSub.getPresenter().setSkuId(MyApp.skuIds[index - 2]);
        }
    }

    @Override
    public void onClick(View view) {
        // Paywall listeners have allSub set and samsung null, so they must return before the
        // remote-page code reads samsung.
        if (allSub != null) {
            onAllSubClick(allSub.getBinding());
            return;
        }
        SamsungActivity a = samsung;
        SamsungPresenter p = a.getPresenter();
        ActivityAcSamsungBinding b = a.getBinding();
        switch (index) {
            case 0:
                a.handleExit();
                break;
            case 1:
                a.startActivity(new Intent(a, AllSubActivity.class).putExtra("from_page", "remote"));
                break;
            case 2:
                // Follows the same power sequence as the LG page: the power code is sent before
                // the state and UI change, and the wind bars are shown only when wind type is not
                // -1.
                if (!p.getPowerOn()) {
                    IrSender.send(a, p.getPowerCode());
                    p.setPowerOn(true);
                    a.setControlsEnabled(true);
                    b.groupMode.setVisibility(View.VISIBLE);
                    if (p.getWindType() != -1) {
                        b.groupWind.setVisibility(View.VISIBLE);
                        showWindBars(p.getWindLevel(), b.ivWindOne, b.ivWindTwo, b.ivWindThree, b.ivWindFour, b.ivWindFive, b.ivWindSix, b.ivWindSeven);
                    }
                    a.updateMode(p.getMode());
                    a.updateTemp();
                } else {
                    if (!CommandSender.send("POWER_OFF")) IrSender.send(a, p.getPowerCode());
                    p.setPowerOn(false);
                    a.resetViews();
                }
                break;
            case 3:
                p.setMode(nextMode(p.getModeCodes().keySet(), p.getMode()));
                a.updateMode(p.getMode());
                break;
            case 4:
                a.updateWindSpeed(nextWind(p.getWindLevel(), p.getWindType()));
                break;
            case 5:
                // The timer sheet gets the presenter's codes added to its key list and a callback
                // bound to this page. It is stored as the current instance before it is shown.
                TimeChooseDialog sheet = new TimeChooseDialog();
                sheet.getKeyList().addAll(p.getCodeList());
                sheet.setCallback(new TimeSelectCallback(a));
                TimeChooseDialog.Companion.setInstance(sheet);
                sheet.show(a.getSupportFragmentManager(), "time");
                break;
        }
    }
}
