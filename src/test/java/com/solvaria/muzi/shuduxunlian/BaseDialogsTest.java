/*
 * Exercises the base library's popups, toasts and OnClickCheck double-tap guard inside a
 * CloseActivity that is built fresh before each test. Popups are shown through XPopup.Builder by
 * show, then driven by clicking their buttons through the activity. A popup counts as closed once
 * its getParent() is null. allowClick lets the next guarded tap through, allowToast leaves
 * ToastMsg.show ready to display, and setStatic rewrites a static field, here the guard's last
 * click time.
 */
package com.solvaria.muzi.shuduxunlian;

import static com.solvaria.muzi.shuduxunlian.TestSupport.allowClick;
import static com.solvaria.muzi.shuduxunlian.TestSupport.allowToast;
import static com.solvaria.muzi.shuduxunlian.TestSupport.idle;
import static com.solvaria.muzi.shuduxunlian.TestSupport.setStatic;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.widget.TextView;

import com.example.baselibrary.R;
import com.example.baselibrary.dialog.ClearCachePopup;
import com.example.baselibrary.dialog.PermissionsPopup;
import com.example.baselibrary.dialog.SuccessAndNextPopup;
import com.example.baselibrary.utils.OnClickCheck;
import com.example.baselibrary.utils.ToastMsg;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.solvaria.muzi.shuduxunlian.activity.CloseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Job 14: the base library's popups, toasts and double-tap guard. */
@RunWith(RobolectricTestRunner.class)
public class BaseDialogsTest {

    private Activity a;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so popups have a window to
        // attach to.
        a = Robolectric.buildActivity(CloseActivity.class).setup().get();
    }

    /**
     * Returns the popup it was given, typed as passed in, so callers keep a reference they can
     * check after showing it.
     */
    private <T extends BasePopupView> T show(T popup) {
        new XPopup.Builder(a).asCustom(popup).show();
        return popup;
    }

    @Test
    public void clearCachePopupEachButtonCallsBackThenCloses() {
        List<String> calls = new ArrayList<>();
        // Each pass builds a new popup because the previous one has dismissed itself; the shared
        // list records the callback order, so the expected result is agree then disagree.
        for (int button : new int[]{R.id.btn_agreement, R.id.btn_disagree}) {
            ClearCachePopup popup = new ClearCachePopup(a);
            popup.setOnClearCacheCallBack(new ClearCachePopup.OnClearCacheCallBack() {
                public void onAgreement() {
                    calls.add("agree");
                }

                public void onDisagree() {
                    calls.add("disagree");
                }
            });
            show(popup);
            a.findViewById(button).performClick();
            // A dismissed popup is detached from the view tree, so a null parent shows that it
            // closed.
            assertNull(popup.getParent());
        }
        assertEquals(List.of("agree", "disagree"), calls);
    }

    @Test
    public void permissionsPopupOkClosesSettingsOpensAppPageAndTapsWithinOneSecondAreRefused() throws Exception {
        // Lets the first tap through the guard so the settings button is accepted.
        allowClick();
        PermissionsPopup popup = show(new PermissionsPopup(a));
        a.findViewById(R.id.btn_tiaozhuan).performClick();
        Intent settings = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The intent's data is package: followed by the app's own package name, so the system's
        // details page opens for this app.
        assertEquals("package:" + a.getPackageName(), settings.getDataString());
        assertNull(popup.getParent());

        // 确定 right after an accepted tap is refused: the popup stays.
        popup = show(new PermissionsPopup(a));
        a.findViewById(R.id.btn_agreement).performClick();
        assertNotNull(popup.getParent());
        // The tap just refused fell inside the 1 s window of the accepted tap, so the guard still
        // reports false here.
        assertFalse(OnClickCheck.checkDoubleClick());
        // Over 1 s after the last accepted tap: accepted.
        setStatic(OnClickCheck.class, "lastClickTime", System.currentTimeMillis() - 1_100);
        a.findViewById(R.id.btn_agreement).performClick();
        assertNull(popup.getParent());
    }

    @Test
    public void successPopupShowsLevelPerModeAndTimeUsed() {
        // Indexed by mode - 1, so modes 1 to 4 map to the four labels, each followed by the level
        // 7.
        String[] texts = {"简单 7关", "普通 7关", "困难 7关", "大师 7关"};
        for (int mode = 1; mode <= 4; mode++) {
            SuccessAndNextPopup popup = new SuccessAndNextPopup(a, null);
            popup.setData(mode, 7, -65_000L); // used time as stored: base - elapsedRealtime
            show(popup);
            assertEquals(texts[mode - 1], ((TextView) popup.findViewById(R.id.tv_guanka)).getText().toString());
            // The stored -65000 ms is shown as 65 s elapsed, formatted as minutes:seconds, 01:05.
            assertEquals("01:05", ((TextView) popup.findViewById(R.id.chronometer_haoshi)).getText().toString());
            // Dismissing before the next mode keeps the next popup's tv_guanka and
            // chronometer_haoshi the only ones on screen.
            popup.dismiss();
        }
    }

    @Test
    public void toastsShowTheirMessageAndShowDropsOneWhileShowing() throws Exception {
        // Called here and again in finally, so ToastMsg.show is ready to display both at the start
        // and after the test.
        allowToast();
        try {
            // toastShow displays at once, so the text can be read without idling the looper.
            ToastMsg.toastShow(a, "一");
            assertEquals("一", ShadowToast.getTextOfLatestToast());

            ToastMsg.show(a, "二");
            idle();
            assertEquals("二", ShadowToast.getTextOfLatestToast());
            // show while the previous toast is still showing is dropped: the latest text stays 二
            // and the count stays at 2 (the toastShow one plus 二).
            ToastMsg.show(a, "三");
            idle();
            assertEquals("二", ShadowToast.getTextOfLatestToast());
            assertEquals(2, ShadowToast.shownToastCount());

            ToastMsg.showLong(a, "四");
            idle();
            assertEquals("四", ShadowToast.getTextOfLatestToast());

            // showImageToas uses a custom view, so its message is read from tv_message in that
            // view instead of the toast's plain text.
            ToastMsg.showImageToas(a, "五");
            assertEquals("五", ((TextView) ShadowToast.getLatestToast().getView()
                    .findViewById(R.id.tv_message)).getText().toString());
        } finally {
            // Nothing hides toasts here, so leave show() usable for later tests.
            allowToast();
        }
    }
}
