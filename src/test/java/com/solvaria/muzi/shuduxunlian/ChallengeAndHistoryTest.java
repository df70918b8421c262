/*
 * Drives MainActivity's challenge and history tabs against stored progress. Progress is seeded as
 * SPUtil keys and as LastRecord rows saved through LitePal. The activity is then made to reload,
 * either by pause and resume or by leaving and re-entering the tab after LitePal.initialize. The
 * tests check each tab's labels, list rows and the intents it starts. assertPuzzle holds the
 * launch contract for SudokuNineActivity: the extras mType, jingdu and level, with level derived
 * from the type.
 */
package com.solvaria.muzi.shuduxunlian;

import static com.solvaria.muzi.shuduxunlian.TestSupport.allowClick;
import static com.solvaria.muzi.shuduxunlian.TestSupport.allowToast;
import static com.solvaria.muzi.shuduxunlian.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.baselibrary.utils.SPUtil;
import com.solvaria.muzi.shuduxunlian.sudu.LastRecord;
import com.solvaria.muzi.shuduxunlian.sudu.SudokuNineActivity;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.litepal.LitePal;

/** Job 5 (challenge tab) and job 7 (history tab) on MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeAndHistoryTest extends WithAppServer {

    /** Clicks a guarded view past OnClickCheck's 1 s window and returns the activity it started. */
    private static Intent tap(MainActivity a, int id) throws Exception {
        allowClick();
        a.findViewById(id).performClick();
        idle();
        // Returns null when the click started no activity, which the empty-progress check on the
        // continue button relies on.
        return shadowOf(a).getNextStartedActivity();
    }

    private static void assertPuzzle(Intent intent, int type, int jingdu) {
        assertEquals(SudokuNineActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(type, intent.getIntExtra("mType", 0));
        assertEquals(jingdu, intent.getIntExtra("jingdu", 0));
        // level is 10 + 10 × type: type 1 gives 20 and type 4 gives 50.
        assertEquals(10 + 10 * type, intent.getIntExtra("level", 0));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Saves one history row; usedTime is stored negative, as base minus elapsed real time, and
     * sucess 1 shows as finished while 0 shows as unfinished.
     */
    private static void record(int type, int jingdu, long usedTime, int sucess, String createTime) {
        LastRecord r = new LastRecord();
        r.setmType(type);
        r.setJingdu(jingdu);
        r.setUsedTime(usedTime);
        r.setSucess(sucess);
        r.setCreateTime(createTime);
        r.save();
    }

    @Test
    public void challengeTabShowsProgressAndStartsPuzzles() throws Exception {
        ActivityController<MainActivity> ctl = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = ctl.get();
        idle();
        int[] labels = {R.id.tv_jiandanjingdu, R.id.tv_putongjingdu, R.id.tv_kunnanjingdu, R.id.tv_dashijingdu};
        for (int id : labels) {
            // With nothing stored, each difficulty shows level 1 of 20000.
            assertEquals("关卡 1/20000", text(a.getWindow().getDecorView(), id));
        }
        allowToast();
        // With no last-level key, the continue button starts nothing and shows a toast asking the
        // user to pick a difficulty.
        assertNull(tap(a, R.id.jixu));
        assertEquals("还没开始哦，请选择一个难度开始", ShadowToast.getTextOfLatestToast());

        String[] keys = {"sp_shudu_jingdu_jiandan", "sp_shudu_jingdu_putong", "sp_shudu_jingdu_kunnan", "sp_shudu_jingdu_dashi"};
        int[] levels = {R.id.level1, R.id.level2, R.id.level3, R.id.level4};
        for (int i = 0; i < 4; i++) {
            // Seeds levels 3, 4, 5 and 6 for the four difficulties, in the same order as the
            // labels and buttons.
            SPUtil.getInstance(a).setData(keys[i], 3 + i);
        }
        // The value is type-level: 2-15 means difficulty 2 (普通) at level 15, which the continue
        // row and its tap reflect below.
        SPUtil.getInstance(a).setData("sp_shudu_zuihou_guanka", "2-15");
        // A matching unfinished record gives the continue row its time: -65000 ms is shown as
        // 01:05.
        record(2, 15, -65_000, 0, "2024-05-01 10:00:00");
        ctl.pause().resume(); // back from a puzzle: the tab reloads
        idle();
        for (int i = 0; i < 4; i++) {
            assertEquals("关卡 " + (3 + i) + "/20000", text(a.getWindow().getDecorView(), labels[i]));
            // Difficulty i + 1 starts at its stored level 3 + i; for example, the fourth button
            // gives type 4, jingdu 6 and level 50.
            assertPuzzle(tap(a, levels[i]), i + 1, 3 + i);
        }
        assertEquals("普通", text(a.getWindow().getDecorView(), R.id.tv_jixunandu));
        assertEquals("关卡 15/20000", text(a.getWindow().getDecorView(), R.id.jixu_guanshu));
        assertEquals("01:05", text(a.getWindow().getDecorView(), R.id.jixu_haoshi));
        assertPuzzle(tap(a, R.id.jixu), 2, 15);
    }

    @Test
    public void historyTabListsRecordsNewestFirstAndReopensUnfinished() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // Before any record is saved, the history tab shows its empty-state line.
        a.findViewById(R.id.navigation_test3).performClick();
        idle();
        assertEquals(View.VISIBLE, a.findViewById(R.id.line_no_start).getVisibility());

        record(1, 3, -65_000, 0, "2024-05-01 10:00:00");
        record(4, 8, -125_000, 1, "2024-05-02 11:30:00");
        LitePal.initialize(a.getApplication()); // the app's storage reopened: the tab reads the records back
        // Leaving the tab and coming back makes the history list reload the saved rows.
        a.findViewById(R.id.navigation_test1).performClick();
        idle();
        a.findViewById(R.id.navigation_test3).performClick();
        idle();
        assertEquals(View.GONE, a.findViewById(R.id.line_no_start).getVisibility());
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        // Position 0 holds the record saved second, with the later time, so the newest entry is
        // listed first.
        View solved = list.findViewHolderForAdapterPosition(0).itemView;
        View open = list.findViewHolderForAdapterPosition(1).itemView;

        assertEquals("大师·8", text(solved, R.id.tv_level));
        assertEquals("(已完成)", text(solved, R.id.tv_state));
        // -125000 ms is 125 s, shown as 02:05.
        assertEquals("02:05", text(solved, org.litepal.R.id.chronometer));
        assertEquals("2024-05-02 11:30:00", text(solved, R.id.starttime));
        assertEquals("简单·3", text(open, R.id.tv_level));
        TextView state = open.findViewById(R.id.tv_state);
        assertEquals("(未完成)", state.getText().toString());
        // Unfinished rows color their state text with the resource library's red.
        assertEquals(a.getResources().getColor(com.example.resourcelibrary.R.color.red), state.getCurrentTextColor());
        assertEquals("01:05", text(open, org.litepal.R.id.chronometer));

        solved.performClick();
        idle();
        // Tapping a finished row starts nothing, while an unfinished row reopens its puzzle with
        // type 1, jingdu 3 and level 20.
        assertNull(shadowOf(a).getNextStartedActivity());
        open.performClick();
        idle();
        assertPuzzle(shadowOf(a).getNextStartedActivity(), 1, 3);
    }
}
