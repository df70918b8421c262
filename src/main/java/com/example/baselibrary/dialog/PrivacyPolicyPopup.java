/*
 * Presents the privacy-policy consent dialog. Two buttons report agreement or refusal to a
 * callback supplied by the caller, and a text view shows the policy documents as tappable HTML
 * links. Only agreement closes the dialog, so after refusal the callback decides what happens
 * next. Both buttons do nothing until setOnPrivacyPolicyCallBack is called.
 */
package com.example.baselibrary.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import com.example.baselibrary.R;
import com.lxj.xpopup.core.CenterPopupView;

public class PrivacyPolicyPopup extends CenterPopupView {

    private TextView tv_examine;
    private OnPrivacyPolicyCallBack onPrivacyPolicyCallBack;

    public PrivacyPolicyPopup(Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_privacy_policy;
    }

    @Override
    protected void addInnerContent() {
        super.addInnerContent();

        contentView.findViewById(R.id.btn_disagree).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the agreement path, this path never calls dismiss(), so the dialog stays
                // on screen unless the callback handles it.
                if (onPrivacyPolicyCallBack != null) {
                    onPrivacyPolicyCallBack.onDisagree();
                }
            }
        });

        contentView.findViewById(R.id.btn_agreement).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onPrivacyPolicyCallBack != null) {
                    onPrivacyPolicyCallBack.onAgreement();
                    // Dismissal follows the callback and is skipped when no callback is set.
                    dismiss();
                }

            }
        });
        tv_examine = contentView.findViewById(R.id.tv_examine);
        SpannableString spannableString = new SpannableString("《数独训练APP》APP隐私政策 、《用户协议》、《儿童隐私保护声明》");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.BLUE);
        URLSpan urlSpan = new URLSpan("http://docs.example/shudu/privacyPolicy");
        spannableString.setSpan(span, 0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(urlSpan, 0, 9, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        URLSpan urlSpan1 = new URLSpan("http://docs.example/shudu/userAgreement");
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 25, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(urlSpan1, 25, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        URLSpan urlSpan2 = new URLSpan("http://docs.example/shudu/weishengnianrenbaohu");
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 25, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(urlSpan2, 25, 35, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // LinkMovementMethod is what makes the anchor tags produced by Html.fromHtml respond to
        // taps. Without it, the links render but cannot be opened.
        tv_examine.setMovementMethod(LinkMovementMethod.getInstance());
        // The text shown is this HTML, with three anchors in this order: the privacy policy, the
        // child privacy statement and the user agreement.
        tv_examine.setText(Html.fromHtml("<P><a href=\"http://site.example/shudu/privacyPolicy\">《数独训练APP》APP隐私政策</a>、<a href=\"http://site.example/shudu/weishengnianrenbaohu\">《儿童隐私保护声明》</a>、<a href=\"http://site.example/shudu/userAgreement\">《用户协议》</a></P>"));
    }

    public void setOnPrivacyPolicyCallBack(OnPrivacyPolicyCallBack onPrivacyPolicyCallBack) {
        this.onPrivacyPolicyCallBack = onPrivacyPolicyCallBack;
    }

    /**
     * Implemented by the host to act on the user's consent decision.
     */
    public interface OnPrivacyPolicyCallBack {
        void onAgreement();

        void onDisagree();
    }
}
