/*
 * Sorts a remote file's key-to-code map into panel codes, state codes, timers and extra keys, and
 * copies them into the presenter it was built with, Samsung or LG. onCodes may come from any
 * thread and posts fill to the main looper. fill also sets the map as CommandSender.codes and,
 * while the page can still be reached, hands the extra keys to its button grid.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;

import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.com.RlvListBtnAdapter;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.lg.LgActivity;
import com.aldenex.ac.remote.control.air.conditioner.mvp.ui.samsung.SamsungActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * A remote page's code load: on the main thread it fills the presenter from the file's codes,
 * makes them the codes CommandSender sends, and puts the file's other keys in the page's grid.
 */
public final class PresenterCallback {
    /**
     * The panel's own buttons use these keys, so they are never listed as extra keys.
     */
    static final Set<String> FIXED_KEYS = new HashSet<>(Arrays.asList("POWER", "POWER_ON", "POWER_OFF",
            "POWER_OFF_1", "POWER_OFF_2", "cat_eye", "on_off", "MODE", "UP", "DOWN", "SWING",
            "SWING_UP_DOWN", "SWING_LEFT_RIGHT", "MIN_DEGREE", "MAX_DEGREE", "MAX_FAN_POWER"));
    /**
     * Must match the whole key, e.g. "C24F1", "A", "AI-3", "AI3" or "WF2". Matching keys go to the
     * presenter's state map, not to the grid.
     */
    static final String STATE_KEY = "[CH]\\d+F\\d+|A|AI-?\\d+|[WD]F\\d+";

    public SamsungPresenter samsungPresenter;
    public LgPresenter lgPresenter;

    public PresenterCallback(SamsungPresenter presenter) {
        this.samsungPresenter = presenter;
    }

    public PresenterCallback(LgPresenter presenter) {
        this.lgPresenter = presenter;
    }

    public void onCodes(ArrayMap<String, String> codes) {
        // Posting defers fill even when already on the main thread, so it runs after the current
        // message.
        new Handler(Looper.getMainLooper()).post(() -> fill(codes));
    }

    /**
     * The first listed key that is present wins, even if its value is empty. With only POWER_ON
     * present, (POWER, POWER_ON) returns POWER_ON's code; with none present it returns "".
     */
    static String first(Map<String, String> codes, String... keys) {
        for (String key : keys) {
            if (codes.containsKey(key)) return codes.get(key);
        }
        return "";
    }

    /**
     * Parses the trimmed value: " 17" gives 17, while a missing key or "x" gives otherwise.
     */
    static int number(Map<String, String> codes, String key, int otherwise) {
        try {
            return codes.containsKey(key) ? Integer.parseInt(codes.get(key).trim()) : otherwise;
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    void fill(ArrayMap<String, String> codes) {
        // The same map object also becomes the grid's keyMap below.
        CommandSender.codes = codes;
        Map<String, String> states = new ArrayMap<>();
        List<String> extra = new ArrayList<>();
        TreeSet<String> timers = new TreeSet<>();
        // A sorted copy of the keys keeps extra and extraCodes aligned index by index, and state
        // keys are tested before the timer and fixed checks.
        for (String key : new TreeSet<>(codes.keySet())) {
            if (key.matches(STATE_KEY)) states.put(key, codes.get(key));
            else if (key.startsWith("TIMER_")) timers.add(key);
            else if (!FIXED_KEYS.contains(key)) extra.add(key);
        }
        List<String> extraCodes = new ArrayList<>();
        for (String key : extra) extraCodes.add(codes.get(key));
        // This is -1 when MAX_FAN_POWER is missing or its value is not an integer.
        int windType = number(codes, "MAX_FAN_POWER", -1);
        RlvListBtnAdapter grid = null;
        String name;
        if (samsungPresenter != null) {
            SamsungPresenter p = samsungPresenter;
            p.setPowerCode(first(codes, "POWER", "POWER_ON"));
            p.setUpCode(first(codes, "UP"));
            p.setDownCode(first(codes, "DOWN"));
            p.setModeCode(first(codes, "MODE"));
            p.setAuxCode(first(codes, "SWING", "SWING_UP_DOWN", "SWING_LEFT_RIGHT"));
            p.setWindCode(first(codes, "MAX_FAN_POWER"));
            p.setWindType(windType);
            // A missing MIN_DEGREE or MAX_DEGREE keeps the presenter's current limit; on LG the
            // defaults are 18 and 30.
            p.setMinTemp(number(codes, "MIN_DEGREE", p.getMinTemp()));
            p.setMaxTemp(number(codes, "MAX_DEGREE", p.getMaxTemp()));
            p.getModeCodes().putAll(states);
            p.getCodeList().addAll(timers);
            for (String key : timers) {
                // The alphabetically first TIMER_ON* and TIMER_OFF* codes win, and each is set
                // only while that code is still empty.
                if (key.startsWith("TIMER_ON") && p.getTimerOnCode().isEmpty()) p.setTimerOnCode(codes.get(key));
                if (key.startsWith("TIMER_OFF") && p.getTimerOffCode().isEmpty()) p.setTimerOffCode(codes.get(key));
            }
            p.getNameList().addAll(extra);
            p.getBtnList().addAll(extraCodes);
            name = p.getName();
            // The page may be gone by now; grid then stays null and only the presenter is filled.
            BaseView view = p.getViewRef() == null ? null : p.getViewRef().get();
            if (view instanceof SamsungActivity) grid = ((SamsungActivity) view).getListBtnAdapter();
        } else {
            LgPresenter p = lgPresenter;
            p.setPowerCode(first(codes, "POWER", "POWER_ON"));
            p.setTempUpCode(first(codes, "UP"));
            p.setTempDownCode(first(codes, "DOWN"));
            p.setModeCode(first(codes, "MODE"));
            // LG keeps left-right swing as a separate direction code, whereas Samsung takes the
            // first of three swing keys as one aux code.
            p.setSwingCode(first(codes, "SWING", "SWING_UP_DOWN"));
            p.setDirectionCode(first(codes, "SWING_LEFT_RIGHT"));
            p.setWindCode(first(codes, "MAX_FAN_POWER"));
            p.setWindType(windType);
            p.setMinTemperature(number(codes, "MIN_DEGREE", p.getMinTemperature()));
            p.setMaxTemperature(number(codes, "MAX_DEGREE", p.getMaxTemperature()));
            p.getCodeMap().putAll(states);
            p.getKeyList().addAll(extra);
            p.getButtonList().addAll(extraCodes);
            name = p.getRemoteName();
            BaseView view = p.getViewRef() == null ? null : p.getViewRef().get();
            if (view instanceof LgActivity) grid = ((LgActivity) view).getListBtnAdapter();
        }
        if (grid != null) {
            grid.keyMap = codes;
            grid.remoteName = name;
            // The grid shows the extra key names in sorted order.
            grid.setNewData(extra);
        }
    }
}
