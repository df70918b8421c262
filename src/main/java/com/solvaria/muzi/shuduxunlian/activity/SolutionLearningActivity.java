/*
 * Shows one solution-technique page chosen by the intent's "position" extra, and five seconds
 * after creation may start a rewarded ad through StateUtils. The ad starts only when
 * StateUtils.adOpenState is true and the stored SP_AD_OPEN_04 value is not 1. The back image
 * finishes the activity.
 */
package com.solvaria.muzi.shuduxunlian.activity;

import android.os.Bundle;
import android.view.View;

import com.solvaria.muzi.shuduxunlian.frament.StateUtils;
import com.example.baselibrary.BaseActivity;
import com.example.baselibrary.CommonParameters;
import com.example.baselibrary.utils.SPUtil;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

/**
 * 解题技巧学习页面，停留5秒后播放激励广告
 */
public class SolutionLearningActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Position 2 uses layout 02, positions 3 to 12 use the layout numbered one higher (e.g. 5
        // uses 06, 12 uses 13), and position 1, a missing extra or any other value uses 01.
        int position = getIntent().getIntExtra("position", 1);
        switch (position) {
            case 2:
                setContentView(R.layout.activity_solution_learning_02);
                break;
            case 3:
                setContentView(R.layout.activity_solution_learning_04);
                break;
            case 4:
                setContentView(R.layout.activity_solution_learning_05);
                break;
            case 5:
                setContentView(R.layout.activity_solution_learning_06);
                break;
            case 6:
                setContentView(R.layout.activity_solution_learning_07);
                break;
            case 7:
                setContentView(R.layout.activity_solution_learning_08);
                break;
            case 8:
                setContentView(R.layout.activity_solution_learning_09);
                break;
            case 9:
                setContentView(R.layout.activity_solution_learning_10);
                break;
            case 10:
                setContentView(R.layout.activity_solution_learning_11);
                break;
            case 11:
                setContentView(R.layout.activity_solution_learning_12);
                break;
            case 12:
                setContentView(R.layout.activity_solution_learning_13);
                break;
            default:
                setContentView(R.layout.activity_solution_learning_01);
                break;
        }


        // The delayed check is posted on the back image, so it is only scheduled when the chosen
        // layout has that view, and it runs on the UI thread after 5000 ms.
        if (findViewById(R.id.image_fanhui) != null) {
            findViewById(R.id.image_fanhui).postDelayed(new Runnable() {
                @Override
                public void run() {
                    //广告开启，且sud_sp_ad_open_04不为1时，播放激励广告
                    if (StateUtils.adOpenState(SolutionLearningActivity.this) && (int) SPUtil.getInstance(SolutionLearningActivity.this).getData(CommonParameters.SP_AD_OPEN_04, 0) != 1) {
                        // The 04 reward variant is used, matching the SP_AD_OPEN_04 switch checked
                        // just above.
                        StateUtils.startAdMediationReward04(SolutionLearningActivity.this);
                    }
                }
            }, 5000);
        }

        findViewById(R.id.image_fanhui).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
