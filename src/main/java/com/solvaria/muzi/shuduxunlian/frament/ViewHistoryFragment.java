/*
 * Lists saved LastRecord rows, newest id first, in a two-column grid, shows the lineNoStart view
 * when there are none, and reopens unfinished games on tap. onCreateView only inflates the binding
 * and sets the grid layout manager. The database query, the empty-state toggle and the adapter
 * setup all run in initView, which onResume calls, so the list is reloaded every time the fragment
 * returns to the foreground.
 */
package com.solvaria.muzi.shuduxunlian.frament;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solvaria.muzi.shuduxunlian.Utils;
import com.solvaria.muzi.shuduxunlian.adapter.HistoryAdapter;
import com.solvaria.muzi.shuduxunlian.sudu.LastRecord;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.R;
import com.syvinix.solvaria.guduyueguang.shuduxunlian.databinding.FragmentViewHistoryBinding;

import java.util.List;

import org.litepal.LitePal;

/**
 * 查看历史
 */
public class ViewHistoryFragment extends Fragment {

    /**
     * Set in onCreateView, which runs before onResume, so it is ready when initView uses it.
     */
    private FragmentViewHistoryBinding binding;

    private HistoryAdapter historyAdapter;

    public ViewHistoryFragment() {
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

        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_view_history,container,false);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));

        return binding.getRoot();
    }

    private void initView(){

        // Ordering by "id desc" puts the highest id at position 0.
        List<LastRecord> lastRecords= LitePal.order("id desc").find(LastRecord.class);

        // Both a null and an empty result count as having no records; in that case only the
        // lineNoStart view is made visible.
        if (lastRecords!=null&&lastRecords.size()>0){
            binding.lineNoStart.setVisibility(View.GONE);
        }else {
            binding.lineNoStart.setVisibility(View.VISIBLE);
        }

        historyAdapter=new HistoryAdapter(R.layout.item_history,lastRecords);
        binding.recyclerView.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The listener captures the same list that was handed to the adapter, so the
                // tapped position indexes the matching record.
                LastRecord lastRecord=lastRecords.get(position);

                // Records whose getSucess() value is 1 do nothing when tapped. Any other value
                // reopens the game through Utils.startSudokuNine, using the record's getmType()
                // and getJingdu() values.
                if(lastRecord.getSucess()!=1){
                    Utils.startSudokuNine(lastRecord.getmType(),lastRecord.getJingdu(),getActivity());
                }

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading here rather than in onCreateView lets records saved while the fragment was in
        // the background appear when it is shown again.
        initView();
    }
}
