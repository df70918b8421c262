// Stand-in for the ad SDK's AdSlot, part of a plain stand-in of the ad SDK that shows blank ads:
// only the members this app calls.
package com.bytedance.sdk.openadsdk;

/**
 * 一次广告请求的参数。空白广告不看这些值。
 */
public class AdSlot {

    private AdSlot() {
    }

    public static class Builder {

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
            return this;
        }

        public Builder setRewardName(String rewardName) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
