/*
 * Settings screen that shows the installed version name with a "v" prefix and a back button. Two
 * public methods that take the clicked View open XPopup dialogs, one for the privacy policy and
 * one for feedback, each 80% of the screen width and not closable by tapping outside.
 */
package com.solvaria.muzi.shuduxunlian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.baselibrary.BaseActivity;
import com.example.baselibrary.dialog.FeedbackPopup;
import com.example.baselibrary.dialog.PrivacyPolicyPopup;
import com.example.baselibrary.utils.DisplayUtil;
import com.example.baselibrary.utils.OnClickCheck;
import com.example.baselibrary.utils.VersionUtils;
import com.lxj.xpopup.XPopup;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        TextView tv_version = findViewById(R.id.tv_version);
        // Example: a version name of 1.2.0 shows as v1.2.0.
        tv_version.setText("v" + VersionUtils.getVersionName(this));
        findViewById(R.id.image_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 隐私政策弹窗
     */
    public void showPrivacyPolicyPopup(View view) {
        PrivacyPolicyPopup privacyPolicyPopup = new PrivacyPolicyPopup(this);
        // Both callbacks are empty, so this activity changes no stored consent; the dialog only
        // displays the policy here.
        privacyPolicyPopup.setOnPrivacyPolicyCallBack(new PrivacyPolicyPopup.OnPrivacyPolicyCallBack() {
            @Override
            public void onAgreement() {

            }

            @Override
            public void onDisagree() {

            }
        });
        // The width is 0.8 of the screen width, e.g. 1080 px gives 864 px; a black navigation bar
        // is set from the ad SDK's colour resource.
        XPopup.Builder builder = new XPopup.Builder(this)
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(true)
                .hasStatusBar(false)
                .popupWidth((int) (0.8 * DisplayUtil.getDisplayWidthInPx(this)))
                .navigationBarColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black));
        builder.asCustom(privacyPolicyPopup).show();
    }

    /**
     * 打开意见反馈弹窗
     */
    public void feedback(View view) {
        // The feedback dialog opens only when OnClickCheck.checkDoubleClick() returns true, so a
        // tap it rejects does nothing.
        if (OnClickCheck.checkDoubleClick()) {
            FeedbackPopup feedbackPopup = new FeedbackPopup(this);
            XPopup.Builder builder = new XPopup.Builder(this)
                    .dismissOnTouchOutside(false)
                    .moveUpToKeyboard(true)
                    .hasStatusBar(false)
                    .popupWidth((int) (0.8 * DisplayUtil.getDisplayWidthInPx(this)))
                    .navigationBarColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black));
            builder.asCustom(feedbackPopup).show();
        }
    }


}
