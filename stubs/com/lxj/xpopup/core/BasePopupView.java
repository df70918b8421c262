// Stand-in for XPopup's BasePopupView: a small working replacement, only the members this app calls.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 弹窗本身。show() 把一层全屏半透明遮罩加到 Activity 的 decor view 上，弹窗居中放在遮罩里：
 * decor view -> 遮罩 (FrameLayout) -> 本弹窗 -> 内容。
 */
public class BasePopupView extends FrameLayout {

    private static final int DIM_COLOR = 0x80000000;

    private Context hostContext;
    private boolean dismissOnTouchOutside = true;
    private int popupWidth = 0;

    private boolean contentAdded = false;
    private boolean showing = false;
    private FrameLayout overlay;
    private ViewGroup decorView;

    public BasePopupView(Context context) {
        super(context);
        // 吃掉弹窗上的点击，不让它落到遮罩上
        setClickable(true);
    }

    /** Builder 调用：宿主 context、点外部是否关闭、宽度（px，0 为 WRAP_CONTENT）。 */
    public void setup(Context hostContext, boolean dismissOnTouchOutside, int popupWidth) {
        this.hostContext = hostContext;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.popupWidth = popupWidth;
    }

    public void show() {
        if (showing) {
            return;
        }
        Activity activity = findActivity(hostContext != null ? hostContext : getContext());
        if (activity == null) {
            return;
        }
        if (!contentAdded) {
            contentAdded = true;
            addInnerContent();
        }

        overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(DIM_COLOR);
        overlay.setClickable(true);
        overlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dismissOnTouchOutside) {
                    dismiss();
                }
            }
        });

        int width = popupWidth > 0 ? popupWidth : LayoutParams.WRAP_CONTENT;
        overlay.addView(this, new LayoutParams(width, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        decorView = (ViewGroup) activity.getWindow().getDecorView();
        decorView.addView(overlay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        decorView.removeView(overlay);
        overlay.removeView(this);
        overlay = null;
        decorView = null;
        onDismiss();
    }

    /** 第一次 show() 时调用一次，子类在这里建内容。 */
    protected void addInnerContent() {
    }

    /** 每次 dismiss() 后调用一次。 */
    protected void onDismiss() {
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
