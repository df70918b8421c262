// Stand-in for the ad SDK's portrait ad page, part of a plain stand-in of the ad SDK that shows
// blank ads: a blank page.
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

/**
 * 空白的激励视频广告页。页面关闭（finish 后销毁）时执行打开它时给的回调。
 * 同一时间只有一个广告页。
 */
public class Stub_Standard_Portrait_Activity extends Activity {

    //页面关闭时要执行的回调
    private static Runnable sOnClose;

    /**
     * 打开广告页，onClose 在页面关闭时执行一次。
     */
    public static void show(Activity from, Runnable onClose) {
        sOnClose = onClose;
        from.startActivity(new Intent(from, Stub_Standard_Portrait_Activity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = new View(this);
        view.setBackgroundColor(Color.WHITE);
        setContentView(view);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //只在真正关闭时回调，旋转屏幕等重建不算
        if (isFinishing() && sOnClose != null) {
            Runnable onClose = sOnClose;
            sOnClose = null;
            onClose.run();
        }
    }
}
