// Stand-in for XPopup's XPopup and its Builder: a small working replacement, only the members this app calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class XPopup {

    /**
     * 收集弹窗的设置，asCustom 时交给弹窗。
     * moveUpToKeyboard、hasStatusBar、navigationBarColor 只被接受，不影响显示。
     */
    public static class Builder {
        private final Context context;
        private boolean dismissOnTouchOutside = true;
        private int popupWidth = 0;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder moveUpToKeyboard(boolean moveUpToKeyboard) {
            return this;
        }

        public Builder hasStatusBar(boolean hasStatusBar) {
            return this;
        }

        /** 弹窗宽度（px），0 表示 WRAP_CONTENT。 */
        public Builder popupWidth(int popupWidth) {
            this.popupWidth = popupWidth;
            return this;
        }

        public Builder navigationBarColor(int navigationBarColor) {
            return this;
        }

        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.setup(context, dismissOnTouchOutside, popupWidth);
            return popupView;
        }
    }
}
