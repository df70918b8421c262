// Stand-in for XPopup's CenterPopupView: a small working replacement, only the members this app calls.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

/** 居中弹窗：把 getImplLayoutId() 的布局放进自己里面，存在 contentView。 */
public abstract class CenterPopupView extends BasePopupView {

    protected View contentView;

    public CenterPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    @Override
    protected void addInnerContent() {
        contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        addView(contentView);
    }
}
