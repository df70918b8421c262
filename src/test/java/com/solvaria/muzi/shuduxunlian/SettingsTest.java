/*
 * Tests the settings tab of MainActivity and the separate SettingActivity against a local server
 * that serves TestSupport.VERSION_1 through WithAppServer. click() resets the base library's
 * one-second tap guard, taps a view by id and drains the looper, so taps in quick succession are
 * not dropped. The tab test waits for the version reply that stores the ad switch, then changes
 * the SPUtil ad flags and reopens the tab to check that the two ad entries follow them. It ends on
 * the privacy popup's agree and disagree buttons.
 */
package com.solvaria.muzi.shuduxunlian;

import static com.solvaria.muzi.shuduxunlian.TestSupport.allowClick;
import static com.solvaria.muzi.shuduxunlian.TestSupport.awaitVersionReply;
import static com.solvaria.muzi.shuduxunlian.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.baselibrary.utils.SPUtil;
import com.solvaria.muzi.shuduxunlian.activity.SettingActivity;
import com.solvaria.muzi.shuduxunlian.ad.MediationRewardActivity;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** Job 9 (settings tab, without its feedback row) and job 13 (SettingActivity). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends WithAppServer {

    /**
     * These are the popup's button ids from the base library. After a tap closes the popup,
     * findViewById returns null for them, which is how dismissal is checked.
     */
    private static final int AGREE = com.example.baselibrary.R.id.btn_agreement;
    private static final int DISAGREE = com.example.baselibrary.R.id.btn_disagree;

    private static void click(Activity a, int id) throws Exception {
        // Without zeroing OnClickCheck's last-click time, a second tap within one second would be
        // ignored.
        allowClick();
        a.findViewById(id).performClick();
        idle();
    }

    /** Leaves the settings tab and comes back: it reads the ad flags again. */
    private static void reopenSettingsTab(Activity main) throws Exception {
        // setData alone does not refresh the rows; leaving for navigation_test1 and coming back to
        // navigation_test4 makes the tab read the flags again.
        click(main, R.id.navigation_test1);
        click(main, R.id.navigation_test4);
    }

    private static void assertRewardStarted(Activity a, int type) {
        // The extra defaults to 0, so a start without MEDIAID_TYPE fails the type check.
        Intent started = shadowOf(a).getNextStartedActivity();
        assertEquals(MediationRewardActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(type, started.getIntExtra("MEDIAID_TYPE", 0));
    }

    @Test
    public void settingsTabVersionAdEntriesAndPrivacyPopup() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // awaitVersionReply polls until sud_sp_ad_open is no longer -1. VERSION_1 carries
        // version_information_type 1, which turns ads on.
        awaitVersionReply(main); // the record turns ads on
        SPUtil sp = SPUtil.getInstance(main);
        click(main, R.id.navigation_test4);
        assertEquals("v1.0.0", ((TextView) main.findViewById(R.id.tv_version)).getText().toString());

        // With ads on and no slot watched, both entries show. line_guankanzhichi opens slot 3 and
        // cardview opens slot 2.
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_guankanzhichi).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.cardview).getVisibility());
        click(main, R.id.line_guankanzhichi);
        assertRewardStarted(main, 3);
        click(main, R.id.cardview);
        assertRewardStarted(main, 2);

        // Marking only slot 2 as watched hides cardview but leaves the slot 3 entry visible.
        sp.setData("sud_sp_ad_open_02", 1);
        reopenSettingsTab(main);
        assertEquals(View.VISIBLE, main.findViewById(R.id.line_guankanzhichi).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cardview).getVisibility());

        sp.setData("sud_sp_ad_open", 0);
        // Slot 2 is reset along with the global switch, so hiding both rows can only come from the
        // switch being 0.
        sp.setData("sud_sp_ad_open_02", 0);
        reopenSettingsTab(main);
        assertEquals(View.GONE, main.findViewById(R.id.line_guankanzhichi).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.cardview).getVisibility());

        // Privacy row: 同意 stores the consent and closes the popup.
        click(main, R.id.line_yinsizhengce);
        click(main, AGREE);
        assertTrue((boolean) sp.getData("sp_shudu_key_agree_privacy_policy", false));
        // The agree button is no longer in the window, so the popup closed.
        assertNull(main.findViewById(AGREE));
        assertFalse(main.isFinishing());
        // User-agreement row: 不同意 clears it and closes the app's screen.
        click(main, R.id.line_yonghuxueyi);
        click(main, DISAGREE);
        // The default here is true, so reading false proves that 不同意 actually wrote false.
        assertFalse((boolean) sp.getData("sp_shudu_key_agree_privacy_policy", true));
        assertTrue(main.isFinishing());
    }

    private static View row(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        // The row is the label's parent, and that parent is what gets tapped. If no view carries
        // the label, get(0) throws.
        return (View) found.get(0).getParent();
    }

    @Test
    public void settingActivityVersionRowsAndBack() throws Exception {
        // There is no wait for the server here; the version text is checked right after setup.
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("v1.0.0", ((TextView) a.findViewById(R.id.tv_version)).getText().toString());

        row(a, "隐私政策").performClick();
        // tv_examine is part of the privacy popup, so its presence and later absence track the
        // popup opening and closing.
        assertNotNull(a.findViewById(com.example.baselibrary.R.id.tv_examine));
        click(a, AGREE);
        assertNull(a.findViewById(com.example.baselibrary.R.id.tv_examine));
        // This tap goes through row() rather than click(), so the guard is reset by hand.
        allowClick();
        row(a, "意见反馈").performClick();
        assertNotNull(a.findViewById(com.example.baselibrary.R.id.feedback_text));

        // The back arrow finishes the activity directly, without a popup.
        a.findViewById(R.id.image_fanhui).performClick();
        assertTrue(a.isFinishing());
    }
}
