/*
 * Builds the ad SDK configuration from the app id and the app's label, initializes TTAdSdk with
 * it, and then hands out the SDK's manager for creating ad loaders.
 */
package com.solvaria.muzi.shuduxunlian.ad;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * <p>
 * 穿山甲广告 SDK 的初始化和获取
 * <p>
 */
public class TTAdManagerHolder {

    private static final String APP_ID = "YOUR_AD_APP_ID"; //广告平台上的应用id

    /**
     * 初始化广告 SDK，用户同意隐私政策之后才调用（MyApplication 里只调用一次）
     */
    public static void init(Context context) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(APP_ID)
                //应用名取清单里的 label
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .build();
        TTAdSdk.init(context, config);
    }

    /**
     * 获取广告管理对象，用来创建 TTAdNative
     */
    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }
}
