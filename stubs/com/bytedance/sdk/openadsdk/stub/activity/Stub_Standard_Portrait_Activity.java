// Stand-in for the ad SDK's portrait ad page, part of a plain stand-in of the ad SDK that shows
// blank ads: a blank page.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 空白的激励视频广告页。页面开着放满给定时长时执行 onPlayed，关闭（finish 后销毁）时执行 onClose。
 * 同一时间只有一个广告页。
 */
public class Stub_Standard_Portrait_Activity extends Activity {

    private static long sPlayMillis;
    //放完时要执行的回调
    private static Runnable sOnPlayed;
    //页面关闭时要执行的回调
    private static Runnable sOnClose;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mPlayed = new Runnable() {
        @Override
        public void run() {
            Runnable onPlayed = sOnPlayed;
            sOnPlayed = null;
            if (onPlayed != null) {
                onPlayed.run();
            }
        }
    };

    /**
     * 打开广告页：onPlayed 在页面开了 playMillis 后执行一次，onClose 在页面关闭时执行一次。
     */
    public static void show(Activity from, long playMillis, Runnable onPlayed, Runnable onClose) {
        sPlayMillis = playMillis;
        sOnPlayed = onPlayed;
        sOnClose = onClose;
        from.startActivity(new Intent(from, Stub_Standard_Portrait_Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(Color.WHITE);
        setContentView(view);
        mHandler.postDelayed(mPlayed, sPlayMillis);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mPlayed);
        //只在真正关闭时回调，旋转屏幕等重建不算
        if (isFinishing() && sOnClose != null) {
            Runnable onClose = sOnClose;
            sOnClose = null;
            onClose.run();
        }
    }
}
