// Stand-in for the ad SDK's CSJSplashAd, part of a plain stand-in of the ad SDK that shows blank ads:
// only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

/**
 * 空白开屏广告：一个铺满父布局的浅灰色 View。
 * View 第一次挂到窗口上时报告 onSplashAdShow；广告自己不会关闭。
 */
public class CSJSplashAd {

    private final Context mContext;
    private final MediationBaseManager mMediationManager = new MediationBaseManager();
    private SplashAdListener mListener;
    private View mSplashView;
    private boolean mShown;

    CSJSplashAd(Context context) {
        mContext = context;
    }

    public void setSplashAdListener(SplashAdListener listener) {
        mListener = listener;
    }

    public View getSplashView() {
        if (mSplashView == null) {
            mSplashView = new View(mContext);
            mSplashView.setBackgroundColor(Color.LTGRAY);
            mSplashView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mSplashView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!mShown && mListener != null) {
                        mShown = true;
                        mListener.onSplashAdShow(CSJSplashAd.this);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return mSplashView;
    }

    public MediationBaseManager getMediationManager() {
        return mMediationManager;
    }

    /**
     * 开屏广告状态监听
     */
    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd csjSplashAd);

        void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType);

        /**
         * This stub never calls onSplashAdClick, because its view has no click handling, whereas
         * the SDK reports taps on the ad.
         */
        void onSplashAdClick(CSJSplashAd csjSplashAd);
    }
}
