/*
 * Hosts the main screen: four tab fragments are built once in onCreate, kept in mFragments in
 * bottom-bar order, and swapped into the nav_host_fragment container by switchFragment whenever a
 * navigation item is selected. After showing the first tab, onCreate asks the server for the
 * latest version; the reply's ad flag is saved through SPUtil, and an UpdatePopup opens when the
 * installed version code is lower. Back presses are intercepted so the activity only finishes on a
 * second press within two seconds.
 */
package com.solvaria.muzi.shuduxunlian;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.solvaria.muzi.shuduxunlian.frament.BeginsChallengeFragment;
import com.solvaria.muzi.shuduxunlian.frament.SettingFragment;
import com.solvaria.muzi.shuduxunlian.frament.SolutionLearningFragment;
import com.solvaria.muzi.shuduxunlian.frament.ViewHistoryFragment;
import com.efs.sdk.base.core.util.NetworkUtil;
import com.example.baselibrary.BaseActivity;
import com.example.baselibrary.CommonParameters;
import com.example.baselibrary.bean.VersionInforBean;
import com.example.baselibrary.dialog.UpdatePopup;
import com.example.baselibrary.http.HttpCallBack;
import com.example.baselibrary.http.HttpImpl;
import com.example.baselibrary.utils.DisplayUtil;
import com.example.baselibrary.utils.SPUtil;
import com.example.baselibrary.utils.ToastMsg;
import com.example.baselibrary.utils.VersionUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lxj.xpopup.XPopup;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

/**
 * 主界面
 */
public class MainActivity extends BaseActivity {

    /**
     * Order matters: switchFragment maps navigation_test1 to navigation_test4 onto indices 0 to 3,
     * and onCreate shows index 0 first.
     */
    private List<Fragment> mFragments = new ArrayList<>();

    //开始挑战，解题学习，查看历史，设置
    private BeginsChallengeFragment beginsChallengeFragment;
    private SolutionLearningFragment solutionLearningFragment;
    private ViewHistoryFragment viewHistoryFragment;
    private SettingFragment settingFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Each fragment is created once per activity instance, and the same object is handed to
        // replace() every time its tab is chosen again.
        beginsChallengeFragment = new BeginsChallengeFragment();
        solutionLearningFragment = new SolutionLearningFragment();
        viewHistoryFragment = new ViewHistoryFragment();
        settingFragment = new SettingFragment();

        BottomNavigationView navView = findViewById(R.id.nav_view);

        mFragments.add(beginsChallengeFragment);
        mFragments.add(solutionLearningFragment);
        mFragments.add(viewHistoryFragment);
        mFragments.add(settingFragment);

        // A null tint list keeps the icons' own drawable colours instead of the bar's default
        // selection tint.
        navView.setItemIconTintList(null);
        // Returning true marks the tapped item as selected, so the bar highlights it as well as
        // switching the content.
        navView.setOnNavigationItemSelectedListener(item -> {
            switchFragment(item.getItemId());
            return true;
        });

        //默认开始挑战界面
        getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, mFragments.get(0)).commit();

        // Runs after the first tab's transaction is committed, so an update popup, if any, appears
        // over that tab.
        getLastVersion();
    }


    /**
     * 获取最新版本信息，并在有新版本时，弹出UpdatePopup
     */
    private void getLastVersion() {
        // Without a connection nothing is requested and no retry is scheduled, so the stored ad
        // flag keeps its previous value.
        if (NetworkUtil.isConnected(this)) {
            // A per-install identifier sent with the request: when none is stored, the current
            // time in milliseconds is turned into a decimal string, saved, and reused on later
            // launches.
            String virtualNumber = (String) SPUtil.getInstance(this).getData(CommonParameters.SP_KEY_LOGIN_VIRTUAL_NUMBER, "");
            if (TextUtils.isEmpty(virtualNumber)) {
                virtualNumber = System.currentTimeMillis() + "";
                SPUtil.getInstance(this).setData(CommonParameters.SP_KEY_LOGIN_VIRTUAL_NUMBER, virtualNumber);
            }
            HttpImpl.getLatestVersion(new HttpCallBack<VersionInforBean>() {
                @Override
                public void onError(ApiException e) {
                    // Failures are only logged; no popup is shown and the ad flag stays unchanged.
                    Log.e("solvaria1", e.getMessage());
                }

                @Override
                public void onSuccess(VersionInforBean bean) {
                    // A null reply is ignored, so neither the ad flag nor the update check is
                    // touched.
                    if (bean != null) {
                        int versionCode = VersionUtils.getVersionCode(MainActivity.this);
                        Log.e("solvaria1", bean.toString());
                        //保存广告开启状态
                        SPUtil.getInstance(MainActivity.this).setData(CommonParameters.SP_AD_OPEN, bean.getVersion_information_type());
                        //升级新版本
                        if (versionCode < bean.getVersion_code()) {
                            UpdatePopup updatePopup = new UpdatePopup(MainActivity.this, bean);
                            // The popup cannot be dismissed by tapping outside it, and its width
                            // is 90% of the screen width, e.g. 1080 px wide gives 972 px.
                            XPopup.Builder builder = new XPopup.Builder(MainActivity.this)
                                    .dismissOnTouchOutside(false)
                                    .moveUpToKeyboard(true)
                                    .hasStatusBar(false)
                                    .popupWidth((int) (0.9 * DisplayUtil.getDisplayWidthInPx(MainActivity.this)))
                                    .navigationBarColor(getResources().getColor(com.bytedance.sdk.openadsdk.R.color.black));
                            builder.asCustom(updatePopup).show();
                        }
                    }
                }
            }, virtualNumber, VersionUtils.getVersionName(this));
        }

    }


    /**
     * 切换页面
     *
     * @param itemId 按钮
     */
    private void switchFragment(int itemId) {
        // Any item id outside the four cases leaves fragment null, so the current tab stays as it
        // is.
        Fragment fragment = null;
        switch (itemId) {
            case R.id.navigation_test1:
                fragment = mFragments.get(0);
                break;
            case R.id.navigation_test2:
                fragment = mFragments.get(1);
                break;
            case R.id.navigation_test3:
                fragment = mFragments.get(2);
                break;
            case R.id.navigation_test4:
                fragment = mFragments.get(3);
                break;
        }

        if (fragment != null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.nav_host_fragment, fragment).commit();
        }
    }

    /**
     * Time of the last back press that showed the hint; starting at 0 makes the first press always
     * exceed the 2000 ms gap.
     */
    private long lastKeyDown = 0;

    /**
     * 再按一次退出应用
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at time t shows the hint; another at t+1500 gives 1500, not over
            // 2000, so the activity finishes; one at t+2500 shows the hint again and restarts the
            // window.
            if (System.currentTimeMillis() - lastKeyDown > 2000) {
                ToastMsg.toastShow(this, "再按一次退出应用");
                lastKeyDown = System.currentTimeMillis();
                return true;
            } else {
                // After finish() the event still goes on to super.onKeyDown below.
                finish();
            }
        }
        // Keys other than back take the default handling untouched.
        return super.onKeyDown(keyCode, event);
    }
}
