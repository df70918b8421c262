// Stand-in for the ad SDK's mediation manager, part of a plain stand-in of the ad SDK that shows
// blank ads: only the members this app calls.
package com.bytedance.sdk.openadsdk.mediation.manager;

/**
 * 广告的资源管理。空白广告没有要释放的东西，destroy 什么也不做。
 */
public class MediationBaseManager {

    public void destroy() {
    }
}
