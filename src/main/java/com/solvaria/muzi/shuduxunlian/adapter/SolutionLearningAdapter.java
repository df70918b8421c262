/*
 * Binds each SolutionLearningBean to a row by setting the title, the content text and the icon
 * resource from the bean.
 */
package com.solvaria.muzi.shuduxunlian.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvaria.muzi.shuduxunlian.bean.SolutionLearningBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import java.util.List;

public class SolutionLearningAdapter extends BaseQuickAdapter<SolutionLearningBean,BaseViewHolder> {


    public SolutionLearningAdapter(int layoutResId) {
        super(layoutResId);
    }

    public SolutionLearningAdapter(int layoutResId, @Nullable List<SolutionLearningBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, SolutionLearningBean item) {
        helper.setText(R.id.tv_title,item.getTitle());
        helper.setText(com.example.baselibrary.R.id.tv_content,item.getContent());
        helper.setImageResource(R.id.image_icon,item.getImgRes());
        // The content colour is set on every bind, so a recycled row always gets this colour back.
        helper.setTextColor(com.example.baselibrary.R.id.tv_content,getContext().getResources().getColor(com.example.resourcelibrary.R.color.theme_text_neirong));
    }
}
