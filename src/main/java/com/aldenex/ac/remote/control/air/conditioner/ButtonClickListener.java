/*
 * Handles the LG remote page's clicks by index, reading state from the page's presenter and views
 * from its binding. Power switches the state and the UI, mode and wind step through the values the
 * loaded code file supports, and swing sends an IR code.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Intent;
import android.view.View;

import com.aldenex.ac.remote.control.air.conditioner.databinding.ActivityAcLgBinding;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.lg.LgActivity;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.sub.AllSubActivity;

/** The LG page's buttons: 0 back, 1 Pro, 2 power, 3 mode, 4 wind speed, 5 swing. */
public final class ButtonClickListener implements View.OnClickListener {
    public final LgActivity activity;
    public final int index;

    public ButtonClickListener(LgActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        LgActivity a = activity;
        LgPresenter p = a.getPresenter();
        ActivityAcLgBinding b = a.getBinding();
        switch (index) {
            case 0:
                a.exitPage();
                break;
            case 1:
                a.startActivity(new Intent(a, AllSubActivity.class).putExtra("from_page", "remote"));
                break;
            case 2:
                // Turning on sends the power code first, then restores the mode group. When the
                // file has wind levels (wind type not -1), it also shows the wind bars at the
                // remembered speed.
                if (!p.getPowerOn()) {
                    IrSender.send(a, p.getPowerCode());
                    p.setPowerOn(true);
                    a.setControlsEnabled(true);
                    b.groupMode.setVisibility(View.VISIBLE);
                    if (p.getWindType() != -1) {
                        b.groupWind.setVisibility(View.VISIBLE);
                        ClickListener.showWindBars(p.getWindSpeed(), b.ivWindOne, b.ivWindTwo, b.ivWindThree, b.ivWindFour, b.ivWindFive, b.ivWindSix, b.ivWindSeven);
                    }
                    a.updateModeUi(p.getMode());
                    a.updateTempUi();
                } else {
                    // Turning off tries the open remote's POWER_OFF code and falls back to the
                    // power toggle code when the file has none.
                    if (!CommandSender.send("POWER_OFF")) IrSender.send(a, p.getPowerCode());
                    p.setPowerOn(false);
                    a.resetViews();
                }
                break;
            case 3:
                p.setMode(ClickListener.nextMode(p.getCodeMap().keySet(), p.getMode()));
                a.updateModeUi(p.getMode());
                break;
            case 4:
                // nextWind wraps past the highest level back to 1; for example, speed 3 with wind
                // type 3 gives 1.
                a.updateWindSpeedUi(ClickListener.nextWind(p.getWindSpeed(), p.getWindType()));
                break;
            case 5:
                // Sends the swing code, or the direction code when the file's swing code is empty.
                IrSender.send(a, p.getSwingCode().isEmpty() ? p.getDirectionCode() : p.getSwingCode());
                break;
        }
    }
}
