// Stand-in for the ad SDK's AdSlot, part of a plain stand-in of the ad SDK that shows blank ads:
// only the members this app calls.
package com.bytedance.sdk.openadsdk;

/**
 * 一次广告请求的参数。空白广告不看这些值，只是照样保存下来。
 */
public class AdSlot {

    String mCodeId;
    float mExpressViewWidth;
    float mExpressViewHeight;
    int mImageWidth;
    int mImageHeight;
    int mOrientation;
    int mAdCount;
    int mRewardAmount;
    String mRewardName;

    private AdSlot() {
    }

    public static class Builder {

        private final AdSlot mSlot = new AdSlot();

        //代码位id
        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        //模板广告期望的大小，单位dp
        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressViewWidth = width;
            mSlot.mExpressViewHeight = height;
            return this;
        }

        //图片期望的大小，单位px
        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.mImageWidth = width;
            mSlot.mImageHeight = height;
            return this;
        }

        public Builder setOrientation(int orientation) {
            mSlot.mOrientation = orientation;
            return this;
        }

        public Builder setAdCount(int adCount) {
            mSlot.mAdCount = adCount;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mSlot.mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mSlot.mRewardName = rewardName;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
