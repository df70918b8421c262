/*
 * Runs the launch screen: it either asks for privacy-policy consent or shows a splash ad, then
 * hands off to MainActivity. With consent already stored, onCreate requests the ad and arms a
 * 5-second Handler fallback that opens the main screen. Once the ad is shown, that fallback is
 * cancelled, and the ad's close callback, the button or a posted "close_ad_activity" string moves
 * on instead. Without consent, a popup asks for it and saves the answer: agreeing goes straight to
 * the main screen without an ad, and declining finishes. Every path to MainActivity finishes this
 * activity, and onDestroy clears the fallback, the ad and the EventBus registration.
 */
package com.solvaria.muzi.shuduxunlian.ad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.solvaria.muzi.shuduxunlian.MainActivity;
import com.example.baselibrary.BaseActivity;
import com.example.baselibrary.CommonParameters;
import com.example.baselibrary.dialog.PrivacyPolicyPopup;
import com.example.baselibrary.utils.DisplayUtil;
import com.example.baselibrary.utils.SPUtil;
import com.example.baselibrary.utils.UIUtils;
import com.lxj.xpopup.XPopup;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 开屏广告页面
 * <p>
 */
public class StartActivity extends BaseActivity {

    private String TAG = "RewardADActivity";

    private FrameLayout mSplashContainer; //开屏广告显示容器

    //开屏广告请求事件回调接口
    private TTAdNative.CSJSplashAdListener mCSJSplashAdListener;
    private CSJSplashAd.SplashAdListener mCSJSplashInteractionListener;
    private CSJSplashAd mCsjSplashAd;

    /**
     * The button is hidden in onCreate and made visible only in onSplashRenderSuccess, so it
     * appears only once an ad view is in the container.
     */
    private Button button;

