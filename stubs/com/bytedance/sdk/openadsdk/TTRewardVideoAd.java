// Stand-in for the ad SDK's TTRewardVideoAd, part of a plain stand-in of the ad SDK that shows blank ads:
// only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Bundle;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;

/**
 * 空白激励视频：展示时打开空白的广告页。广告页开着放满 PLAY_MILLIS 算看完，报告 onVideoComplete
 * 和发放奖励（onRewardVerify、onRewardArrived）；没看完就关掉不发奖励。广告页关闭时报告 onAdClose。
 */
public class TTRewardVideoAd {

    //空白视频的时长
    public static final long PLAY_MILLIS = 15000;

    private final MediationBaseManager mMediationManager = new MediationBaseManager();
    private final AdSlot mAdSlot;
    private RewardAdInteractionListener mListener;

    TTRewardVideoAd(AdSlot adSlot) {
        mAdSlot = adSlot;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        mListener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        if (mListener != null) {
            mListener.onAdShow();
        }
        // Of the listener's methods, this stub calls only onAdShow, onVideoComplete,
        // onRewardVerify, onRewardArrived and onAdClose; onSkippedVideo, onVideoError and
        // onAdVideoBarClick never come, while the SDK reports skips, playback errors and bar
        // clicks.
        Stub_Standard_Portrait_Activity.show(activity, PLAY_MILLIS, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onVideoComplete();
                    mListener.onRewardVerify(true, mAdSlot.getRewardAmount(), mAdSlot.getRewardName(), 0, "");
                    mListener.onRewardArrived(true, 0, new Bundle());
                }
            }
        }, new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.onAdClose();
                }
            }
        });
    }

    public MediationBaseManager getMediationManager() {
        return mMediationManager;
    }

    /**
     * 激励视频交互监听
     */
    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();

        void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo);
    }
}
