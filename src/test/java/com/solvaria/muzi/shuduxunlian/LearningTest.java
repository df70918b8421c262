/*
 * Checks MainActivity's learning tab and the SolutionLearningActivity lesson pages. The first test
 * opens the tab and forces the list tall enough to bind all twelve rows. It then checks each row's
 * title, content and icon, and the position extra of the lesson that row starts. The second test
 * builds every lesson, then advances the main looper's clock by fixed durations to see whether the
 * reward ad with MEDIAID_TYPE 4 starts, depending on the sud_sp_ad_open and sud_sp_ad_open_04 keys
 * in SPUtil.
 */
package com.solvaria.muzi.shuduxunlian;

import static com.solvaria.muzi.shuduxunlian.TestSupport.awaitVersionReply;
import static com.solvaria.muzi.shuduxunlian.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.baselibrary.utils.SPUtil;
import com.solvaria.muzi.shuduxunlian.activity.SolutionLearningActivity;
import com.solvaria.muzi.shuduxunlian.ad.MediationRewardActivity;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

/** Job 8: the learning tab and the lesson pages. */
@RunWith(RobolectricTestRunner.class)
public class LearningTest extends WithAppServer {

    @Test
    public void learningTabListsTwelveTechniquesAndTapOpensLessonN() throws Exception {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Called before switching tabs, so the switch happens after the version reply has been
        // dealt with.
        awaitVersionReply(main);
        main.findViewById(R.id.navigation_test2).performClick();
        idle();

        RecyclerView list = main.findViewById(R.id.recyclerView);
        assertEquals(12, list.getAdapter().getItemCount());
        // Tall enough for every row to be bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 40_000);
        for (int n = 1; n <= 12; n++) {
            View row = list.findViewHolderForAdapterPosition(n - 1).itemView;
            String title = ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
            // Titles begin with n、, counting from 1 in list order.
            assertTrue(title, title.startsWith(n + "、"));
            if (n == 12) {
                assertEquals("12、矩形顶点删减法", title);
            }
            String content = ((TextView) row.findViewById(R.id.tv_content)).getText().toString();
            assertTrue(content.length() > 10);
            if (n == 7) {
                assertTrue(content, content.startsWith("唯一候选数法"));
            }
            // Row n's icon is the drawable named icon_a followed by n, looked up by name at
            // runtime and compared by the resource it was created from.
            int icon = main.getResources().getIdentifier("icon_a" + n, "drawable", main.getPackageName());
            assertEquals(icon, shadowOf(((ImageView) row.findViewById(R.id.image_icon)).getDrawable()).getCreatedFromResId());

            row.performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(SolutionLearningActivity.class.getName(), started.getComponent().getClassName());
            // The position extra is 1-based: row index n - 1 opens lesson n.
            assertEquals(n, started.getIntExtra("position", 0));
        }
    }

    private static SolutionLearningActivity lesson(int position) {
        return Robolectric.buildActivity(SolutionLearningActivity.class,
                new Intent().putExtra("position", position)).setup().get();
    }

    @Test
    public void everyLessonHasBackAndRewardAd04PlaysAfterFiveSecondsOnlyWhenDue() {
        for (int n = 1; n <= 12; n++) {
            SolutionLearningActivity page = lesson(n);
            page.findViewById(R.id.image_fanhui).performClick();
            // Back is checked on all twelve lessons before any timing checks start.
            assertTrue("lesson " + n, page.isFinishing());
        }
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Lets any delayed work from the pages built above run out, so it cannot fire during the
        // timed checks below.
        looper.idleFor(Duration.ofSeconds(6));
        // This lesson only supplies a context for SPUtil; ads are still off when it is built.
        SPUtil sp = SPUtil.getInstance(lesson(1));

        // Ads off (the switch is unset): nothing plays.
        SolutionLearningActivity page = lesson(3);
        looper.idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(page).getNextStartedActivity());

        // Ads on, reward 04 not watched: the ad plays at 5 s, not before.
        sp.setData("sud_sp_ad_open", 1);
        page = lesson(5);
        // 4.9 s is still before the 5 s delay; the further 0.2 s crosses it, at 5.1 s.
        looper.idleFor(Duration.ofMillis(4_900));
        assertNull(shadowOf(page).getNextStartedActivity());
        looper.idleFor(Duration.ofMillis(200));
        Intent ad = shadowOf(page).getNextStartedActivity();
        assertNotNull(ad);
        assertEquals(MediationRewardActivity.class.getName(), ad.getComponent().getClassName());
        // MEDIAID_TYPE 4 selects reward 04, the ad whose watched flag is the sud_sp_ad_open_04 key
        // set below.
        assertEquals(4, ad.getIntExtra("MEDIAID_TYPE", 0));

        // Reward 04 already watched: nothing plays.
        sp.setData("sud_sp_ad_open_04", 1);
        page = lesson(12);
        looper.idleFor(Duration.ofSeconds(6));
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