    /**
     * The Handler is created only on the consent path, so each use checks it for null.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        mSplashContainer =  findViewById(R.id.framelayout);
        button = findViewById(R.id.btn_close);

       button.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              startMainActivity();
          }
      });

        button.setVisibility(View.GONE);
        //判断是否同意了 隐私政策协议
        boolean mIsAgree = (boolean) SPUtil.getInstance(this).getData(CommonParameters.SP_KEY_AGREE_PRIVACY_POLICY,false);
        if(mIsAgree){//如果同意了，正常加载广告
            loadAndShowSplashAd();
            // Any message reaching this Handler opens the main screen; the delayed 102 is the only
            // one sent.
            handler=new Handler(Looper.getMainLooper()){
                @Override
                public void handleMessage( Message msg) {
                    startMainActivity();
                }
            };
            // If no ad is shown within 5000 ms, because loading or rendering failed or is still
            // pending, message 102 fires and the launch continues. onSplashAdShow and onDestroy
            // remove it by the same value.
            handler.sendEmptyMessageDelayed(102,5000);
        }else{
            //没有同意过隐私政策协议，弹出隐私政策弹窗
            showPrivacyPolicyPopup();
        }

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

    }

    /**
     * 加载开屏广告
     */
    private void loadAndShowSplashAd() {
        //创建AdSlot对象
        float expressViewHeight = UIUtils.px2dip(this, UIUtils.getScreenHeight(this));
        // Both requested sizes cover the whole screen: the express size is in dp and the image
        // size is in pixels.
        int expressViewWidth = UIUtils.getScreenWidthDp(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("102445674") //开屏广告的代码位id
                //模板广告期望的大小，单位dp
                .setExpressViewAcceptedSize(expressViewWidth,expressViewHeight)
                .setImageAcceptedSize(UIUtils.getScreenWidthInPx(this), UIUtils.getScreenHeightInPx(this))
                .setOrientation(1) //期望视频的播放方向
                .build();
        //创建TTAdNative对象，用于调用广告请求接口
        TTAdNative mTTAdNative= TTAdManagerHolder.get().createAdNative(this);
        /**
         * 初始化监听器
         * */
        initListeners();
        /**
         * 正式调用广告请求接口
         * */
        mTTAdNative.loadSplashAd(adSlot,mCSJSplashAdListener,5000);
    }

    /**
     * 初始化监听器
     */
    private void initListeners() {

        // This listener is built in initListeners, which loadAndShowSplashAd calls before the
        // load, so it exists when the load call receives it. The interaction listener is attached
        // to the ad only after rendering succeeds.
        mCSJSplashAdListener = new CSJSplashAdListenerImpl();

        /**
         * 开屏广告状态监听
         * */
        mCSJSplashInteractionListener = new CSJSplashAd.SplashAdListener() {
            @Override
            public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                // From here the 5-second fallback no longer runs, so leaving depends on
                // onSplashAdClose, the button or the bus message.
                if (handler!=null){
                    handler.removeMessages(102);
                }

            }

            @Override
            public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
                startMainActivity();
            }

            @Override
            public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            }

        };

    }

    /**
     * 开屏广告请求回调
     */
    private class CSJSplashAdListenerImpl implements TTAdNative.CSJSplashAdListener {
        //广告加载成功
        @Override
        public void onSplashLoadSuccess() {
        }

        //加载广告失败
        @Override
        public void onSplashLoadFail(CSJAdError csjAdError) {
            // Failure is only logged here; the pending 102 message opens the main screen once the
            // 5-second delay ends.
            Log.e(TAG, "onSplashLoadFail: " + csjAdError.getCode() + " " + csjAdError.getMsg() );
        }

        /**
         *  广告渲染成功后回调，将开屏view添加到容器中
         * */
        @Override
        public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
            //为广告设置交互监听
            csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener);
            //获取开屏view，并添加到View树
            View view = csjSplashAd.getSplashView();

            // The ad is kept so onDestroy can release its mediation manager.
            mCsjSplashAd = csjSplashAd;
            // addView throws for a view that still has a parent, and removeAllViews clears any
            // earlier ad view from the container.
            UIUtils.removeFromParent(view); //移除view，防止重复添加view
            mSplashContainer.removeAllViews();
            mSplashContainer.addView(view);
            //显示
            button.setVisibility(View.VISIBLE);
        }

        //开屏广告渲染失败
        @Override
        public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
        }
    }

    //-------------隐私政策弹窗---------------------------//
    /**
     *
     * 展示用户隐私条例弹窗
     */
    public void showPrivacyPolicyPopup(){

       final PrivacyPolicyPopup privacyPolicyPopup=new PrivacyPolicyPopup(this);
       privacyPolicyPopup.setOnPrivacyPolicyCallBack(new PrivacyPolicyPopup.OnPrivacyPolicyCallBack() {
           @Override
           public void onAgreement() {
               privacyPolicyPopup.dismiss();
               SPUtil.getInstance(StartActivity.this)
                       .setData(CommonParameters.SP_KEY_AGREE_PRIVACY_POLICY,true);

               /**
                * 通知初始化 UMConfigure
                */
               EventBus.getDefault().post("init_UMConfigure");
               // Consent leads straight to the main screen instead of loading an ad. The init
               // string posted above also reaches this activity's own getMsg, which ignores it.
               gotoStartActivity(null);
           }

           @Override
           public void onDisagree() {
               SPUtil.getInstance(StartActivity.this)
                       .setData(CommonParameters.SP_KEY_AGREE_PRIVACY_POLICY,false);
               // Storing false keeps the popup branch for the next launch, and finishing here ends
               // the launch without opening MainActivity.
               finish();
           }
       });

        // The popup cannot be dismissed by tapping outside, so only its agree and disagree
        // callbacks close it. Its width is 80% of the display; for example, a 1080 px display
        // gives 864 px.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(true)
                .hasStatusBar(false)
                .popupWidth((int) (DisplayUtil.getDisplayWidthInPx(this)*0.8))
                .navigationBarColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black))
                .asCustom(privacyPolicyPopup)
                .show();
    }


    /**
     * 跳转到主页面
     * @param view
     */
    public void gotoStartActivity(View view) {
        // This has the same effect as startMainActivity; the consent callback reaches it with a
        // null view.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 跳转到主页面
     */
    private void startMainActivity() {

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(String msg) {
        // Only this exact string advances the launch; other posted strings, including
        // init_UMConfigure, are ignored.
        if (msg.equals("close_ad_activity")) {
            startMainActivity();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ad is set only after a successful render, so it stays null on the popup path and
        // after load or render failures.
        if (mCsjSplashAd != null && mCsjSplashAd.getMediationManager() != null) {
            mCsjSplashAd.getMediationManager().destroy();
        }
        if (handler!=null){
            // Removing message 102 stops the fallback from starting MainActivity after this screen
            // is gone, for example after the button was pressed.
            handler.removeMessages(102);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }
}
