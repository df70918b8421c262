/*
 * Checks SudokuBoard's rule checking and puzzle building with a small backtracking solver that
 * works on a copy of the board's cells. solution() reads the 81 cells into a grid and has solve()
 * complete it, so a test can fill a board with a valid answer and also prove that the givens are
 * consistent. The first test fills an all-open board and then breaks only rows, only columns or
 * only boxes by swapping cells through set(). It expects isSolved() to catch each of these. The
 * second test checks that equal constructor arguments rebuild the same cells and givens, that
 * givens refuse set() and clear(), and that open cells accept both.
 */
package com.solvaria.muzi.shuduxunlian.sudu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The board rules the puzzle screen (job 6) rests on. */
@RunWith(RobolectricTestRunner.class)
public class SudokuBoardTest {

    /** A solution of the board's puzzle, found by backtracking against the sudoku rules. */
    static int[][] solution(SudokuBoard board) {
        // The cells go into a separate array, so the board is untouched; solve() then fills the
        // zeros of g in place and the caller gets the completed grid.
        int[][] g = new int[9][9];
        for (int i = 0; i < 81; i++) {
            g[i / 9][i % 9] = board.get(i / 9, i % 9);
        }
        assertTrue("puzzle has a solution", solve(g));
        return g;
    }

    /**
     * Takes the first empty cell in row-major order, tries each digit 1 to 9 that fits, and
     * recurses; when no zero is left, the grid is full and true ends the search.
     */
    private static boolean solve(int[][] g) {
        for (int i = 0; i < 81; i++) {
            int r = i / 9, c = i % 9;
            if (g[r][c] != 0) {
                continue;
            }
            for (int d = 1; d <= 9; d++) {
                if (fits(g, r, c, d)) {
                    g[r][c] = d;
                    if (solve(g)) {
                        return true;
                    }
                }
            }
            // Resetting to 0 also undoes the last digit tried, so a failed branch leaves g as it
            // was and the caller moves on to its own next digit.
            g[r][c] = 0;
            return false;
        }
        return true;
    }

    private static boolean fits(int[][] g, int r, int c, int d) {
        for (int k = 0; k < 9; k++) {
            // k also walks the nine cells of the box: for r=4, c=7 the box starts at (3,6), and
            // k=5 gives (3+1, 6+2) = (4,8).
            if (g[r][k] == d || g[k][c] == d || g[r / 3 * 3 + k / 3][c / 3 * 3 + k % 3] == d) {
                return false;
            }
        }
        return true;
    }

    private static int[][] snapshot(SudokuBoard b) {
        int[][] s = new int[9][9];
        for (int i = 0; i < 81; i++) {
            // Adding 100 to a given cell folds the value and the given flag into one number, so
            // one array comparison checks both: a given 5 becomes 105 and an open empty cell stays
            // 0.
            s[i / 9][i % 9] = b.get(i / 9, i % 9) + (b.isGiven(i / 9, i % 9) ? 100 : 0);
        }
        return s;
    }

    private static void swap(SudokuBoard b, int r1, int c1, int r2, int c2) {
        int v = b.get(r1, c1);
        // Both writes must return true, so swap only works on cells that accept set(); in the
        // first test every cell is open.
        assertTrue(b.set(r1, c1, b.get(r2, c2)));
        assertTrue(b.set(r2, c2, v));
    }

    @Test
    public void solvedGridIsAcceptedBrokenRowColumnOrBoxIsNot() {
        SudokuBoard b = new SudokuBoard(3, 11, 81); // every cell open
        assertFalse("unfilled", b.isSolved());
        int[][] s = solution(b);
        // Only 80 cells are written at first, to show that a single empty cell keeps isSolved()
        // false.
        for (int i = 0; i < 80; i++) {
            assertTrue(b.set(i / 9, i % 9, s[i / 9][i % 9]));
        }
        assertFalse("one cell left empty", b.isSolved());
        b.set(8, 8, s[8][8]);
        assertTrue(b.isSolved());

        // Two cells of one column inside a box: column and box still hold 1-9, two rows do not.
        swap(b, 0, 0, 1, 0);
        assertFalse("broken rows", b.isSolved());
        swap(b, 0, 0, 1, 0);
        // Two cells of one row inside a box: only columns break.
        swap(b, 0, 0, 0, 1);
        assertFalse("broken columns", b.isSolved());
        swap(b, 0, 0, 0, 1);
        // Rows 0 and 3 exchanged: rows and columns still hold 1-9, boxes do not.
        for (int c = 0; c < 9; c++) {
            swap(b, 0, c, 3, c);
        }
        assertFalse("broken boxes", b.isSolved());
        for (int c = 0; c < 9; c++) {
            swap(b, 0, c, 3, c);
        }
        // With every swap undone the grid is the solution again, so true here shows the swaps
        // changed nothing else.
        assertTrue(b.isSolved());
        // The result of set() is not checked here, only that a 10 in an otherwise correct grid
        // stops it counting as solved.
        b.set(4, 4, 10);
        assertFalse("digit out of range", b.isSolved());
    }

    @Test
    public void samePuzzlePerNumberWithLevelEmptyCellsAndFixedGivens() {
        SudokuBoard b = new SudokuBoard(2, 9, 30);
        assertArrayEquals(snapshot(b), snapshot(new SudokuBoard(2, 9, 30)));
        // Changing only the second argument, or only the first, must give a different board.
        assertFalse(java.util.Arrays.deepEquals(snapshot(b), snapshot(new SudokuBoard(2, 10, 30))));
        assertFalse(java.util.Arrays.deepEquals(snapshot(b), snapshot(new SudokuBoard(3, 9, 30))));

        int empty = 0, gr = -1, gc = -1, er = -1, ec = -1;
        for (int i = 0; i < 81; i++) {
            int r = i / 9, c = i % 9;
            // A cell is given exactly when it holds a digit, so the empty cells are the open ones.
            assertEquals(b.get(r, c) == 0, !b.isGiven(r, c));
            if (b.get(r, c) == 0) {
                empty++;
                er = r;
                ec = c;
            } else {
                gr = r;
                gc = c;
            }
        }
        assertEquals(30, empty);
        solution(b); // the givens are consistent and the puzzle can be finished

        int given = b.get(gr, gc);
        // given % 9 + 1 is a digit in 1-9 that differs from given: 9 gives 1 and 4 gives 5.
        assertFalse(b.set(gr, gc, given % 9 + 1));
        assertFalse(b.clear(gr, gc));
        assertEquals(given, b.get(gr, gc));
        // er, ec is the last empty cell found in the scan, so writing and clearing are checked on
        // a cell that is open.
        assertTrue(b.set(er, ec, 7));
        assertEquals(7, b.get(er, ec));
        assertTrue(b.clear(er, ec));
        assertEquals(0, b.get(er, ec));
    }
}
