/*
 * Reads screen size from the display metrics in pixels or dp, converts pixels to dp, and detaches
 * a view from its parent.
 */
package com.example.baselibrary.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * 屏幕尺寸和 px/dp 换算（开屏广告的尺寸用）。
 */
public class UIUtils {

    public static float px2dip(Context context, float px) {
        // density is pixels per dp. For example, 1080 px at density 3.0 gives 360 dp.
        float density = context.getResources().getDisplayMetrics().density;
        return px / density;
    }

    /**
     * 屏幕高度，单位 px。
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 屏幕宽度，单位 dp。
     */
    public static int getScreenWidthDp(Context context) {
        // The cast truncates, so a width of 359.7 dp is reported as 359.
        return (int) px2dip(context, getScreenWidthInPx(context));
    }

    public static int getScreenWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 把 view 从它的父布局里移除（如果有）。
     */
    public static void removeFromParent(View view) {
        // A null view, a view with no parent, or a parent that is not a ViewGroup leaves nothing
        // to remove.
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
