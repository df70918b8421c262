/*
 * Level-selection screen: the intent's "type" extra chooses the title, and a five-column vertical
 * grid shows 3000 level entries through GridRecyclerAdapter. The back image closes the screen.
 */
package com.solvaria.muzi.shuduxunlian.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvaria.muzi.shuduxunlian.adapter.GridRecyclerAdapter;
import com.solvaria.muzi.shuduxunlian.adapter.SuDuAdapter;
import com.solvaria.muzi.shuduxunlian.bean.ShuDuBean;
import com.example.baselibrary.BaseActivity;
import com.example.baselibrary.widgets.MyDividerItem;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding.ActivityGuangKaBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 关卡选择页
 */
public class GuangKaActivity extends BaseActivity {


    private ActivityGuangKaBinding binding;
    private SuDuAdapter suDuAdapter;
    private List<ShuDuBean> shuDuBeanList;

    /**
     * Default 1 is used when the extra is missing; a type outside 1 to 4 matches no case, so the
     * layout's own title stays.
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_guang_ka);

        type = getIntent().getIntExtra("type", 1);

        initView();
    }

    private void initView() {

        switch (type) {
            case 1:
                binding.tvTitle.setText("简单关卡");

                break;
            case 2:
                binding.tvTitle.setText("普通关卡");
                break;
            case 3:
                binding.tvTitle.setText("困难关卡");

                break;
            case 4:
                binding.tvTitle.setText("地狱关卡");
                break;
        }

        binding.imageFanhui.setOnClickListener(view -> {
            finish();
        });

        shuDuBeanList = new ArrayList<>();
        // All 3000 default-constructed ShuDuBean items are built up front, before the adapter
        // receives the list.
        for (int i = 0; i < 3000; i++) {
            shuDuBeanList.add(new ShuDuBean());
        }

        // The 5 and 26 values passed here repeat the grid span count and the MyDividerItem spacing
        // set on the next two lines.
        GridRecyclerAdapter adapter = new GridRecyclerAdapter(this, 5, 26, 26);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this, 5, RecyclerView.VERTICAL, false));
        binding.recyclerView.addItemDecoration(new MyDividerItem(26, 26));
        binding.recyclerView.setAdapter(adapter);
        adapter.setData(shuDuBeanList);
        adapter.setOnItemClick(new GridRecyclerAdapter.OnItemClick() {
            @Override
            public void onItemClick(int position) {


            }
        });

    }
}
