/*
 * Tests the feedback popup opened from SettingActivity and the settings tab's support row.
 * WithAppServer's server counts the feedback forms posted and can be made to fail. openPopup
 * clicks the row holding the 意见反馈 label and confirms the popup is present; submit types text and
 * taps the submit button past the click guard; goOffline removes every network from the
 * connectivity shadow. Each test records the feedback count first, so only its own posts are
 * compared.
 */
package com.solvaria.muzi.shuduxunlian;

import static com.solvaria.muzi.shuduxunlian.TestSupport.allowClick;
import static com.solvaria.muzi.shuduxunlian.TestSupport.idle;
import static com.solvaria.muzi.shuduxunlian.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.EditText;

import com.example.baselibrary.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvaria.muzi.shuduxunlian.activity.SettingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Map;

/** Job 10 (feedback popup) and job 9's feedback row when offline. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends WithAppServer {

    @After
    public void clearFailure() {
        // Runs after every test, so a failure set by failWith in one test does not carry into the
        // next.
        server.clearFailure();
    }

    /** SettingActivity's 意见反馈 row (android:onClick="feedback") opens the popup. */
    private static Activity openPopup() throws Exception {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        allowClick();
        ArrayList<View> label = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(label, "意见反馈", View.FIND_VIEWS_WITH_TEXT);
        ((View) label.get(0).getParent()).performClick();
        idle();
        // btn_agreement exists only while the popup is attached, so finding it proves the popup is
        // shown.
        assertNotNull("feedback popup shown", activity.findViewById(R.id.btn_agreement));
        return activity;
    }

    private static void submit(Activity activity, String text) throws Exception {
        ((EditText) activity.findViewById(R.id.feedback_text)).setText(text);
        // The guard is cleared for every submit because one test submits twice within 1 s.
        allowClick();
        activity.findViewById(R.id.btn_agreement).performClick();
    }

    private static void goOffline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both the active network info and the list of networks leaves nothing for either
        // style of connectivity check to find.
        shadowOf(cm).setActiveNetworkInfo(null);
        shadowOf(cm).clearAllNetworks();
    }

    @Test
    public void shortTextIsRefusedThenFeedbackIsPosted() throws Exception {
        Activity activity = openPopup();
        int before = server.feedbacks().size();
        // After trimming, "  abcd  " is 4 characters, below the minimum of 5, so nothing is sent
        // and the loading view stays hidden.
        submit(activity, "  abcd  ");
        idle();
        assertEquals("内容不能为空且长度不少于5", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingview).getVisibility());

        submit(activity, " 数独很好玩呀 ");
        View loading = activity.findViewById(R.id.loadingview);
        // While the post is in flight, the loading view is shown and the submit button is
        // unclickable, which blocks a second post.
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertFalse(activity.findViewById(R.id.btn_agreement).isClickable());
        // The reply arrives asynchronously, so the test polls for the success toast instead of
        // idling once.
        waitFor("上传成功", () -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, loading.getVisibility());
        assertNull("popup closed", activity.findViewById(R.id.btn_agreement));

        assertEquals(before + 1, server.feedbacks().size());
        Map<String, String> form = server.feedbacks().get(before);
        // msg_content is the trimmed text followed by " form ", and msg_type is 310.
        assertEquals("数独很好玩呀 form ", form.get("msg_content"));
        assertEquals("310", form.get("msg_type"));
    }

    @Test
    public void serverErrorKeepsPopupUsable() throws Exception {
        Activity activity = openPopup();
        int before = server.feedbacks().size();
        // The server answers the next post with status 500 and this message.
        server.failWith(500, "服务器忙");
        submit(activity, "hello sudoku");
        waitFor("上传失败", () -> ShadowToast.getTextOfLatestToast() != null
                && ShadowToast.getTextOfLatestToast().startsWith("上传失败"));
        // The failure toast joins the status code and message after 上传失败:, ending with a space.
        assertEquals("上传失败:500 服务器忙 ", ShadowToast.getTextOfLatestToast());
        View button = activity.findViewById(R.id.btn_agreement);
        assertNotNull("popup still shown", button);
        assertTrue(button.isClickable());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingview).getVisibility());
        // The server kept no form from the failed post, so the count is unchanged.
        assertEquals(before, server.feedbacks().size());
    }

    @Test
    public void offlineSubmitPostsNothing() throws Exception {
        Activity activity = openPopup();
        int before = server.feedbacks().size();
        goOffline(activity);
        submit(activity, "hello sudoku");
        idle();
        assertEquals("请检查网络", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.loadingview).getVisibility());
        assertNotNull(activity.findViewById(R.id.btn_agreement));
        // Gives any post that was sent anyway time to reach the server before the count is
        // compared.
        Thread.sleep(100);
        assertEquals(before, server.feedbacks().size());
    }

    @Test
    public void settingsTabFeedbackRowOffline() throws Exception {
        // Going offline before MainActivity is built means the settings tab finds no network from
        // the start.
        goOffline(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) activity.findViewById(
                com.syvinix.solvaria.guduyueguang.shuduxunlian.R.id.nav_view))
                .setSelectedItemId(com.syvinix.solvaria.guduyueguang.shuduxunlian.R.id.navigation_test4);
        idle();
        allowClick();
        activity.findViewById(com.syvinix.solvaria.guduyueguang.shuduxunlian.R.id.line_zhichi).performClick();
        idle();
        // The settings tab checks the network itself and refuses with its own message, so the
        // popup never opens.
        assertEquals("请先检查网络", ShadowToast.getTextOfLatestToast());
        assertNull(activity.findViewById(R.id.btn_agreement));
    }
}
