/*
 * Checks MainActivity's bottom navigation and back-to-exit behavior, and that CloseActivity
 * launches. The tab test clicks the items in the order 2, 3, 4, 1. After each click it checks the
 * fragment in nav_host_fragment, that the host holds exactly one child view, and the selected item
 * id. Returning to the first tab must give back the same fragment instance. The back test sends
 * key presses through pressBack and moves the private lastKeyDown field back by reflection to make
 * a 2 s gap.
 */
package com.solvaria.muzi.shuduxunlian;

import static com.solvaria.muzi.shuduxunlian.TestSupport.idle;
import static com.solvaria.muzi.shuduxunlian.TestSupport.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solvaria.muzi.shuduxunlian.activity.CloseActivity;
import com.solvaria.muzi.shuduxunlian.frament.BeginsChallengeFragment;
import com.solvaria.muzi.shuduxunlian.frament.SettingFragment;
import com.solvaria.muzi.shuduxunlian.frament.SolutionLearningFragment;
import com.solvaria.muzi.shuduxunlian.frament.ViewHistoryFragment;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Job 3 (main screen: bottom bar, back twice to leave) and job 15 (CloseActivity). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithAppServer {

    @Test
    public void bottomBarSwitchesTheFourTabs() throws Exception {
        MainActivity activity = startMain();
        BottomNavigationView nav = activity.findViewById(R.id.nav_view);
        ViewGroup host = activity.findViewById(R.id.nav_host_fragment);
        String[] titles = {"开始挑战", "解题学习", "查看历史", "设置"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], nav.getMenu().getItem(i).getTitle().toString());
        }
        Fragment first = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        assertTrue("default tab", first instanceof BeginsChallengeFragment);
        // The default tab's view sits directly inside the host container.
        assertSame(host, first.getView().getParent());

        int[] items = {R.id.navigation_test2, R.id.navigation_test3, R.id.navigation_test4, R.id.navigation_test1};
        Class<?>[] tabs = {SolutionLearningFragment.class, ViewHistoryFragment.class, SettingFragment.class,
                BeginsChallengeFragment.class};
        for (int i = 0; i < items.length; i++) {
            nav.findViewById(items[i]).performClick();
            idle();
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
            assertTrue(tabs[i].getSimpleName(), tabs[i].isInstance(shown));
            // A single child shows that switching removes the previous tab's view from the
            // container instead of stacking views.
            assertEquals("one tab at a time", 1, host.getChildCount());
            assertSame(host, shown.getView().getParent());
            assertEquals(items[i], nav.getSelectedItemId());
        }
        // Tab one's fragment is the same object after the round trip, so switching does not
        // recreate tabs.
        assertSame("tabs are kept and reused", first,
                activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
        assertFalse(activity.isFinishing());
    }

    private static void pressBack(Activity activity) {
        // A full down and up pair is sent, as a real key press delivers both, followed by idling
        // so the toast and finish are processed.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        idle();
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() throws Exception {
        MainActivity activity = startMain();
        pressBack(activity);
        // The first press only shows the warning toast and does not finish the activity.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertEquals(1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // The first press was more than 2 s ago: this press only warns again.
        Field last = MainActivity.class.getDeclaredField("lastKeyDown");
        last.setAccessible(true);
        // Setting lastKeyDown 2100 ms back puts the earlier press outside the 2 s window, so the
        // next press counts as a first press again and shows a second toast.
        last.setLong(activity, System.currentTimeMillis() - 2100);
        pressBack(activity);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());

        // This press comes within 2 s of the previous one, so the activity finishes with no new
        // toast and the count stays at 2.
        pressBack(activity);
        assertTrue(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());
    }

    @Test
    public void closeActivityOpens() {
        Activity activity = Robolectric.buildActivity(CloseActivity.class).setup().get();
        assertFalse(activity.isFinishing());
    }
}
