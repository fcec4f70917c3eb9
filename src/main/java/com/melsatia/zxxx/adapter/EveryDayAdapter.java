/*
 * Shows one row per daily check-in entry: a button styled by whether a log exists, the day, the
 * title, how many people took the test, and a progress bar of answered questions.
 */
package com.melsatia.zxxx.adapter;

import android.annotation.SuppressLint;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.EveryDayBean;

public class EveryDayAdapter extends BaseQuickAdapter<EveryDayBean.DataBean, BaseViewHolder> {

    public EveryDayAdapter() {
        super(R.layout.item_every_day);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(BaseViewHolder helper, EveryDayBean.DataBean item) {
        // An is_logs value of 0 gives the blue make-up sign-in button, and any other value gives
        // the gray signed-in state.
        if (item.getIs_logs() == 0) {
            helper.setTextColor(R.id.tv_dk_button, ContextCompat.getColor(getContext(), R.color.colorBlue));
            helper.setBackgroundResource(R.id.tv_dk_button, R.drawable.bg_home_one_rmb_blue);
            helper.setText(R.id.tv_dk_button, "补签");
        } else {
            helper.setTextColor(R.id.tv_dk_button, ContextCompat.getColor(getContext(), R.color.colorMrdkGray));
            helper.setBackgroundResource(R.id.tv_dk_button, R.drawable.bg_mrdk_gray);
            helper.setText(R.id.tv_dk_button, "已签到");
        }
        helper.setText(R.id.tv_dk_time, item.getDay())
                .setText(R.id.tv_dk_title, item.getTitle())
                .setText(R.id.tv_content, String.format("%s人已考试", item.getPeople_count()));
        ProgressBar progressBar = helper.getView(R.id.progress);
        // The bar's maximum is 5, so progress is wrong plus right answers out of five; for
        // example, 2 wrong and 1 right fills three fifths of the bar.
        progressBar.setMax(5);
        progressBar.setProgress(item.getWrong_count() + item.getRight_count());
    }
}
