/*
 * Shows a fixed list of twelve Sudoku solving techniques, each with a title, a description and a
 * drawable, in a vertical RecyclerView, and opens SolutionLearningActivity for the entry the user
 * taps. onCreateView inflates the layout and looks up the RecyclerView, then initView builds the
 * list, attaches the adapter and registers the click listener. The list is rebuilt each time the
 * view is created, and the tapped entry is passed on as a one-based number under the "position"
 * extra.
 */
package com.solvaria.muzi.shuduxunlian.frament;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvaria.muzi.shuduxunlian.activity.SolutionLearningActivity;
import com.solvaria.muzi.shuduxunlian.adapter.SolutionLearningAdapter;
import com.solvaria.muzi.shuduxunlian.bean.SolutionLearningBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 数独解法学习
 */
public class SolutionLearningFragment extends Fragment {

    /**
     * Assigned in onCreateView before initView runs; initView uses it directly, so it must not be
     * null by then.
     */
    private RecyclerView recyclerView;

    /**
     * A new adapter is created on every view creation, replacing any earlier one.
     */
    private SolutionLearningAdapter solutionLearningAdapter;


    public SolutionLearningFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_solution_learning, container, false);
        // This lookup has to happen before initView, which sets the layout manager and adapter on
        // this view.
        recyclerView=view.findViewById(R.id.recyclerView);
        initView();
        return view;
    }

    private void initView(){
        // The order of these entries matters: an entry's index becomes the number sent to
        // SolutionLearningActivity, so reordering or inserting entries changes which page each tap
        // opens.
        List<SolutionLearningBean> list=new ArrayList<>();
        list.add(new SolutionLearningBean("1、唯一解法","当某、列、宫已填数字的格子达到8个那么该行、列、宫剩余格子能填的数字就只能剩下那个还没出现过的数字了，成为行唯一解。", com.example.resourcelibrary.R.drawable.icon_a1));
        list.add(new SolutionLearningBean("2、基础摒除法","基础摒除法可以分为行摒除法、列摒除法、宫摒除法。就是利用1~9的数字在每行/列/宫都只能出现一次的规则进行解题的方法。找到了某数在某行/列/宫可填入的位置只剩一个的情形，即找到了该数在该行/列宫中的填入位置。利用基础摒除法解题的过程需要综合用到行摒除、列摒除、宫摒除的方法。", com.example.resourcelibrary.R.drawable.icon_a2));
        list.add(new SolutionLearningBean("3、唯余解法","唯余解法就是某宫格可以填入的数已经排除了8个，那么这个宫格的数字就只能填入那个没有出现的数字。唯余解法道理非常简单，但是实际使用时就不会容易发现了", com.example.resourcelibrary.R.drawable.icon_a3));
        list.add(new SolutionLearningBean("4、矩形摒除法","矩形摒除法是比较高级的排除方法虽然矩形摒除法的原理非常简单，但在实际使用时比较难观察。", com.example.resourcelibrary.R.drawable.icon_a4));
        list.add(new SolutionLearningBean("5、单元摒除法","单元摒除法是比较基本的排除方法。利用基础摒除法解题的过程需要综合用到行摒除、列摒除、宫摒除的方法。", com.example.resourcelibrary.R.drawable.icon_a5));
        list.add(new SolutionLearningBean("6、余数测试法","所谓余数测试法就是在某行或列，九宫格所填数字比较多，剩余2个或3个时在剩余宫格填入值进行测试的解题方法。", com.example.resourcelibrary.R.drawable.icon_a6));
        list.add(new SolutionLearningBean("7、唯一候选数法","唯一候选数法就是列出每个空格可以填入的候选数，当某个宫格的候选数只剩下一个数字时，这个数字就是该宫格的唯一候选数，这个宫格就只能填入该数字。", com.example.resourcelibrary.R.drawable.icon_a7));
        list.add(new SolutionLearningBean("8、隐形唯一候选法","当某个数字在某一列各宫格的候选数中只出现一次时，那么这个数字就是这-列的唯一候选数了。这个宫格的值就可以确定为该数字。按照数独游戏的规则要求每一列都应该包含数字1~9，而其它宫格的候选数都不含有该数，则该数不可能出现在其它的宫格，那么就只能出现在这个宫格了。", com.example.resourcelibrary.R.drawable.icon_a8));
        list.add(new SolutionLearningBean("9、三链列删减法","三链列删减法是矩形顶点删减法的扩展如果不清除矩形顶点删减法，可以参考矩形顶点删减法", com.example.resourcelibrary.R.drawable.icon_a9));
        list.add(new SolutionLearningBean("10、三链数删减法","找出某行、列、或宫中的某三个格的候选数中，相异的数字不超过3个的情形，进而将这3个数字在其它格的候选数中删减掉的方法就叫做三链数删减法。", com.example.resourcelibrary.R.drawable.icon_a10));
        list.add(new SolutionLearningBean("11、隐性三链数删减法","在某行、列、宫，存在三个数字出现在相同的宫格内，在本行的其它宫格均不包含这三个数字，我们称这个数对是隐形三链数。那么这三个宫格的候选数中的其它数字都可以排除。\n我们进一步扩充，在某行/列/宫，存在N个数字出现在相同的宫格内，在本行的其它宫格均不包含这N个数字，我们称这个数对是隐形N链数。那么这N个宫格的候选数中的其它数字都可以排除", com.example.resourcelibrary.R.drawable.icon_a11));
        list.add(new SolutionLearningBean("12、矩形顶点删减法","矩形顶点删减法和前面讲到的矩形摒除法分析方法是一样的。矩形顶点删减法在识别时比较不容易找到，所以最好先使用其它的方法。", com.example.resourcelibrary.R.drawable.icon_a12));
        solutionLearningAdapter=new SolutionLearningAdapter(R.layout.item_souution_learning,list);
        // Without a layout manager the RecyclerView shows no items; LinearLayoutManager stacks
        // them vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(solutionLearningAdapter);
        solutionLearningAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Intent intent=new Intent(getContext(),SolutionLearningActivity.class);
                // The adapter position is zero-based, so adding 1 makes it match the number prefix
                // in each title. For example, tapping "1、唯一解法" at position 0 sends 1, and the last
                // entry at position 11 sends 12.
                intent.putExtra("position",position+1);
                startActivity(intent);
            }
        });

    }



}
