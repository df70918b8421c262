/*
 * Settings screen that shows the app version and wires five rows to handlers, each guarded by the
 * double-click check. The support row opens a feedback popup only when the network is connected.
 * The privacy-policy and user-agreement rows both open the same privacy popup, and its answer is
 * saved to shared preferences. Two ad rows call StateUtils with the host activity. onResume
 * decides on each return whether those rows show, using StateUtils.adOpenState and a stored flag
 * for the card.
 */
package com.solvaria.muzi.shuduxunlian.frament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.efs.sdk.base.core.util.NetworkUtil;
import com.example.baselibrary.CommonParameters;
import com.example.baselibrary.dialog.FeedbackPopup;
import com.example.baselibrary.dialog.PrivacyPolicyPopup;
import com.example.baselibrary.utils.DisplayUtil;
import com.example.baselibrary.utils.OnClickCheck;
import com.example.baselibrary.utils.SPUtil;
import com.example.baselibrary.utils.ToastMsg;
import com.example.baselibrary.utils.VersionUtils;
import com.lxj.xpopup.XPopup;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding.FragmentSettingBinding;

public class SettingFragment extends Fragment {

    private FragmentSettingBinding fragmentSettingBinding;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        fragmentSettingBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_setting, container, false);
        // The version name gets a "v" prefix, e.g. "v1.2.0" for a version name of "1.2.0".
        fragmentSettingBinding.tvVersion.setText("v" + VersionUtils.getVersionName(getContext()));
        initView();
        return fragmentSettingBinding.getRoot();
    }

    /**
     * Every handler returns early when OnClickCheck.checkDoubleClick is false, so a rejected tap
     * does nothing.
     */
    private void initView() {
        fragmentSettingBinding.lineZhichi.setOnClickListener(view -> {
            if (!OnClickCheck.checkDoubleClick()) {
                return;
            }
            feedback();
        });

        fragmentSettingBinding.lineYinsizhengce.setOnClickListener(view -> {
            if (!OnClickCheck.checkDoubleClick()) {
                return;
            }
            showPrivacyPolicyPopup();
        });
        // This row opens the same privacy popup as the row above.
        fragmentSettingBinding.lineYonghuxueyi.setOnClickListener(view -> {
            if (!OnClickCheck.checkDoubleClick()) {
                return;
            }
            showPrivacyPolicyPopup();
        });
        fragmentSettingBinding.lineGuankanzhichi.setOnClickListener(view -> {
            if (!OnClickCheck.checkDoubleClick()) {
                return;
            }

            StateUtils.startAdMediationReward03(getActivity());
        });
        fragmentSettingBinding.cardview.setOnClickListener(view -> {
            if (!OnClickCheck.checkDoubleClick()) {
                return;
            }

            StateUtils.startAdMediationReward02(getActivity());
        });
    }

    public void showPrivacyPolicyPopup() {
        PrivacyPolicyPopup popup = new PrivacyPolicyPopup(getContext());

        popup.setOnPrivacyPolicyCallBack(new PrivacyPolicyPopup.OnPrivacyPolicyCallBack() {
            @Override
            public void onAgreement() {
                // Agreeing only stores true under the privacy key and leaves the screen open.
                SPUtil.getInstance(getContext()).setData(CommonParameters.SP_KEY_AGREE_PRIVACY_POLICY, true);
            }

            @Override
            public void onDisagree() {
                // Disagreeing stores false and then finishes the host activity, which leaves this
                // screen.
                SPUtil.getInstance(getContext()).setData(CommonParameters.SP_KEY_AGREE_PRIVACY_POLICY, false);
                getActivity().finish();
            }
        });


        // The popup cannot be closed by tapping outside, so the user must pick an answer; its
        // width is 80% of the display, e.g. 864 px on a 1080 px display.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(true)
                .hasStatusBar(false)
                .popupWidth((int) (DisplayUtil.getDisplayWidthInPx(getContext()) * 0.8))
                .navigationBarColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black))
                .asCustom(popup)
                .show();

    }


    public void feedback() {
        // With no connection a toast asks the user to check the network, and no popup is built.
        if (!NetworkUtil.isConnected(getContext())) {
            ToastMsg.toastShow(getContext(), "请先检查网络");
            return;
        }
        FeedbackPopup popup = new FeedbackPopup(getContext());

        // Same builder settings as the privacy popup but at 90% of the display width, e.g. 972 px
        // on a 1080 px display.
        new XPopup.Builder(getContext())
                .dismissOnTouchOutside(false)
                .moveUpToKeyboard(true)
                .hasStatusBar(false)
                .popupWidth((int) (DisplayUtil.getDisplayWidthInPx(getContext()) * 0.9))
                .navigationBarColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black))
                .asCustom(popup)
                .show();

    }

    @Override
    public void onResume() {
        // This runs on every resume, so the ad rows follow the current ad state and stored flag.
        super.onResume();
        //读取广告数据
        if (StateUtils.adOpenState(getContext())) {
            fragmentSettingBinding.lineGuankanzhichi.setVisibility(View.VISIBLE);
            // A stored value of 1 hides the card; 0, the default when nothing is stored, or any
            // other value shows it.
            int hasClicked_02 = (int) SPUtil.getInstance(getContext()).getData(CommonParameters.SP_AD_OPEN_02, 0);
            if (hasClicked_02 == 1) {
                fragmentSettingBinding.cardview.setVisibility(View.GONE);
            } else {
                fragmentSettingBinding.cardview.setVisibility(View.VISIBLE);
            }
        } else {
            // When ads are off, both ad rows are removed from the layout.
            fragmentSettingBinding.lineGuankanzhichi.setVisibility(View.GONE);
            fragmentSettingBinding.cardview.setVisibility(View.GONE);
        }
    }
}
