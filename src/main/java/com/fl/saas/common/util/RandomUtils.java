package com.fl.saas.common.util;

import java.util.Random;

public class RandomUtils {

    public static int getRandomInt(int bound) {
        return new Random().nextInt(bound);
    }
}
