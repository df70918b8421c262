/*
 * Base activity that asks for dark status bar icons before the normal creation step runs. It can
 * also report the display width in pixels.
 */
package com.example.baselibrary;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {

    private DisplayMetrics displayMetrics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //状态栏浅色模式（深色图标）
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        // The decor view flag is set before super.onCreate, so the status bar style is in place
        // while the activity is created.
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取屏幕宽度
     *
     * @return 屏幕宽度（像素）
     */
    public int getScreenWidth() {
        WindowManager wm = this.getWindowManager();
        // A new DisplayMetrics is filled on each call, so the field only keeps the latest reading.
        displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }
}
