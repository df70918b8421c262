/*
 * Fills one history row per LastRecord with a chronometer base derived from the record's used
 * time, the start time text, a difficulty name joined with the level number, and a finished or
 * unfinished tag. Unfinished records get a red tag and a visible image. Finished ones use the
 * content text colour and hide the image while keeping its space.
 */
package com.solvaria.muzi.shuduxunlian.adapter;

import android.os.SystemClock;
import android.view.View;
import android.widget.Chronometer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.solvaria.muzi.shuduxunlian.sudu.LastRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import org.litepal.R;

public class HistoryAdapter extends BaseQuickAdapter<LastRecord,BaseViewHolder> {


    public HistoryAdapter(int layoutResId) {
        super(layoutResId);
    }

    public HistoryAdapter(int layoutResId, @Nullable List<LastRecord> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, LastRecord item) {

        Chronometer chronometer = helper.findView(R.id.chronometer);
        // The base is the current elapsed-realtime clock plus the stored used time, so the shown
        // value depends on that offset.
        chronometer.setBase(SystemClock.elapsedRealtime() + item.getUsedTime());
        helper.setText(com.syvinix.solvaria.guduyueguang.shuduxunlian.R.id.starttime, item.getCreateTime());

        // Types outside 1 to 4 leave the name empty, which gives a label such as "·12".
        String levelRes = "";
        if (item.getmType() == 1) {
            levelRes = "简单";
        } else if (item.getmType() == 2) {
            levelRes = "普通";
        } else if (item.getmType() == 3) {
            levelRes = "困难";
        } else if (item.getmType() == 4) {
            levelRes = "大师";
        }
        helper.setText(com.syvinix.solvaria.guduyueguang.shuduxunlian.R.id.tv_level, levelRes + "·" + item.getJingdu());

        // Only a success value of 0 counts as unfinished here, and any other value shows the
        // finished tag.
        if (item.getSucess() == 0) {
            helper.setText(com.syvinix.solvaria.guduyueguang.shuduxunlian.R.id.tv_state, "(未完成)");
            helper.setTextColor(com.syvinix.solvaria.guduyueguang.shuduxunlian.R.id.tv_state,getContext().getResources().getColor(com.example.resourcelibrary.R.color.red));
        } else {
            helper.setText(com.syvinix.solvaria.guduyueguang.shuduxunlian.R.id.tv_state, "(已完成)");
            helper.setTextColor(com.syvinix.solvaria.guduyueguang.shuduxunlian.R.id.tv_state,getContext().getResources().getColor(com.example.resourcelibrary.R.color.theme_text_neirong));
        }

        // This check tests for exactly 1, so a success value other than 0 or 1 shows the finished
        // tag but keeps the image visible.
        if (item.getSucess() == 1) {
            helper.getView(R.id.image).setVisibility(View.INVISIBLE);
        } else {
            helper.getView(R.id.image).setVisibility(View.VISIBLE);
        }
    }
}
