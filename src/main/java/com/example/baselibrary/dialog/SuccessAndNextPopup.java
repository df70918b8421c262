/*
 * Shows a level-complete dialog with a level label and a time passed in through setData, plus two
 * buttons that report to the callback given at construction. setData must run before the dialog's
 * content is built, because addInnerContent reads guanka and time only once.
 */
package com.example.baselibrary.dialog;

import android.content.Context;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import com.example.baselibrary.R;
import com.example.baselibrary.utils.OnClickCheck;
import com.lxj.xpopup.core.CenterPopupView;

public class SuccessAndNextPopup extends CenterPopupView {

    private OnClickCallBack onClickCallBack;
    private String guanka = "";
    private long time = 0;
    private Button btnAgreement;
    private Context context;

    public SuccessAndNextPopup(Context context, OnClickCallBack onClickCallBack) {
        super(context);
        this.context = context;
        this.onClickCallBack = onClickCallBack;
    }

    /**
     * Modes 1 to 4 each pick a difficulty word placed before the level, e.g. setData(3, 12, t)
     * yields "困难 12关". Any other mode leaves guanka empty.
     */
    public void setData(int mode, int level, long _time) {
        guanka = "";
        if (mode == 1) {
            guanka = String.format("简单 %d关", level);
        } else if (mode == 2) {
            guanka = String.format("普通 %d关", level);
        }
        if (mode == 3) {
            guanka = String.format("困难 %d关", level);
        }
        if (mode == 4) {
            guanka = String.format("大师 %d关", level);
        }
        time = _time;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_success;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();
        btnAgreement = contentView.findViewById(R.id.btn_agreement);
        btnAgreement.setOnClickListener(view -> {
            // The callback is skipped for a rejected double tap, but dismiss() below still runs,
            // so the dialog always closes.
            if (OnClickCheck.checkDoubleClick()) {
                if (onClickCallBack != null) {
                    onClickCallBack.onFinish();
                }
            }
            dismiss();
        });
        contentView.findViewById(R.id.btn_next).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickCallBack != null) {
                    onClickCallBack.onNext();
                }
                dismiss();
            }
        });
        TextView textView = contentView.findViewById(R.id.tv_guanka);
        textView.setText(guanka);
        Chronometer chronometer = contentView.findViewById(R.id.chronometer_haoshi);
        // A Chronometer displays elapsedRealtime() minus its base, which here works out to the
        // negation of time. For example, time = -65000 shows 01:05.
        chronometer.setBase(SystemClock.elapsedRealtime() + time);
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    public interface OnClickCallBack {
        void onFinish();

        void onNext();
    }
}
