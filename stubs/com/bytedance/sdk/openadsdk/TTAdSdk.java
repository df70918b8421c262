// Stand-in for the ad SDK's TTAdSdk, part of a plain stand-in of the ad SDK that shows blank ads:
// only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

/**
 * SDK 入口。init 记下是哪个 Application 初始化的；没初始化过的进程里，每次加载都会失败。
 */
public class TTAdSdk {

    //调用过 init 的 Application，null 表示还没初始化
    private static Context sAppContext;

    private static final TTAdManager sAdManager = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
        sAppContext = context.getApplicationContext();
    }

    public static TTAdManager getAdManager() {
        return sAdManager;
    }

    /**
     * 这个 context 所在的 Application 是否初始化过 SDK。
     * 按 Application 比较而不是只看一个标记：Robolectric 每个测试都有新的 Application。
     */
    static boolean isInitFor(Context context) {
        return sAppContext != null && sAppContext == context.getApplicationContext();
    }
}
