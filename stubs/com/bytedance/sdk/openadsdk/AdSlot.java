// Stand-in for the ad SDK's AdSlot, part of a plain stand-in of the ad SDK that shows blank ads:
// only the members this app calls.
package com.bytedance.sdk.openadsdk;

/**
 * 一次广告请求的参数。空白广告只用奖励的数量和名称，看完激励视频时原样报告。
 */
public class AdSlot {

    private final int mRewardAmount;
    private final String mRewardName;

    private AdSlot(Builder builder) {
        mRewardAmount = builder.mRewardAmount;
        mRewardName = builder.mRewardName;
    }

    int getRewardAmount() {
        return mRewardAmount;
    }

    String getRewardName() {
        return mRewardName;
    }

    public static class Builder {

        private int mRewardAmount;
        private String mRewardName;

        //代码位id
        public Builder setCodeId(String codeId) {
            return this;
        }

        //模板广告期望的大小，单位dp
        public Builder setExpressViewAcceptedSize(float width, float height) {
            return this;
        }

        //图片期望的大小，单位px
        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setOrientation(int orientation) {
            return this;
        }

        public Builder setAdCount(int adCount) {
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            mRewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            mRewardName = rewardName;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
