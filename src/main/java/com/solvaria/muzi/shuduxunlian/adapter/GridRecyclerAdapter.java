/*
 * Shows a grid of square, numbered cells, one per item of the list given to setData, and passes
 * taps to an optional OnItemClick listener. Each cell's side is worked out from the host
 * activity's screen width, the column count and the horizontal gap passed to the constructor. The
 * label's text size shrinks as the number gets longer. The items are only counted, and a cell's
 * label is its position plus one.
 */
package com.solvaria.muzi.shuduxunlian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solvaria.muzi.shuduxunlian.bean.ShuDuBean;
import com.example.baselibrary.BaseActivity;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import java.util.List;

public class GridRecyclerAdapter extends RecyclerView.Adapter<GridRecyclerAdapter.ViewHolder> {


    private BaseActivity activity;
    private final LayoutInflater mInflater;
    private List<ShuDuBean> shuDuBeanList;
    /**
     * Column count; it divides the width left after the gaps, so it must not be zero.
     */
    private int spanCount;
    private int leftRight;
    private int topBottom;

    public GridRecyclerAdapter(BaseActivity activity, int spanCount, int leftRight, int topBottom) {
        this.activity = activity;
        this.spanCount = spanCount;
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        mInflater = LayoutInflater.from(activity);
    }

    /**
     * Replaces the list reference and redraws every cell; passing null leaves the grid empty.
     */
    public void setData(List<ShuDuBean> shuDuBeanList) {
        this.shuDuBeanList = shuDuBeanList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GridRecyclerAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        return new GridRecyclerAdapter.ViewHolder(mInflater.inflate(R.layout.item_sudu_guangka, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GridRecyclerAdapter.ViewHolder holder, int position) {

        // Side length in pixels is the screen width minus spanCount + 1 gaps, split between the
        // columns with integer division, e.g. (1080 - 20 × 5) / 4 = 245.
        int count = (activity.getScreenWidth() - leftRight * (spanCount + 1)) / spanCount;
        ViewGroup.LayoutParams layoutParams = holder.parentLine.getLayoutParams();

        layoutParams.width = count;
        layoutParams.height = count;
        holder.parentLine.setLayoutParams(layoutParams);

        holder.tvIndex.setText((position + 1) + "");
        // Positions 0 to 99 show labels up to 100 and get the largest text, side / 6 (245 / 6 =
        // 40); larger numbers get side / 7 or side / 8.
        if (position < 100) {
            holder.tvIndex.setTextSize(count / 6);
        } else if (position < 1000) {
            holder.tvIndex.setTextSize(count / 7);
        } else {
            holder.tvIndex.setTextSize(count / 8);
        }

        holder.parentLine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemClick) {
                    // Reads the holder's position when the tap happens rather than the position
                    // passed to this bind.
                    onItemClick.onItemClick(holder.getPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == shuDuBeanList ? 0 : shuDuBeanList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public RelativeLayout parentLine;
        public TextView       tvIndex;

        public ViewHolder(View view) {
            super(view);
            parentLine = view.findViewById(R.id.parent_line);
            tvIndex = view.findViewById(R.id.tv_index);

        }
    }

    /**
     * Stays null until setOnItemClick is called, and until then taps are ignored.
     */
    private OnItemClick onItemClick;

    public void setOnItemClick(OnItemClick onItemClick) {
        this.onItemClick = onItemClick;
    }

    public OnItemClick getOnItemClick() {
        return onItemClick;
    }

    public interface OnItemClick {
        void onItemClick(int index);
    }
}
