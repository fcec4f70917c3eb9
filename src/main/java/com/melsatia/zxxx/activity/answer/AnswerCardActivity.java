/*
 * Shows the answer card during a quiz: a five-column grid of AnswerCardBean items decoded from
 * JSON, with answered and unanswered counts. Tapping a cell returns its position with result
 * 99999. The submit action checks the counts and then returns 88888, after a confirmation dialog
 * when questions remain unanswered. The counts are read once from the intent and are not
 * recomputed from the grid.
 */
package com.melsatia.zxxx.activity.answer;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.AnswerCardAdapter;
import com.melsatia.zxxx.bean.AnswerCardBean;

import java.util.List;

public class AnswerCardActivity extends BaseActivity {
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.tv_yd)
    TextView mTvYd;
    @BindView(R.id.tv_wd)
    TextView mTvWd;
    @BindView(R.id.tv_title2)
    TextView mTvTitle2;

    /**
     * wd is the unanswered count and yd the answered count, both taken from extras that default to
     * 0.
     */
    private int wd, yd;

    @Override
    public void initView() {
        setContentView(R.layout.activity_answer_card);
    }

    @Override
    public void initData() {
        setTitle("答题卡");

        AnswerCardAdapter adapter = new AnswerCardAdapter();
        mRvList.setLayoutManager(new GridLayoutManager(mActivity, 5));
        mRvList.setAdapter(adapter);

        wd = getIntent().getIntExtra("wd", 0);
        yd = getIntent().getIntExtra("yd", 0);

        String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");

        // The "data" extra must be a JSON array of AnswerCardBean; its order defines the page
        // positions returned on tap.
        adapter.setList(new Gson().fromJson(data, new TypeToken<List<AnswerCardBean>>() {
        }.getType()));

        mTvYd.setText(String.format("已答：%s", yd));
        mTvWd.setText(String.format("未答：%s", wd));
        mTvTitle2.setText(title);

        // Returns the tapped position as "page" with result 99999 for the caller to move its
        // pager.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            Intent intent = new Intent();
            intent.putExtra("page", position);
            setResult(99999, intent);
            finish();
        });
    }

    @OnClick({R.id.tv_jxdt, R.id.tv_jj})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_jxdt:
                // Closes without setting a result of its own, so the caller gets no page or submit
                // signal.
                finish();
                break;
            case R.id.tv_jj:
                // Submitting needs at least one answered question; with yd 0 only a toast is
                // shown.
                if (yd == 0) {
                    Toast.makeText(mActivity, "请至少答一道题，在交卷", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With e.g. wd 3, the dialog asks about 3 unanswered questions; only the positive
                // button returns 88888.
                if (wd != 0) {
                    new MaterialDialog.Builder(mActivity)
                            .content(String.format("还剩%s题未答，是否交卷？", wd))
                            .positiveText("确定")
                            .negativeText("取消")
                            .onAny((materialDialog, action) -> {
                                if (action == DialogAction.POSITIVE) {
                                    setResult(88888);
                                    finish();
                                }
                            })
                            .show();
                } else {
                    // Every question is answered, so submission returns 88888 right away.
                    setResult(88888);
                    finish();
                }
                break;
        }
    }
}
