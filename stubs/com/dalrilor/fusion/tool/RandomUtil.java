// Stand-in for the BeiZi ad SDK (com.dalrilor, renamed), which can't be had here: random draws.
package com.dalrilor.fusion.tool;

import java.util.Random;

public final class RandomUtil {
    private static final Random RANDOM = new Random();

    private RandomUtil() {
    }

    /** 0 (inclusive) to bound (exclusive). */
    public static int randomInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    /** True in rate percent of the draws. */
    public static boolean hitRate(int rate) {
        return randomInt(100) < rate;
    }
}
