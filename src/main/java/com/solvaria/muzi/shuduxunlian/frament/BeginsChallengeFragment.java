/*
 * Challenge start screen in which four difficulty buttons and a continue button open a nine-grid
 * sudoku through Utils.startSudokuNine, with a difficulty from 1 to 4 and a level number. The
 * level for each difficulty comes from shared preferences and defaults to 1. The continue entry is
 * a stored "difficulty-level" string such as "2-15". On every resume the progress labels and the
 * continue card are refreshed from the same preferences. The continue timer's base comes from the
 * matching LastRecord row in LitePal.
 */
package com.solvaria.muzi.shuduxunlian.frament;

import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.solvaria.muzi.shuduxunlian.Utils;
import com.solvaria.muzi.shuduxunlian.sudu.LastRecord;
import com.example.baselibrary.CommonParameters;
import com.example.baselibrary.utils.OnClickCheck;
import com.example.baselibrary.utils.SPUtil;
import com.example.baselibrary.utils.ToastMsg;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding.FragmentBeginsChallengeBinding;

import java.util.List;

import org.litepal.LitePal;

public class BeginsChallengeFragment extends Fragment implements View.OnClickListener {

    private FragmentBeginsChallengeBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_begins_challenge, container, false);
        // Binds the inflated root to its generated binding; initView uses this binding, so it has
        // to run afterwards.
        binding = DataBindingUtil.bind(root);
        initView();
        return binding.getRoot();
    }

    private void initView() {
        binding.jixu.setOnClickListener(this);
        binding.level1.setOnClickListener(this);
        binding.level2.setOnClickListener(this);
        binding.level3.setOnClickListener(this);
        binding.level4.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {

        // A tap that the double-click check rejects does nothing.
        if (!OnClickCheck.checkDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.level1:
                // Difficulty 1 starts at the level saved for it, or at level 1 when nothing is
                // saved yet; the other three buttons follow the same rule with their own keys.
                Utils.startSudokuNine(1, (int) SPUtil.getInstance(getContext()).getData(CommonParameters.SP_JINGDU_JIANDAN, 1), getActivity());
                break;
            case R.id.level2:
                Utils.startSudokuNine(2, (int) SPUtil.getInstance(getContext()).getData(CommonParameters.SP_JINGDU_PUTONG, 1), getActivity());
                break;
            case R.id.level3:
                Utils.startSudokuNine(3, (int) SPUtil.getInstance(getContext()).getData(CommonParameters.SP_JINGDU_KUNNAN, 1), getActivity());
                break;
            case R.id.level4:
                Utils.startSudokuNine(4, (int) SPUtil.getInstance(getContext()).getData(CommonParameters.SP_JINGDU_DASHI, 1), getActivity());
                break;
            case R.id.jixu:

                // The last played entry is kept as "difficulty-level", so "3-42" opens difficulty
                // 3 at level 42.
                String jixuStr = (String) SPUtil.getInstance(getContext()).getData(CommonParameters.SP_ZUIHOU_GUANKA, "");
                if (TextUtils.isEmpty(jixuStr)) {
                    ToastMsg.show(getContext(), "还没开始哦，请选择一个难度开始");
                } else {
                    String[] split = jixuStr.split("-");
                    // A value with no dash gives one part and is ignored without a message; a
                    // non-numeric part makes Integer.parseInt throw.
                    if (split.length >= 2) {
                        Utils.startSudokuNine(Integer.parseInt(split[0]), Integer.parseInt(split[1]), getActivity());
                    }

                }

                break;
        }

    }


    @Override
    public void onResume() {
        // Refreshing here rather than in onCreateView updates the labels after the user returns
        // from a game.
        super.onResume();
        showJingDu();
    }

    private void showJingDu() {
        int jiandan = (int) SPUtil.getInstance(getContext()).getData(CommonParameters.SP_JINGDU_JIANDAN, 1);
        // Each label reads "关卡 current/20000", using the saved level or 1.
        binding.tvJiandanjingdu.setText(String.format("关卡 %d/%s", jiandan, "20000"));
        int putong = (int) SPUtil.getInstance(getContext()).getData(CommonParameters.SP_JINGDU_PUTONG, 1);
        binding.tvPutongjingdu.setText(String.format("关卡 %d/%s", putong, "20000"));
        int kunnan = (int) SPUtil.getInstance(getContext()).getData(CommonParameters.SP_JINGDU_KUNNAN, 1);
        binding.tvKunnanjingdu.setText(String.format("关卡 %d/%s", kunnan, "20000"));
        int dashi = (int) SPUtil.getInstance(getContext()).getData(CommonParameters.SP_JINGDU_DASHI, 1);
        binding.tvDashijingdu.setText(String.format("关卡 %d/%s", dashi, "20000"));

        String jixuStr = (String) SPUtil.getInstance(getContext()).getData(CommonParameters.SP_ZUIHOU_GUANKA, "");
        if (!TextUtils.isEmpty(jixuStr)) {
            String[] split = jixuStr.split("-");
            if (split.length >= 2) {
                int level = Integer.parseInt(split[0]);
                Integer.parseInt(split[1]);
                // Difficulty codes 1 to 4 map to the four names; any other code leaves the
                // previous text in place.
                if (level == 1) {
                    binding.tvJixunandu.setText("简单");
                } else if (level == 2) {
                    binding.tvJixunandu.setText("普通");
                } else if (level == 3) {
                    binding.tvJixunandu.setText("困难");
                } else if (level == 4) {
                    binding.tvJixunandu.setText("大师");
                }
                binding.jixuGuanshu.setText(String.format("关卡 %s/%s", split[1], "20000"));
                // Looks up records whose mType and jingdu match both parts of the saved string.
                // Only the first match sets the timer base, and with no match the timer keeps its
                // previous base.
                List<LastRecord> lastRecordList = LitePal.where("mType=? and jingdu=?", split[0], split[1]).find(LastRecord.class);
                if (null!=lastRecordList&&lastRecordList.size()>0){
                    binding.jixuHaoshi.setBase(SystemClock.elapsedRealtime() + lastRecordList.get(0).getUsedTime());
                }

            }

        }
    }
}
