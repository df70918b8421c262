/*
 * Runs one game screen. It builds a SudokuBoard from the difficulty, level and blank count in the
 * intent, draws the 81 cells and a row of digit buttons, and lets the player select an open cell,
 * fill it or erase it. A Chronometer shows play time. The elapsed time is kept as a negative
 * offset in usedTime, restored from the LastRecord row for the same level, and written back on
 * every pause. Solving sets the solved flag, which stops further input and timing, saves the
 * record as finished, advances the stored progress for the difficulty, and shows a popup to quit
 * or start the next level.
 */
package com.solvaria.muzi.shuduxunlian.sudu;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.baselibrary.BaseActivity;
import com.example.baselibrary.CommonParameters;
import com.example.baselibrary.dialog.SuccessAndNextPopup;
import com.example.baselibrary.utils.DisplayUtil;
import com.example.baselibrary.utils.SPUtil;
import com.example.baselibrary.utils.TimeUtils;
import com.lxj.xpopup.XPopup;
import com.solvaria.muzi.shuduxunlian.Utils;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import org.litepal.LitePal;

import java.text.ParseException;
import java.util.List;

/**
 * 数独九宫格页面
 */
public class SudokuNineActivity extends BaseActivity {

    private static final int COLOR_GIVEN = Color.parseColor("#222222");
    private static final int COLOR_FILLED = Color.parseColor("#1565C0");
    private static final int COLOR_CELL = Color.WHITE;
    private static final int COLOR_SELECTED = Color.parseColor("#BBDEFB");

    private int mType = 1;//难度 1-4
    private int jingdu = 1;//关卡
    private int level = 20;//空格数

    private Chronometer timer;
    private SudokuBoard board;
    /**
     * Parallel to the board's grid. showCell reads the digit from the board and the highlight from
     * selectedRow and selectedCol.
     */
    private final TextView[][] cellViews = new TextView[9][9];
    /**
     * -1 means nothing is selected. Only cells that are not given can be selected, since only they
     * get a click listener.
     */
    private int selectedRow = -1;
    private int selectedCol = -1;

