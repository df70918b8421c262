/*
 * App-wide click throttle: returns true and records the time only when more than 1000 ms have
 * passed since the last accepted click.
 */
package com.example.baselibrary.utils;

public class OnClickCheck {

    private final static int TIME = 1000;
    private static long lastClickTime;

    public static boolean checkDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime > TIME) {
            lastClickTime = time;
            return true;
        }
        return false;
    }
}
