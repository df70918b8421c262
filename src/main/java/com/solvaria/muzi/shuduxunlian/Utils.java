/*
 * Opens the Sudoku board for a difficulty type, passing a derived level, the type and a progress
 * value as extras.
 */
package com.solvaria.muzi.shuduxunlian;

import android.app.Activity;
import android.content.Intent;

import com.solvaria.muzi.shuduxunlian.sudu.SudokuNineActivity;

public class Utils {

    //启动数独，参数分别是“难度类型”，“进度”
    public static void startSudokuNine(int type, int progress, Activity activity) {
      Intent intent = new Intent(activity, SudokuNineActivity.class);
        // Type 1 gives 20, type 2 gives 30, type 4 gives 50.
        int level = (type - 1) * 10 + 20;
        intent.putExtra("level", level);
        intent.putExtra("mType", type);
        intent.putExtra("jingdu", progress);
      activity.startActivity(intent);
    }
}
