/*
 * Quick adapter over ShuDuBean rows whose convert writes nothing, so each row shows its layout as
 * inflated.
 */
package com.solvaria.muzi.shuduxunlian.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvaria.muzi.shuduxunlian.bean.ShuDuBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SuDuAdapter extends BaseQuickAdapter<ShuDuBean, BaseViewHolder> {


    public SuDuAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SuDuAdapter(int layoutResId, @Nullable List<ShuDuBean> data) {
        super(layoutResId, data);
    }

    /**
     * Left empty, so no field of the item reaches the row's views.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, ShuDuBean item) {
    } 
}
