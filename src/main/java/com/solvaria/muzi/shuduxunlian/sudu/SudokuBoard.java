/*
 * Generates a puzzle that is fixed for each difficulty and level. It seeds one Random with both
 * values, relabels and permutes a fixed valid grid, then blanks a chosen number of cells. It also
 * tracks which cells came from the puzzle, accepts edits only to the other cells, and checks
 * whether the grid is fully and correctly filled.
 */
package com.solvaria.muzi.shuduxunlian.sudu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * 一局数独的盘面：由（难度，关卡）决定的随机数生成，同一关卡总是同一道题。
 * 0 表示空格；题目给出的格子不能修改。
 */
public class SudokuBoard {

    /**
     * Current digits, with 0 for a blank. given marks the cells that stayed filled after blanking.
     */
    private final int[][] cells = new int[9][9];
    private final boolean[][] given = new boolean[9][9];

    /**
     * @param mType  难度 1-4
     * @param jingdu 关卡，从 1 开始
     * @param level  要挖空的格子数
     */
    public SudokuBoard(int mType, int jingdu, int level) {
        // For example, difficulty 2 and level 7 give seed 200007. Seeds differ for every pair
        // while the level stays below 100000.
        Random random = new Random(mType * 100000L + jingdu);

        // 从一个合法的基础盘面出发，打乱数字、带内行、栈内列、带和栈
        int[] digits = shuffled(9, random);
        int[] rows = shuffledLines(random);
        int[] cols = shuffledLines(random);
        for (int r = 0; r < 9; r++) {
            for (int c = 0; c < 9; c++) {
                // The pattern row*3 + row/3 + col mod 9 is a valid grid: row 0 reads 0..8, row 1
                // starts at 3, and row 3 starts at 1. Swapping bands, or lines within a band,
                // keeps it valid.
                int base = (rows[r] * 3 + rows[r] / 3 + cols[c]) % 9;
                cells[r][c] = digits[base] + 1;
                given[r][c] = true;
            }
        }

        // 挖掉 level 个格子
        List<Integer> positions = new ArrayList<>();
        for (int i = 0; i < 81; i++) {
            positions.add(i);
        }
        Collections.shuffle(positions, random);
        // Clamped to 0-81, so a negative level blanks nothing and a level above 81 blanks every
        // cell.
        int count = Math.max(0, Math.min(81, level));
        for (int i = 0; i < count; i++) {
            int p = positions.get(i);
            cells[p / 9][p % 9] = 0;
            given[p / 9][p % 9] = false;
        }
    }

    // 0..n-1 的随机排列
    private static int[] shuffled(int n, Random random) {
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(i);
        }
        Collections.shuffle(list, random);
        int[] result = new int[n];
        for (int i = 0; i < n; i++) {
            result[i] = list.get(i);
        }
        return result;
    }

    // 行（或列）的新顺序：先打乱三个带，再打乱每个带里的三行
    private static int[] shuffledLines(Random random) {
        int[] bands = shuffled(3, random);
        int[] lines = new int[9];
        for (int b = 0; b < 3; b++) {
            int[] inner = shuffled(3, random);
            for (int i = 0; i < 3; i++) {
                lines[b * 3 + i] = bands[b] * 3 + inner[i];
            }
        }
        return lines;
    }

    public int get(int row, int col) {
        return cells[row][col];
    }

    public boolean isGiven(int row, int col) {
        return given[row][col];
    }

    /** 在非给定格子里填入 1-9；给定格子返回 false */
    public boolean set(int row, int col, int digit) {
        // row and col must be 0-8. digit is not range-checked here, and isSolved rejects any value
        // outside 1-9.
        if (given[row][col]) {
            return false;
        }
        cells[row][col] = digit;
        return true;
    }

    /** 清空非给定格子；给定格子返回 false */
    public boolean clear(int row, int col) {
        return set(row, col, 0);
    }

    /** 全部填满，且每行、每列、每宫 1-9 各出现一次 */
    public boolean isSolved() {
        for (int i = 0; i < 9; i++) {
            boolean[] inRow = new boolean[10];
            boolean[] inCol = new boolean[10];
            boolean[] inBox = new boolean[10];
            for (int j = 0; j < 9; j++) {
                // Pass i checks row i, column i and box i. Cell j of box i is at row i/3*3 + j/3
                // and column i%3*3 + j%3, so cell 5 of box 4 is (4, 5). A blank cell fails mark,
                // so an unfinished grid returns false at once.
                if (!mark(inRow, cells[i][j])
                        || !mark(inCol, cells[j][i])
                        || !mark(inBox, cells[i / 3 * 3 + j / 3][i % 3 * 3 + j % 3])) {
                    return false;
                }
            }
        }
        return true;
    }

    // 记下一个数字；空格、越界或重复时返回 false
    private static boolean mark(boolean[] seen, int digit) {
        if (digit < 1 || digit > 9 || seen[digit]) {
            return false;
        }
        seen[digit] = true;
        return true;
    }
}
