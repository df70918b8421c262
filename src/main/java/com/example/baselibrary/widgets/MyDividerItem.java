/*
 * Sets each grid item's margins so that every column gives up the same share of the spacing and
 * all gutters, inner and outer, are equal.
 */
package com.example.baselibrary.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格间距：列与列之间和左右两边都是 leftRight，行与行之间（以及首行之上）是 topBottom。
 * 每格左右间距合计 leftRight * (spanCount + 1) / spanCount，与
 * GridRecyclerAdapter 里的格子边长 (屏宽 - leftRight * (spanCount + 1)) / spanCount 相合。
 */
public class MyDividerItem extends RecyclerView.ItemDecoration {

    private final int leftRight;
    private final int topBottom;

    public MyDividerItem(int leftRight, int topBottom) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Any layout manager other than GridLayoutManager is treated as one column, which gives
        // each item leftRight on both sides.
        int spanCount = 1;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // An item with no adapter position keeps outRect as it was passed in.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Worked example with spanCount 3 and leftRight 30: column 0 gets 30 left and 10 right,
        // column 1 gets 20 and 20, and column 2 gets 10 and 30. Every inner gap is then 10 + 20 =
        // 30, and each item gives up 40. Integer division rounds when leftRight is not a multiple
        // of spanCount.
        int column = position % spanCount;
        outRect.left = leftRight - column * leftRight / spanCount;
        outRect.right = (column + 1) * leftRight / spanCount;
        // Only positions in the first row get the top gap. Later rows rely on the bottom gap of
        // the row above.
        outRect.top = position < spanCount ? topBottom : 0;
        outRect.bottom = topBottom;
    }
}
