package com.aldenex.ac.remote.control.air.conditioner;

import java.util.Random;

/**
 * Which promoted app this run shows: 1 remote, 2 cast, 3 mirror, anything else the game pad.
 * Drawn once per process.
 */
public class AdVariant {
    public static int variant = -1;

    public static int getVariant() {
        if (variant < 0) {
            variant = new Random().nextInt(4);
        }
        return variant;
    }
}
