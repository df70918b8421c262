/*
 * Stand-in for AppUpdate's NumberProgressBar: a small working replacement, only the members this app calls.
 */
package com.azhon.appupdate.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 进度条: 已完成部分, "N%" 文字, 未完成部分, 从左到右画在一行.
 */
public class NumberProgressBar extends View {

    private static final int REACHED_COLOR = Color.parseColor("#FF3D8BFF");
    private static final int UNREACHED_COLOR = Color.parseColor("#FFCCCCCC");

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float barHeight;
    private final float textGap;

    private int progress;

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        barHeight = 2 * density;
        textGap = 3 * density;
        textPaint.setColor(REACHED_COLOR);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
    }

    /**
     * @param percent 0..100
     */
    public void setProgress(int percent) {
        // Values out of range are clamped here to 0 or 100; the library's bar ignores a value
        // outside 0 to its max and keeps the old progress.
        progress = Math.max(0, Math.min(100, percent));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float content = Math.max(fm.descent - fm.ascent, barHeight);
        int wanted = (int) Math.ceil(content) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        String text = progress + "%";
        float textWidth = textPaint.measureText(text);
        // 文字跟在已完成部分后面
        float space = Math.max(0, right - left - textWidth - 2 * textGap);
        float reachedEnd = left + space * progress / 100f;
        float textStart = reachedEnd + (progress > 0 ? textGap : 0);
        float unreachedStart = textStart + textWidth + textGap;

        if (reachedEnd > left) {
            barPaint.setColor(REACHED_COLOR);
            canvas.drawRect(left, centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, barPaint);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(text, textStart, centerY - (fm.ascent + fm.descent) / 2, textPaint);
        if (unreachedStart < right) {
            barPaint.setColor(UNREACHED_COLOR);
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, right, centerY + barHeight / 2, barPaint);
        }
    }
}
