/*
 * Opens GuangKaActivity with each type extra from 1 to 4 to check its title and back button. It
 * then inspects the type 3 grid: 3000 numbered cells in five columns, each a square whose side is
 * computed from the screen width.
 */
package com.solvaria.muzi.shuduxunlian;

import static com.solvaria.muzi.shuduxunlian.TestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvaria.muzi.shuduxunlian.activity.GuangKaActivity;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 12: the level grid. */
@RunWith(RobolectricTestRunner.class)
public class GuangKaTest {

    private static GuangKaActivity open(int type) {
        GuangKaActivity a = Robolectric.buildActivity(GuangKaActivity.class,
                new Intent().putExtra("type", type)).setup().get();
        idle();
        return a;
    }

    @Test
    public void titlePerTypeAndThreeThousandSquareNumberedCellsFiveARow() {
        String[] titles = {"简单关卡", "普通关卡", "困难关卡", "地狱关卡"};
        for (int type = 1; type <= 4; type++) {
            GuangKaActivity a = open(type);
            assertEquals(titles[type - 1], ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
            a.findViewById(R.id.image_fanhui).performClick();
            assertTrue(a.isFinishing());
        }

        GuangKaActivity a = open(3);
        RecyclerView grid = a.findViewById(R.id.recyclerView);
        assertEquals(3000, grid.getAdapter().getItemCount());
        assertEquals(5, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // 26 * 6 is subtracted from the screen width before dividing by the five columns; a 1080
        // px width would give (1080 - 156) / 5 = 184 with integer division.
        int side = (a.getScreenWidth() - 26 * 6) / 5;
        // More than five children means the second row has been laid out, which the row check for
        // cell 6 needs.
        assertTrue(grid.getChildCount() > 5);
        for (int i = 0; i <= 5; i++) {
            View cell = grid.getLayoutManager().findViewByPosition(i);
            // Labels are 1-based: position i shows i + 1.
            assertEquals(String.valueOf(i + 1), ((TextView) cell.findViewById(R.id.tv_index)).getText().toString());
            assertEquals(side, cell.getWidth());
            assertEquals(side, cell.getHeight());
            // Cells 1-5 share the first row; cell 6 starts the second.
            assertEquals(i < 5, cell.getTop() == grid.getLayoutManager().findViewByPosition(0).getTop());
        }
    }
}
