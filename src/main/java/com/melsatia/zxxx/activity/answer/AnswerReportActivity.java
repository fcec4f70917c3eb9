/*
 * Shows a score report for a set of submitted answers. initData reads the submission parameters
 * from the launching intent and picks one of three submit requests by answerType. Each successful
 * reply goes through the shared initAnswerReport, which fills a header (progress circle, counts,
 * accuracy, time) and a five-column grid of per-question items. Two buttons open the analysis
 * screen, passing on the fid, group_id and type held in fields; group_id is first replaced by the
 * value in the server's reply.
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

import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.activity.base.BaseActivity;
import com.melsatia.zxxx.adapter.AnswerReportAdapter;
import com.melsatia.zxxx.bean.AnswerErrorRefresh;
import com.melsatia.zxxx.bean.AnswerSubmitBean;
import com.melsatia.zxxx.utils.LoadDialogObserver;
import com.melsatia.zxxx.view.CirclePercentView;
import com.oblato.network.entity.BaseHttpResult;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;

public class AnswerReportActivity extends BaseActivity {

    /**
     * Bound from the activity layout; the header views below are looked up separately in the
     * inflated header.
     */
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    private AnswerReportAdapter answerReportAdapter;

    private CirclePercentView mCirclePercentView;
    private TextView mTvNumber, mTvAllNumber, mTvZql, mTvAllTime, mTvZdNumber, mTvZcNumber;

    /**
     * Copied from the launching intent; all three are forwarded to the analysis screen, and
     * group_id is overwritten by each successful reply.
     */
    private String fid, group_id, type, answer;
    /**
     * percent holds the accuracy from the last report and stays 0 until one arrives; answerType
     * selects the submit request and is 0 when the extra is absent.
     */
    private int percent, answerType;

    @Override
    public void initView() {
        setContentView(R.layout.activity_answer_report);
    }

    @Override
    public void initData() {
        setTitle("检测报告");

        // Lays out the per-question items five to a row.
        mRvList.setLayoutManager(new GridLayoutManager(mActivity, 5));
        answerReportAdapter = new AnswerReportAdapter();
        mRvList.setAdapter(answerReportAdapter);

        // Inflated with the list as parent but not attached, so the adapter can add it as a header
        // using the list's layout params.
        View headView = getLayoutInflater().inflate(R.layout.layout_answer_report, mRvList, false);
        answerReportAdapter.addHeaderView(headView);

        // Must run before any request is sent, because initAnswerReport writes into these header
        // views.
        initHeadView(headView);

        fid = getIntent().getStringExtra("fid");
        group_id = getIntent().getStringExtra("group_id");
        type = getIntent().getStringExtra("type");
        answer = getIntent().getStringExtra("answer");
        answerType = getIntent().getIntExtra("answerType", 0);

        // answerType 3 uses the error-report request and 4 uses the daily request. Any other
        // value, including the default 0, uses the regular submit.
        if (answerType == 3) {
            getAnswerErrorReport();
        } else if (answerType == 4) {
            getEveryDayAnswerReport();
        } else {
            getAnswerReport();
        }
    }

    private void getAnswerReport() {
        Observable<BaseHttpResult<AnswerSubmitBean>> observable = mApi.getAnswerSubmit(getUserId_2(), getProjectId(), type, fid, group_id, answer);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<AnswerSubmitBean>>(true) {
            @Override
            public void onNext(BaseHttpResult<AnswerSubmitBean> result) {
                // A code of 1 means success; any other code shows the server's message and leaves
                // the report unfilled.
                if (result.getCode() == 1) {
                    initAnswerReport(result);
                } else {
                    Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initAnswerReport(BaseHttpResult<AnswerSubmitBean> result) {
        AnswerSubmitBean answerSubmitBean = result.getList();
        // Replaces the intent's group_id with the one in the reply, so later analysis launches use
        // the server's value.
        group_id = answerSubmitBean.getGroup_id();
        answerReportAdapter.setList(answerSubmitBean.getList());

        percent = answerSubmitBean.getPercent();
        mCirclePercentView.setData(answerSubmitBean.getAll(), answerSubmitBean.getRight_all(), answerSubmitBean.getWrong_all());

        // The answered count is right plus wrong. For example, 7 right and 2 wrong shows 9 here,
        // and with 12 in all the next view reads 道/12道.
        mTvNumber.setText(String.format("%s", answerSubmitBean.getRight_all() + answerSubmitBean.getWrong_all()));
        mTvAllNumber.setText(String.format("道/%s道", answerSubmitBean.getAll()));
        mTvZdNumber.setText(String.format("%s", answerSubmitBean.getRight_all()));
        mTvZcNumber.setText(String.format("%s", answerSubmitBean.getWrong_all()));
        // %% emits a literal percent sign, so a percent of 75 shows as 75%.
        mTvZql.setText(String.format("%s%%", answerSubmitBean.getPercent()));
        mTvAllTime.setText(answerSubmitBean.getAll_time());
    }

    private void getAnswerErrorReport() {
        // Unlike the regular submit, this sends no type or fid, and passes a fixed "1" as the last
        // argument.
        Observable<BaseHttpResult<AnswerSubmitBean>> observable = mApi.getAnswerErrorSubmit(getUserId_2(), getProjectId(), answer, group_id, "1");
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<AnswerSubmitBean>>(true) {
            @Override
            public void onNext(BaseHttpResult<AnswerSubmitBean> result) {
                if (result.getCode() == 1) {
                    initAnswerReport(result);

                    // Posts an AnswerErrorRefresh event on the default bus, and only after a
                    // successful report has been drawn.
                    EventBus.getDefault().post(new AnswerErrorRefresh());
                } else {
                    Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getEveryDayAnswerReport() {
        // The day extra is read only on this path and is the only extra besides answer that the
        // daily request sends.
        String day = getIntent().getStringExtra("day");
        Observable<BaseHttpResult<AnswerSubmitBean>> observable = mApi.getEveryDayAnswerSubmit(getUserId_2(), getProjectId(), answer, day);
        mHttpUtil.getNetData(mProvider, observable, new LoadDialogObserver<BaseHttpResult<AnswerSubmitBean>>(true) {
            @Override
            public void onNext(BaseHttpResult<AnswerSubmitBean> result) {
                if (result.getCode() == 1) {
                    initAnswerReport(result);

                    // Sets everyDayShowDialog to true in the default MMKV store, and only after a
                    // successful daily submit.
                    MMKV.defaultMMKV().encode("everyDayShowDialog", true);
                } else {
                    Toast.makeText(mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Resolves the header's views from headView, since the field binding covers only mRvList.
     */
    private void initHeadView(View headView) {
        mCirclePercentView = headView.findViewById(R.id.circlePercentView);
        mTvNumber = headView.findViewById(R.id.tv_number);
        mTvAllNumber = headView.findViewById(R.id.tv_all_number);
        mTvZql = headView.findViewById(R.id.tv_zql);
        mTvAllTime = headView.findViewById(R.id.tv_all_time);
        mTvZdNumber = headView.findViewById(R.id.tv_zd_number);
        mTvZcNumber = headView.findViewById(R.id.tv_zc_number);
    }

    @OnClick({R.id.tv_ctjx, R.id.tv_qbjx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_ctjx:
                // A percent of exactly 100 means no wrong answers, so only a toast is shown.
                // Before any report arrives percent is 0, so the button still opens the analysis.
                if (percent != 100) {
                    Intent intent2 = new Intent(this, AnswerAnalysisActivity.class);
                    // The daily report always sends type "3" instead of the intent's type.
                    if (answerType == 4) {
                        intent2.putExtra("type", "3");
                    } else {
                        intent2.putExtra("type", type);
                    }
                    intent2.putExtra("group_id", group_id);
                    intent2.putExtra("fid", fid);
                    // The two buttons differ only in is_right ("2" here, "1" for tv_qbjx) and in
                    // this button's 100-percent check.
                    intent2.putExtra("is_right", "2");
                    startActivity(intent2);
                } else {
                    Toast.makeText(mActivity, "实在太秀了吧？本次没有错题！", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_qbjx:
                Intent intent1 = new Intent(this, AnswerAnalysisActivity.class);
                if (answerType == 4) {
                    intent1.putExtra("type", "3");
                } else {
                    intent1.putExtra("type", type);
                }
                intent1.putExtra("group_id", group_id);
                intent1.putExtra("fid", fid);
                intent1.putExtra("is_right", "1");
                startActivity(intent1);
                break;
        }
    }
}