    private long usedTime = 0;//已用时间，timer.getBase() - elapsedRealtime()
    /**
     * Once true, selecting, filling, erasing and the save on pause all stop, so the finished
     * record is not overwritten as unfinished.
     */
    private boolean solved = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sudoku_nine);

        // Missing extras fall back to difficulty 1, level 1 and 20 blanks.
        mType = getIntent().getIntExtra("mType", 1);
        jingdu = getIntent().getIntExtra("jingdu", 1);
        level = getIntent().getIntExtra("level", 20);

        // 继续挑战入口读取它
        SPUtil.getInstance(this).setData(CommonParameters.SP_ZUIHOU_GUANKA, mType + "-" + jingdu);

        // The same difficulty and level always give the same puzzle, so only the time is restored
        // from the record, not digits entered earlier.
        board = new SudokuBoard(mType, jingdu, level);

        // 有记录则从记录的用时继续计时
        LastRecord record = findRecord();
        // Without a record, usedTime stays 0 and the timer starts from zero in onResume.
        if (record != null) {
            usedTime = record.getUsedTime();
        }

        initView();
    }

    private void initView() {
        ImageView imageFanhui = findViewById(R.id.image_fanhui);
        imageFanhui.setOnClickListener(view -> finish());

        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(String.format("%s 第%d关", typeName(mType), jingdu));

        timer = findViewById(R.id.timer);

        // 81 个格子：9 行，每行 9 个；宫与宫之间的缝更宽
        LinearLayout nineGrid = findViewById(R.id.nine_grid);
        int line = dp(1);
        int boxLine = dp(2);
        // Screen width, less 32 dp of padding, six 1 dp gaps and two 2 dp gaps, split nine ways.
        // For example, 1080 px at density 3 gives (1080 - 96 - 18 - 12) / 9 = 106 px per cell.
        int cellSize = (getScreenWidth() - dp(32) - 6 * line - 2 * boxLine) / 9;
        for (int r = 0; r < 9; r++) {
            LinearLayout rowLayout = new LinearLayout(this);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (r > 0) {
                // Rows 3 and 6 get the wider box gap, so the margins add up to the 6 line + 2
                // boxLine subtracted above. Columns follow the same rule.
                rowParams.topMargin = r % 3 == 0 ? boxLine : line;
            }
            for (int c = 0; c < 9; c++) {
                TextView cell = new TextView(this);
                cell.setGravity(Gravity.CENTER);
                // Digits are 60% of the cell edge, for example 63.6 px for a 106 px cell.
                cell.setTextSize(TypedValue.COMPLEX_UNIT_PX, cellSize * 0.6f);
                LinearLayout.LayoutParams cellParams = new LinearLayout.LayoutParams(cellSize, cellSize);
                if (c > 0) {
                    cellParams.leftMargin = c % 3 == 0 ? boxLine : line;
                }
                final int row = r;
                final int col = c;
                if (board.isGiven(r, c)) {
                    cell.setTypeface(Typeface.DEFAULT_BOLD);
                    cell.setTextColor(COLOR_GIVEN);
                } else {
                    cell.setTextColor(COLOR_FILLED);
                    cell.setOnClickListener(view -> selectCell(row, col));
                }
                // Stored before showCell runs, because showCell looks the view up in cellViews.
                cellViews[r][c] = cell;
                rowLayout.addView(cell, cellParams);
                showCell(r, c);
            }
            nineGrid.addView(rowLayout, rowParams);
        }

        // 数字 1-9
        LinearLayout nineOptions = findViewById(R.id.nine_options);
        for (int i = 1; i <= 9; i++) {
            TextView option = new TextView(this);
            option.setText(String.valueOf(i));
            option.setGravity(Gravity.CENTER);
            option.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            option.setTextColor(COLOR_GIVEN);
            option.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // Zero width with weight 1 shares the row equally among the nine buttons.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, dp(48), 1);
            params.leftMargin = dp(2);
            params.rightMargin = dp(2);
            final int digit = i;
            option.setOnClickListener(view -> fillSelected(digit));
            nineOptions.addView(option, params);
        }

        findViewById(R.id.erase).setOnClickListener(view -> {
            // Checking selectedRow alone is enough, since selectCell always sets both indices
            // together.
            if (selectedRow >= 0 && !solved) {
                board.clear(selectedRow, selectedCol);
                showCell(selectedRow, selectedCol);
            }
        });
    }

    // 选中一个非给定格子
    private void selectCell(int row, int col) {
        if (solved) {
            return;
        }
        int oldRow = selectedRow;
        int oldCol = selectedCol;
        selectedRow = row;
        selectedCol = col;
        // The old cell is redrawn first to drop its highlight. Reselecting the same cell just
        // redraws it twice.
        if (oldRow >= 0) {
            showCell(oldRow, oldCol);
        }
        showCell(row, col);
    }

    // 在选中的格子里填数字，填完检查是否完成
    private void fillSelected(int digit) {
        if (selectedRow < 0 || solved) {
            return;
        }
        // The selected cell is never a given one, so set succeeds. isSolved then checks the whole
        // grid after every entry.
        board.set(selectedRow, selectedCol, digit);
        showCell(selectedRow, selectedCol);
        if (board.isSolved()) {
            onSolved();
        }
    }

    private void showCell(int row, int col) {
        TextView cell = cellViews[row][col];
        int digit = board.get(row, col);
        cell.setText(digit == 0 ? "" : String.valueOf(digit));
        boolean selected = row == selectedRow && col == selectedCol;
        cell.setBackgroundColor(selected ? COLOR_SELECTED : COLOR_CELL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!solved) {
            // 离开期间不计时
            timer.setBase(SystemClock.elapsedRealtime() + usedTime);
            timer.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 未完成：保存用时
        if (!solved) {
            // Read before stop so that the time since the last resume is included. saveRecord then
            // stores it with status 0.
            usedTime = timer.getBase() - SystemClock.elapsedRealtime();
            timer.stop();
            saveRecord(0);
        }
    }

    private void onSolved() {
        solved = true;
        // The same capture as in onPause. solved is set first so that the later onPause skips its
        // own save.
        usedTime = timer.getBase() - SystemClock.elapsedRealtime();
        timer.stop();
        saveRecord(1);

        // 进度前进到下一关
        String key = progressKey(mType);
        if (key != null) {
            // The Integer default makes getData return an Integer, so the cast holds. Progress
            // defaults to 1.
            int progress = (int) SPUtil.getInstance(this).getData(key, 1);
            // Progress only moves forward. With progress 5, solving level 3 leaves it at 5, while
            // solving level 5 stores 6.
            if (jingdu + 1 > progress) {
                SPUtil.getInstance(this).setData(key, jingdu + 1);
            }
        }

        SuccessAndNextPopup popup = new SuccessAndNextPopup(this, new SuccessAndNextPopup.OnClickCallBack() {
            @Override
            public void onFinish() {
                finish();
            }

            @Override
            public void onNext() {
                // Opens the next level, then closes this screen.
                Utils.startSudokuNine(mType, jingdu + 1, SudokuNineActivity.this);
                finish();
            }
        });
        popup.setData(mType, jingdu, usedTime);
        // Tapping outside does not close the popup, so the player must pick one of its two
        // actions. The popup is 80% of the display width.
        new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .popupWidth((int) (0.8 * DisplayUtil.getDisplayWidthInPx(this)))
                .asCustom(popup)
                .show();
    }

    private LastRecord findRecord() {
        // Matches on difficulty and level. If several rows match, the first one returned is used.
        List<LastRecord> list = LitePal.where("mType=? and jingdu=?", String.valueOf(mType), String.valueOf(jingdu)).find(LastRecord.class);
        if (list != null && list.size() > 0) {
            return list.get(0);
        }
        return null;
    }

    // 保存本关记录，第一次保存时新建
    private void saveRecord(int sucess) {
        LastRecord record = findRecord();
        if (record == null) {
            // A new row records difficulty, level and start time once. Later saves only update the
            // time and status.
            record = new LastRecord();
            record.setmType(mType);
            record.setJingdu(jingdu);
            try {
                record.setCreateTime(TimeUtils.dateToString());
            } catch (ParseException e) {
                // An empty start time is stored if formatting throws.
                record.setCreateTime("");
            }
        }
        record.setUsedTime(usedTime);
        record.setSucess(sucess);
        // LitePal inserts a new row or updates the one that was loaded.
        record.save();
    }

    private static String typeName(int type) {
        switch (type) {
            case 1:
                return "简单";
            case 2:
                return "普通";
            case 3:
                return "困难";
            case 4:
                return "大师";
        }
        // An unknown difficulty gives an empty name in the title.
        return "";
    }

    private static String progressKey(int type) {
        switch (type) {
            case 1:
                return CommonParameters.SP_JINGDU_JIANDAN;
            case 2:
                return CommonParameters.SP_JINGDU_PUTONG;
            case 3:
                return CommonParameters.SP_JINGDU_KUNNAN;
            case 4:
                return CommonParameters.SP_JINGDU_DASHI;
        }
        // Null for an unknown difficulty, so onSolved leaves progress untouched.
        return null;
    }

    private int dp(int value) {
        // Converts dp to pixels for the current density and truncates. For example, 32 dp at
        // density 3 is 96 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
