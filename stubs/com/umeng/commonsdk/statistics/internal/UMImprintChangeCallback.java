/*
 * Stand-in for Umeng's UMImprintChangeCallback (from Umeng's common package, which is not usable here):
 * UMCrash from the served apm AAR names it, so it must load before UMCrash can run.
 */
package com.umeng.commonsdk.statistics.internal;

public interface UMImprintChangeCallback {
    void onImprintValueChanged(String key, String value);
}
