/*
 * Shows one rewarded video on a screen that loads it, plays it and closes itself. onCreate maps
 * the int extra under MEDIAID_KEY to one of four slot ids. loadRewardVideoAd then builds the
 * request, creates both listeners through initListeners and starts the load. The load listener
 * stores the returned ad and shows it at once with the interaction listener attached, and that
 * listener records a verified reward as a flag under the SPUtil key matching mMediaId. A load
 * error, the ad's close callback or a posted "close_ad_activity" string finishes the activity, and
 * onDestroy releases the ad and the EventBus registration.
 */
package com.solvaria.muzi.shuduxunlian.ad;

import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.example.baselibrary.BaseActivity;
import com.example.baselibrary.CommonParameters;
import com.example.baselibrary.utils.SPUtil;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 激励视频广告页面
 *
 *   <p>
 */
public class MediationRewardActivity extends BaseActivity {
    /**
     * Callers put an int from 1 to 4 under this key to pick which of the slot ids below is
     * requested.
     */
    public static final String MEDIAID_KEY="MEDIAID_TYPE";
    private static final String MEDIAID_01 = "102445675";//激励视频的代码位id
    private static final String MEDIAID_02 = "102446915";//激励视频的代码位id(新2)
    private static final String MEDIAID_03 = "102447018";//激励视频的代码位id(新3)
    private static final String MEDIAID_04 = "102515588";//激励视频的代码位id(永久)

    //当前使用的激励视频代码位id
    public String mMediaId = MEDIAID_01;

    private FrameLayout mSplashContainer; //广告显示容器

    private TTAdNative.RewardVideoAdListener mRewardVideoListener;
    private TTRewardVideoAd mTTRewardVideoAd;
    private TTRewardVideoAd.RewardAdInteractionListener mRewardVideoAdInteractionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mediation_activity_reward);
        mSplashContainer =  findViewById(R.id.framelayout);
        // A missing extra reads as 0 and, like any value outside 1 to 4, leaves mMediaId at its
        // MEDIAID_01 default. For example, an extra of 3 requests MEDIAID_03 and an extra of 7
        // requests MEDIAID_01.
        int mediaId= getIntent().getIntExtra(MEDIAID_KEY,0);

        if(mediaId==1){
            mMediaId=MEDIAID_01;
        }else if(mediaId==2){
            mMediaId=MEDIAID_02;
        }else if(mediaId==3){
            mMediaId=MEDIAID_03;
        }else if(mediaId==4){
            mMediaId=MEDIAID_04;
        }
        loadRewardVideoAd();
        // The check matters because EventBus throws when the same subscriber is registered twice.
        // Once registered, getMsg receives every String posted on the default bus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     *
     * 加载激励视频广告
     *
     */
    private void loadRewardVideoAd() {
        //创建AdSlot对象
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(mMediaId) // 广告位id
                .setAdCount(1) //请求广告数量
                .setRewardAmount(1) //奖励的数量
                .setRewardName("永久关闭广告") //奖励的名称
                .setOrientation(1) //设置期望视频播放的方向
                .build();
        //创建TTAdNative对象
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        // Both listeners must exist before the load call below: the load listener is passed in
        // here, and the interaction listener is attached later in showRewardVideoAd.
        initListeners(); //初始化监听器

        //调用load方法进行广告请求
        mTTAdNative.loadRewardVideoAd(adSlot, mRewardVideoListener);
    }

    /**
     *
     * 展示广告
     */
    private void showRewardVideoAd() {
        // This guards against a call before any ad was delivered; its only caller,
        // onRewardVideoAdLoad, sets the field first.
        if (mTTRewardVideoAd == null) {
            return;
        }
        // The interaction listener is attached before showing so that onAdClose and onRewardVerify
        // reach this activity for this play.
        mTTRewardVideoAd.setRewardAdInteractionListener(mRewardVideoAdInteractionListener);
        mTTRewardVideoAd.showRewardVideoAd(this);
    }


    private void initListeners() {

        mRewardVideoListener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Toast.makeText(MediationRewardActivity.this,"视频加载失败",Toast.LENGTH_SHORT).show();
               Log.e("muzi102","error = "+message);
                // Finishing on a load failure returns the user to the previous screen with no
                // reward flag written.
                finish();
            }
            /**
             * 广告物料加载完成的回调
             * */
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                mTTRewardVideoAd = ttRewardVideoAd;
                // The ad is shown as soon as its material arrives, without waiting for
                // onRewardVideoCached.
                showRewardVideoAd();

            }
            // 视频缓存到本地的回调
            @Override
            public void onRewardVideoCached() {

            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                // This only replaces the stored reference and does not start a second show;
                // whichever instance is stored last is the one onDestroy releases.
                mTTRewardVideoAd = ad;
            }
        };

        mRewardVideoAdInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {

            }
            /**
             * 视频条形点击回调
             * */
            @Override
            public void onAdVideoBarClick() {
                Log.i("muzi10211", "reward click");
            }

            @Override
            public void onAdClose() {
                Log.i("muzi10211", "reward close");
                // Closing the ad is what ends this screen after a normal play, whether or not a
                // reward was verified.
                finish();
            }

            @Override
            public void onVideoComplete() {
                Log.i("muzi10211", "reward onVideoComplete");
            }

            @Override
            public void onVideoError() {
                Log.i("muzi10211", "reward onVideoError");
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                Log.i("muzi10211", "reward onRewardVerify");
                // The flag is written only when the reward is verified, so closing or skipping the
                // video leaves it unset. Each slot id has its own key; an unmatched id falls back
                // to the 01 key.
                if (!rewardVerify) {
                    return;
                }
                // For example, when an extra of 2 set mMediaId to MEDIAID_02, a verified reward
                // stores 1 under SP_AD_OPEN_02.
                if(mMediaId==MEDIAID_01){
                    SPUtil.getInstance(MediationRewardActivity.this).setData(CommonParameters.SP_AD_OPEN_01,1);
                }else if(mMediaId==MEDIAID_02){
                    SPUtil.getInstance(MediationRewardActivity.this).setData(CommonParameters.SP_AD_OPEN_02,1);
                }else if(mMediaId==MEDIAID_03){
                    SPUtil.getInstance(MediationRewardActivity.this).setData(CommonParameters.SP_AD_OPEN_03,1);
                }else if(mMediaId==MEDIAID_04){
                    SPUtil.getInstance(MediationRewardActivity.this).setData(CommonParameters.SP_AD_OPEN_04,1);
                }else{
                    SPUtil.getInstance(MediationRewardActivity.this).setData(CommonParameters.SP_AD_OPEN_01,1);
                }
            }
            @Override
            public void onSkippedVideo() {
                Log.i("muzi10211", "reward onSkippedVideo");
            }
            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {

            }
        };

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getMsg(String msg) {
        // Only this exact string finishes the screen; any other posted String is ignored.
        if (msg.equals("close_ad_activity")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The ad stays null if loading failed or the screen closed before a callback, so destroy
        // is called only when both the ad and its mediation manager exist.
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
        // Unregistering matches the guarded registration in onCreate, so a destroyed activity
        // stops receiving posted strings.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }
    @Override
    protected void onStop() {
        super.onStop();
    }

}
