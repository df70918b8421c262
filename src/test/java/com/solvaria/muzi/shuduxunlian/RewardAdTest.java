/*
 * Runs MediationRewardActivity for each ad slot and checks two things: a slot's watched flag in
 * SPUtil flips only after the ad plays for TTRewardVideoAd.PLAY_MILLIS, and the reward page closes
 * whenever its ad page ends. reward() opens the page for one slot, and adPage() turns the intent
 * that page started into a running stub ad activity that the test can click, finish or destroy.
 * The first test stores consent and posts the init message before any ad loads. The second test
 * does neither, so the load fails.
 */
package com.solvaria.muzi.shuduxunlian;

import static com.solvaria.muzi.shuduxunlian.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Portrait_Activity;
import com.example.baselibrary.utils.SPUtil;
import com.solvaria.muzi.shuduxunlian.ad.MediationRewardActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

/** Job 11: the reward ad page. */
@RunWith(RobolectricTestRunner.class)
public class RewardAdTest {

    /**
     * The slot number travels in the MEDIAID_TYPE extra, and setup() takes the page through its
     * lifecycle. idle() then drains the main looper, so the ad load has already either started the
     * ad page or shown its failure toast when this returns.
     */
    private static ActivityController<MediationRewardActivity> reward(int type) {
        ActivityController<MediationRewardActivity> c = Robolectric.buildActivity(MediationRewardActivity.class,
                new Intent().putExtra("MEDIAID_TYPE", type)).setup();
        idle();
        return c;
    }

    /** The ad page the reward page opened, resumed. */
    private static ActivityController<Stub_Standard_Portrait_Activity> adPage(MediationRewardActivity r) {
        // getNextStartedActivity removes the intent it returns, so each reward page's ad intent
        // can be taken only once.
        Intent started = shadowOf(r).getNextStartedActivity();
        assertEquals(Stub_Standard_Portrait_Activity.class.getName(), started.getComponent().getClassName());
        // The ad page is built from the started intent itself, so it receives whatever extras the
        // reward page put there.
        return Robolectric.buildActivity(Stub_Standard_Portrait_Activity.class, started).setup();
    }

    @Test
    public void eachSlotShowsItsAdMarksItWatchedOnlyWhenPlayedOutAndClosesWithTheAd() {
        SPUtil sp = SPUtil.getInstance(RuntimeEnvironment.getApplication());
        // Consent has to be stored before the init post below, or the load fails as it does in the
        // second test.
        sp.setData("sp_shudu_key_agree_privacy_policy", true);
        EventBus.getDefault().post("init_UMConfigure"); // as StartActivity does after consent

        // The 关闭 label MyApplication puts on the ad page closes it and, through
        // close_ad_activity, the reward page; closed before the video played out, no reward.
        ActivityController<MediationRewardActivity> c = reward(2);
        ActivityController<Stub_Standard_Portrait_Activity> page = adPage(c.get());
        Stub_Standard_Portrait_Activity ad = page.get();
        ArrayList<View> labels = new ArrayList<>();
        // The search covers the whole window, so expecting exactly one match also catches a second
        // close label.
        ad.getWindow().getDecorView().findViewsWithText(labels, "关闭", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, labels.size());
        // The reward page stays open while its ad shows; only the label click closes it.
        assertFalse(c.get().isFinishing());
        labels.get(0).performClick();
        assertTrue(ad.isFinishing());
        assertTrue(c.get().isFinishing());
        page.pause().stop().destroy();
        c.pause().stop().destroy();
        // Both pages are destroyed before the clock passes the play length, so no reward can be
        // written for an ad that closed early.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.PLAY_MILLIS));
        assertEquals(0, (int) sp.getData("sud_sp_ad_open_02", 0));

        // The keys run sud_sp_ad_open_01 to _04. Each starts at 0 because the early close above
        // left slot 2 unset.
        for (int n = 1; n <= 4; n++) {
            assertEquals(0, (int) sp.getData("sud_sp_ad_open_0" + n, 0));
            c = reward(n);
            page = adPage(c.get());
            // Opening the ad alone does not mark the slot.
            assertEquals("slot " + n, 0, (int) sp.getData("sud_sp_ad_open_0" + n, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(TTRewardVideoAd.PLAY_MILLIS));
            assertEquals("slot " + n, 1, (int) sp.getData("sud_sp_ad_open_0" + n, 0));
            assertFalse(c.get().isFinishing());
            // Every run except slot 4 checks the following slot's key, so each run writes only its
            // own key.
            if (n < 4) {
                assertEquals(0, (int) sp.getData("sud_sp_ad_open_0" + (n + 1), 0));
            }
            // The ad ends (finished and destroyed): the reward page closes.
            page.get().finish();
            page.pause().stop().destroy();
            assertTrue("slot " + n, c.get().isFinishing());
            c.pause().stop().destroy();
        }
    }

    @Test
    public void withoutTheAdSdkTheLoadFailsWithToastAndThePageCloses() {
        // No consent is stored and no init is posted here, so the slot 3 load fails during setup.
        ActivityController<MediationRewardActivity> c = reward(3);
        assertEquals("视频加载失败", ShadowToast.getTextOfLatestToast());
        assertTrue(c.get().isFinishing());
        // null means no ad page was started.
        assertNull(shadowOf(c.get()).getNextStartedActivity());
        assertEquals(0, (int) SPUtil.getInstance(c.get()).getData("sud_sp_ad_open_03", 0));
        c.pause().stop().destroy();
    }
}
