/*
 * Stand-in for the IR emitter (a device): Robolectric has no consumer_ir service, so this shadow
 * of android.hardware.ConsumerIrManager reports an emitter and records each transmit. Registered
 * for every test and the start in robolectric.properties.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;
import android.hardware.ConsumerIrManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Implements(ConsumerIrManager.class)
public class ShadowConsumerIrManager {
    /** Each transmit as "frequency,on,off,...", the form the code files use. */
    public static final List<String> sent = new ArrayList<>();

    @Implementation
    protected void __constructor__(Context context) {
    }

    @Implementation
    protected boolean hasIrEmitter() {
        return true;
    }

    @Implementation
    protected void transmit(int carrierFrequency, int[] pattern) {
        String code = Arrays.toString(pattern).replaceAll("[\\[\\] ]", "");
        sent.add(carrierFrequency + "," + code);
    }

    @Resetter
    public static void reset() {
        sent.clear();
    }
}
