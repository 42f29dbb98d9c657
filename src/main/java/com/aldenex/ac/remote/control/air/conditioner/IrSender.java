/*
 * Parses an IR code string into a carrier frequency and a pulse pattern, and transmits it once.
 */
package com.aldenex.ac.remote.control.air.conditioner;

import android.content.Context;
import android.hardware.ConsumerIrManager;

/** Sends one IR code, "frequency,on,off,..." (Hz, then microseconds), through the emitter. */
public class IrSender {
    public static void send(Context context, String code) {
        if (code == null || code.trim().isEmpty()) return;
        ConsumerIrManager ir = (ConsumerIrManager) context.getSystemService(Context.CONSUMER_IR_SERVICE);
        // With no IR service or no emitter, nothing is sent and no error is raised.
        if (ir == null || !ir.hasIrEmitter()) return;
        String[] parts = code.split(",");
        // For example, "38000,9000,4500" sends 38000 Hz with the pattern {9000,4500}. A part that
        // is not a number throws NumberFormatException.
        int[] pattern = new int[parts.length - 1];
        for (int i = 1; i < parts.length; i++) {
            pattern[i - 1] = Integer.parseInt(parts[i].trim());
        }
        ir.transmit(Integer.parseInt(parts[0].trim()), pattern);
    }
}
