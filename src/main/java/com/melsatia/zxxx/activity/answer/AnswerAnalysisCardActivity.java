/*
 * Shows the answer-card strings passed in by AnswerAnalysisActivity as a five-column grid. A
 * tapped cell returns its position as "page" with result code 99999 and closes the screen.
 */
package com.melsatia.zxxx.activity.answer;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.AnswerReportAdapter;

import java.util.ArrayList;

public class AnswerAnalysisCardActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;

    @Override
    public void initView() {
        setContentView(R.layout.activity_answer_analysis_card);
    }

    @Override
    public void initData() {
        setTitle("答题卡");

        // Five columns, so the twelfth item (position 11) sits in row 3, column 2.
        mRvList.setLayoutManager(new GridLayoutManager(mActivity, 5));
        AnswerReportAdapter adapter = new AnswerReportAdapter();
        mRvList.setAdapter(adapter);

        String title = getIntent().getStringExtra("title");
        ArrayList<String> data = getIntent().getStringArrayListExtra("data");

        // The list is passed straight to the adapter; its order matches the pager order of the
        // caller.
        adapter.setList(data);
        mTvTitle2.setText(title);

        // The position equals the caller's page index, which the caller passes to setCurrentItem.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("page", position);
            setResult(99999, intent);
            finish();
        });
    }
}
