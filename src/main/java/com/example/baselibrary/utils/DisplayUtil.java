/*
 * Returns the current display width in pixels, read from the context's resources.
 */
package com.example.baselibrary.utils;

import android.content.Context;

public class DisplayUtil {

    /**
     * 屏幕宽度，单位 px。
     */
    public static int getDisplayWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
