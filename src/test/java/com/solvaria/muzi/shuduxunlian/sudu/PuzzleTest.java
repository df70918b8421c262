/*
 * Plays SudokuNineActivity through its own views. startIntent takes the real launch intent from
 * Utils.startSudokuNine, cell() and put() address the 9×9 grid and the digit option row, and
 * SudokuBoard(1, jingdu, 20) rebuilds the same puzzle so the test knows the givens and the
 * solution. The first test fills and erases a cell, leaves after 5 s, and checks that the
 * LastRecord saved through LitePal holds the negative elapsed time that reopening resumes from.
 * The second test solves puzzles to check the success popup, the stored progress and the
 * next-puzzle intent. usedAtSolve carries the timer reading out of solve() for the later asserts.
 */
package com.solvaria.muzi.shuduxunlian.sudu;

import static com.solvaria.muzi.shuduxunlian.TestSupport.allowClick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.TextView;


import com.example.baselibrary.utils.SPUtil;
import com.solvaria.muzi.shuduxunlian.Utils;
import com.solvaria.muzi.shuduxunlian.activity.CloseActivity;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/** Job 6: playing a puzzle on SudokuNineActivity. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleTest {

    /** The intent Utils.startSudokuNine builds. */
    private static Intent startIntent(int type, int progress) {
        // CloseActivity only serves as the starting context; its first started intent is the one
        // returned.
        CloseActivity host = Robolectric.buildActivity(CloseActivity.class).setup().get();
        Utils.startSudokuNine(type, progress, host);
        return shadowOf(host).getNextStartedActivity();
    }

    private static TextView cell(SudokuNineActivity a, int r, int c) {
        // nine_grid's children are rows and each row's children are cells, both counted from 0.
        ViewGroup row = (ViewGroup) ((ViewGroup) a.findViewById(R.id.nine_grid)).getChildAt(r);
        return (TextView) row.getChildAt(c);
    }

    private static void put(SudokuNineActivity a, int r, int c, int digit) {
        // Tapping a cell selects it, and then the option child at index digit - 1 is tapped, so
        // digit 5 uses child 4.
        cell(a, r, c).performClick();
        ((ViewGroup) a.findViewById(R.id.nine_options)).getChildAt(digit - 1).performClick();
    }

    private static List<LastRecord> records() {
        // LitePal takes the query arguments as strings; this selects records for type 1, progress
        // 1.
        return LitePal.where("mType=? and jingdu=?", "1", "1").find(LastRecord.class);
    }

    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void fillEraseAndLeaveUnsolvedSavesTimeThatReopeningResumes() {
        Intent intent = startIntent(1, 1);
        ActivityController<SudokuNineActivity> ctl = Robolectric.buildActivity(SudokuNineActivity.class, intent).setup();
        SudokuNineActivity a = ctl.get();
        // Opening a puzzle stores its type and progress joined by '-' as the last level played.
        assertEquals("1-1", SPUtil.getInstance(a).getData("sp_shudu_zuihou_guanka", ""));

        // The same arguments (1, 1, 20) rebuild the board on screen, with 20 empty cells.
        SudokuBoard board = new SudokuBoard(1, 1, 20);
        int empty = 0, er = -1, ec = -1, gr = -1, gc = -1;
        for (int i = 0; i < 81; i++) {
            // The index i maps to row i / 9 and column i % 9, so i = 40 is cell (4, 4).
            int r = i / 9, c = i % 9;
            String shown = cell(a, r, c).getText().toString();
            assertEquals(board.isGiven(r, c) ? String.valueOf(board.get(r, c)) : "", shown);
            if (shown.isEmpty()) {
                empty++;
                // er, ec ends as the last empty cell and gr, gc as the last given one.
                er = r;
                ec = c;
            } else {
                gr = r;
                gc = c;
            }
        }
        assertEquals(20, empty);

        put(a, er, ec, 5);
        assertEquals("5", cell(a, er, ec).getText().toString());
        String given = cell(a, gr, gc).getText().toString();
        // Choosing 1 when the given is 9, and 9 otherwise, keeps the digit different from the
        // given, so an unchanged given shows the tap did not write to it.
        put(a, gr, gc, given.equals("9") ? 1 : 9); // the given cell is not selected; the digit goes to the selected one
        assertEquals(given, cell(a, gr, gc).getText().toString());
        // Erase acts on the selected cell er, ec.
        a.findViewById(R.id.erase).performClick();
        assertEquals("", cell(a, er, ec).getText().toString());

        idle(5000);
        // The timer base minus the current time is the negative elapsed time, so after 5 s it is
        // at most -5000.
        long shown = ((Chronometer) a.findViewById(R.id.timer)).getBase() - SystemClock.elapsedRealtime();
        assertTrue(shown <= -5000);
        a.findViewById(R.id.image_fanhui).performClick();
        assertTrue(a.isFinishing());
        ctl.pause().stop().destroy();
        List<LastRecord> saved = records();
        assertEquals(1, saved.size());
        assertEquals(0, saved.get(0).getSucess());
        // The saved time is that same negative value, not rounded or made positive.
        assertEquals(shown, saved.get(0).getUsedTime());
        assertTrue(saved.get(0).getCreateTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

        // The storage is reopened; the puzzle reopens with the timer at 5 s and keeps one record.
        LitePal.initialize(RuntimeEnvironment.getApplication());
        // The 60 s that pass while the puzzle is closed must not be added to its time.
        idle(60_000);
        ctl = Robolectric.buildActivity(SudokuNineActivity.class, startIntent(1, 1)).create().start().resume();
        Chronometer timer = ctl.get().findViewById(R.id.timer);
        // The base is set to now plus the saved value; for example, -5000 puts the base 5000 ms in
        // the past, so the timer shows 5 s.
        assertEquals(SystemClock.elapsedRealtime() + shown, timer.getBase());
        idle(2000);
        ctl.pause();
        saved = records();
        assertEquals(1, saved.size());
        // Two more seconds turn -5000 into -7000 in the same single record, which is updated
        // rather than duplicated.
        assertEquals(shown - 2000, saved.get(0).getUsedTime());
    }

    private long usedAtSolve;

    /** Opens puzzle (1, jingdu) and fills every empty cell with the solution, first with one wrong digit. */
    private ActivityController<SudokuNineActivity> solve(int jingdu) {
        ActivityController<SudokuNineActivity> ctl =
                Robolectric.buildActivity(SudokuNineActivity.class, startIntent(1, jingdu)).setup();
        SudokuNineActivity a = ctl.get();
        SudokuBoard board = new SudokuBoard(1, jingdu, 20);
        // The solution comes from SudokuBoardTest.solution applied to the rebuilt board.
        int[][] s = SudokuBoardTest.solution(board);
        int lr = -1, lc = -1;
        for (int i = 0; i < 81; i++) {
            if (!board.isGiven(i / 9, i % 9)) {
                lr = i / 9;
                lc = i % 9;
                // s % 9 + 1 always gives a wrong digit in 1 to 9: 9 becomes 1 and 4 becomes 5. The
                // loop leaves lr, lc at the last empty cell.
                put(a, lr, lc, s[lr][lc] % 9 + 1);
            }
        }
        // A full grid containing wrong digits must not open the success popup.
        assertNull("full but wrong grid", a.findViewById(com.example.baselibrary.R.id.btn_next));
        for (int i = 0; i < 81; i++) {
            int r = i / 9, c = i % 9;
            // Every empty cell except the last one is corrected.
            if (!board.isGiven(r, c) && (r != lr || c != lc)) {
                put(a, r, c, s[r][c]);
            }
        }
        // With only the last cell still wrong, there is still no popup.
        assertNull(a.findViewById(com.example.baselibrary.R.id.btn_next));
        idle(3000);
        // The timer is read after 3 s and before the final digit, which is the moment the puzzle
        // is solved.
        usedAtSolve = ((Chronometer) a.findViewById(R.id.timer)).getBase() - SystemClock.elapsedRealtime();
        put(a, lr, lc, s[lr][lc]);
        return ctl;
    }

    @Test
    public void solvingRecordsProgressAndShowsSuccessPopup() throws Exception {
        ActivityController<SudokuNineActivity> ctl = solve(1);
        SudokuNineActivity a = ctl.get();
        TextView guanka = a.findViewById(com.example.baselibrary.R.id.tv_guanka);
        assertEquals("简单 1关", guanka.getText().toString());
        Chronometer used = a.findViewById(com.example.baselibrary.R.id.chronometer_haoshi);
        // The 3 s of play appear as 00:03 in the popup's timer.
        assertEquals("00:03", used.getText().toString());
        // Solving puzzle 1 raises the progress to 2.
        assertEquals(2, SPUtil.getInstance(a).getData("sp_shudu_jingdu_jiandan", 1));
        assertTrue(usedAtSolve <= -3000);
        // Pausing after the solve keeps the record marked solved and its time at the moment of
        // solving.
        ctl.pause(); // leaving a solved puzzle keeps it solved
        assertEquals(1, records().get(0).getSucess());
        assertEquals(usedAtSolve, records().get(0).getUsedTime());
        allowClick();
        // The success popup's btn_agreement closes the puzzle page.
        a.findViewById(com.example.baselibrary.R.id.btn_agreement).performClick();
        assertTrue(a.isFinishing());
        assertNull(a.findViewById(com.example.baselibrary.R.id.btn_agreement));

        // A lower puzzle solved later does not lower the progress; 下一关 opens the next one.
        SPUtil.getInstance(a).setData("sp_shudu_jingdu_jiandan", 5);
        a = solve(2).get();
        assertEquals(5, SPUtil.getInstance(a).getData("sp_shudu_jingdu_jiandan", 1));
        // 下一关 opens puzzle 3, one past the solved puzzle, with type 1 and level 20.
        a.findViewById(com.example.baselibrary.R.id.btn_next).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(SudokuNineActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("mType", 0));
        assertEquals(3, next.getIntExtra("jingdu", 0));
        assertEquals(20, next.getIntExtra("level", 0));
        assertTrue(a.isFinishing());
        // Solving puzzle 2 also leaves a saved record for it.
        assertFalse(LitePal.where("mType=? and jingdu=?", "1", "2").find(LastRecord.class).isEmpty());
    }
}
