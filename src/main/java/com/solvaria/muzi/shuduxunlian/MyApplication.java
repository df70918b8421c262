/*
 * Sets up the application process. On each start it compares the stored version code with the
 * installed one, and after an upgrade it clears the stored privacy-policy consent so the policy is
 * asked again. Analytics, crash reporting and the ad SDK start in initUMConfigure only once
 * consent is stored, either at startup or later when the string event "init_UMConfigure" reaches
 * getMsg, and "haveInit" is posted afterwards. Lifecycle callbacks log every activity; when the ad
 * SDK's portrait video activity resumes, a close label is overlaid on its window, and tapping it
 * finishes that activity and posts "close_ad_activity".
 */
package com.solvaria.muzi.shuduxunlian;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvaria.muzi.shuduxunlian.ad.TTAdManagerHolder;
import com.example.baselibrary.BaseApplication;
import com.example.baselibrary.CommonParameters;
import com.example.baselibrary.utils.SPUtil;
import com.example.baselibrary.utils.VersionUtils;
import com.example.resourcelibrary.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umcrash.UMCrash;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class MyApplication extends BaseApplication {

    /**
     * Keeps SDK setup to at most once per process, even if "init_UMConfigure" is posted several
     * times or consent was already stored at startup.
     */
    private boolean haveInit = false;

    @Override
    public void onCreate() {
        super.onCreate();
        //版本更新后，重新弹出隐私政策
        if ((int) SPUtil.getInstance(this).getData(CommonParameters.SP_KEY_LAST_VERSION_CODE, 0) == 0) {
            // First run, or no stored value: record the installed version code and leave consent
            // as it is.
            SPUtil.getInstance(this).setData(CommonParameters.SP_KEY_LAST_VERSION_CODE, VersionUtils.getVersionCode(this));
        } else if ((int) SPUtil.getInstance(this).getData(CommonParameters.SP_KEY_LAST_VERSION_CODE, 0) != VersionUtils.getVersionCode(this)) {
            // Example: stored 5 and installed 6 stores 6 and resets consent to false; equal codes
            // take neither branch.
            SPUtil.getInstance(this).setData(CommonParameters.SP_KEY_LAST_VERSION_CODE, VersionUtils.getVersionCode(this));
            SPUtil.getInstance(this).setData(CommonParameters.SP_KEY_AGREE_PRIVACY_POLICY, false);
        }

        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // EventBus throws when the same subscriber registers twice, hence the check;
            // registering is what lets getMsg receive string events.
            EventBus.getDefault().register(this);
        }

        // At startup this only does work when consent is already stored; otherwise setup waits for
        // the "init_UMConfigure" event.
        initUMConfigure();
        // The LitePal database is initialised whatever the consent state.
        LitePal.initialize(this);


        initActivityLifecycleCallbacks();
    }


    /**
     * -----------------------------------监听Activity的生命周期-----------------------------------
     */
    private void initActivityLifecycleCallbacks() {
        //注册activity监听
        registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                Log.e("muzi1023-1", activity.getLocalClassName());
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                Log.e("muzi1023-2", activity.getLocalClassName());
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Log.e("muzi1023-3", activity.getLocalClassName());
                // Matched by the exact class name string; any other activity is only logged. The
                // label is added once per ad activity, not again when it resumes.
                if (activity.getLocalClassName().equals("com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity")
                        && stub_standard_portrait_activity != activity) {
                    // The instance is kept so addCloseView can reach its window, and so
                    // onActivityDestroyed can tell when it goes away.
                    stub_standard_portrait_activity = activity;
                    addCloseView();
                }
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                Log.e("muzi1023-4", activity.getLocalClassName());
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                Log.e("muzi1023-5", activity.getLocalClassName());
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                Log.e("muzi1023-6", activity.getLocalClassName());
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                Log.e("muzi1023-7", activity.getLocalClassName());
                // Clearing the reference stops the application holding a destroyed activity, and
                // lets a later instance of the same class count as new.
                if (activity == stub_standard_portrait_activity) {
                    stub_standard_portrait_activity = null;
                }
            }
        });
    }



    /**
     * ------------------------------在穿山甲视频页面添加关闭按钮-----------------------------
     */
    private Activity stub_standard_portrait_activity;
    /**
     * Builds a wrapper FrameLayout anchored bottom-centre with a 10 px bottom margin, holding a
     * fixed 160 by 100 px label, and adds it to the decor view so it draws above the ad content.
     * Does nothing when no ad activity is tracked.
     */
    private void addCloseView() {
        if (stub_standard_portrait_activity != null) {
            // The cast depends on the window's decor view being a FrameLayout.
            FrameLayout viewGroup = (FrameLayout) stub_standard_portrait_activity.getWindow().getDecorView();
            // FrameLayout.LayoutParams(width,height)：width和height的单位为像素(px)；如果为-1，则填充整个屏幕。如果为WRAP_CONTENT，则显示为正常大小。
            FrameLayout frameLayoutParent = new FrameLayout(stub_standard_portrait_activity);
            FrameLayout.LayoutParams layoutParamParent = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParamParent.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;//底部居中
            layoutParamParent.setMargins(0, 0, 0, 10);
            frameLayoutParent.setLayoutParams(layoutParamParent);

            TextView textView = new TextView(stub_standard_portrait_activity);
            FrameLayout.LayoutParams layoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParam.gravity = Gravity.CENTER;//置于layout中央,上下左右中心对齐
            // These sizes are raw pixels rather than dp, so the label's physical size changes with
            // screen density.
            layoutParam.width = 160;
            layoutParam.height = 100;
            textView.setBackgroundResource(R.drawable.setting_dialog_text_nocheck_bg_r8_new);
            textView.setTextColor(getResources().getColor(R.color.gainsboroFA));
            textView.setTextSize(16);
            textView.setGravity(Gravity.CENTER);
            textView.setLayoutParams(layoutParam);
            textView.setText("关闭");
            frameLayoutParent.addView(textView, layoutParam);
            viewGroup.addView(frameLayoutParent, layoutParamParent);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check plus the reset below make later taps do nothing once the
                    // activity has been closed.
                    if (stub_standard_portrait_activity != null) {
                        stub_standard_portrait_activity.finish();
                        // getMsg in this class ignores this string, since it only acts on
                        // "init_UMConfigure"; other subscribers can react to it.
                        EventBus.getDefault().post("close_ad_activity");
                        stub_standard_portrait_activity = null;
                    }
                }
            });
        }
    }


    /**
     * ------------------------------------监听初始化消息------------------------------------
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(String msg) {
        // Every String event reaches this method, including the "haveInit" this class posts
        // itself; only "init_UMConfigure" triggers setup.
        if (msg.equals("init_UMConfigure")) {
            initUMConfigure();
        }
    }


    /**
     * 用户同意隐私政策之后，初始化友盟与穿山甲
     */
    private void initUMConfigure() {
        // Consent defaults to false when never stored, so before the user agrees this method does
        // nothing.
        if (!haveInit && (boolean) SPUtil.getInstance(this).getData(CommonParameters.SP_KEY_AGREE_PRIVACY_POLICY, false)) {
            // SDK errors are caught and printed, and the ad SDK init, the flag and the "haveInit"
            // post below still run.
            try {
                UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "HUAWEI", UMConfigure.DEVICE_TYPE_PHONE, "");
                UMConfigure.setLogEnabled(false);
                UMCrash.setAppVersion(VersionUtils.getVersionName(this), "channel", String.valueOf(VersionUtils.getVersionCode(this)));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            TTAdManagerHolder.init(this);
            // Set before posting, so a new "init_UMConfigure" sent by a "haveInit" listener finds
            // setup already done.
            haveInit = true;
            EventBus.getDefault().post("haveInit");
        }
    }

}
