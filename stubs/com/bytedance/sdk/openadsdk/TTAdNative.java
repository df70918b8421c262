// Stand-in for the ad SDK's TTAdNative, part of a plain stand-in of the ad SDK that shows blank ads:
// only the members this app calls.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * 广告请求。每次加载都成功，给一个空白广告；结果总是投递到主线程。
 * SDK 没有初始化时（TTAdSdk.init 没调用过），加载失败。
 */
public class TTAdNative {

    //SDK 未初始化时的错误码
    private static final int CODE_NOT_INIT = 4000;
    private static final String MSG_NOT_INIT = "ad SDK not initialised: TTAdSdk.init was not called";

    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        mContext = context;
    }

    /**
     * 加载开屏广告。空白广告立刻就绪，timeout 不起作用。
     */
    public void loadSplashAd(AdSlot adSlot, final CSJSplashAdListener listener, int timeout) {
        final boolean ready = TTAdSdk.isInitFor(mContext);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onSplashLoadFail(new CSJAdError(CODE_NOT_INIT, MSG_NOT_INIT));
                    return;
                }
                // The AdSlot is not read at all here, and no request is made for its code id,
                // which the SDK uses to fetch an ad.
                CSJSplashAd ad = new CSJSplashAd(mContext);
                listener.onSplashLoadSuccess();
                listener.onSplashRenderSuccess(ad);
            }
        });
    }

    /**
     * 加载激励视频广告。
     */
    public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
        final boolean ready = TTAdSdk.isInitFor(mContext);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!ready) {
                    listener.onError(CODE_NOT_INIT, MSG_NOT_INIT);
                    return;
                }
                TTRewardVideoAd ad = new TTRewardVideoAd(adSlot);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached();
                listener.onRewardVideoCached(ad);
            }
        });
    }

    /**
     * 开屏广告请求回调
     */
    public interface CSJSplashAdListener {
        void onSplashLoadSuccess();

        void onSplashLoadFail(CSJAdError csjAdError);

        void onSplashRenderSuccess(CSJSplashAd csjSplashAd);

        void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError);
    }

    /**
     * 激励视频请求回调
     */
    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();

        void onRewardVideoCached(TTRewardVideoAd ad);
    }
}
