/*
 * Static helpers for two tasks. adOpenState reads a stored integer flag through SPUtil, and the
 * four launchers start MediationRewardActivity, each passing its own integer under MEDIAID_KEY.
 */
package com.solvaria.muzi.shuduxunlian.frament;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.solvaria.muzi.shuduxunlian.ad.MediationRewardActivity;
import com.example.baselibrary.CommonParameters;
import com.example.baselibrary.utils.SPUtil;

public class StateUtils {


    /**
     * Returns true only when the value stored under SP_AD_OPEN is exactly 1. A missing value falls
     * back to 0 and gives false. The cast requires the stored value to be an int.
     */
    public static boolean adOpenState(Context context) {
        int open_state = (int) SPUtil.getInstance(context).getData(
                CommonParameters.SP_AD_OPEN, 0);
        return open_state == 1;
    }

    /**
     * The four launchers are identical apart from the number they put under MEDIAID_KEY: 4 here,
     * then 3, 2 and 1.
     */
    public static void startAdMediationReward04(Activity context) {
        Intent intent_ad1 = new Intent(context, MediationRewardActivity.class);
        intent_ad1.putExtra(MediationRewardActivity.MEDIAID_KEY, 4);
        context.startActivity(intent_ad1);
    }


    public static void startAdMediationReward03(Activity context) {
        Intent intent_ad1 = new Intent(context, MediationRewardActivity.class);
        intent_ad1.putExtra(MediationRewardActivity.MEDIAID_KEY, 3);
        context.startActivity(intent_ad1);
    }

    public static void startAdMediationReward02(Activity context) {
        Intent intent_ad1 = new Intent(context, MediationRewardActivity.class);
        intent_ad1.putExtra(MediationRewardActivity.MEDIAID_KEY, 2);
        context.startActivity(intent_ad1);
    }

    public static void startAdMediationReward01(Activity context) {
        Intent intent_ad1 = new Intent(context, MediationRewardActivity.class);
        intent_ad1.putExtra(MediationRewardActivity.MEDIAID_KEY, 1);
        context.startActivity(intent_ad1);
    }
}
