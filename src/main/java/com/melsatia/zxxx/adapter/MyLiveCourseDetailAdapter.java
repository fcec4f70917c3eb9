/*
 * Binds each lesson of a live course's detail list to a row showing start time, title, live time
 * and learner count. It picks the action button's label and colours from the lesson's is_lived
 * flag.
 */
package com.melsatia.zxxx.adapter;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.MyLiveCourseDetailBean;

public class MyLiveCourseDetailAdapter extends BaseQuickAdapter<MyLiveCourseDetailBean.SelectBean.DataBean, BaseViewHolder> {
    public MyLiveCourseDetailAdapter() {
        super(R.layout.item_my_live_course_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLiveCourseDetailBean.SelectBean.DataBean item) {
        // Example: people_number 35 renders the content line as "35人学过".
        helper.setText(R.id.tv_dk_time, item.getStart_times())
                .setText(R.id.tv_dk_title, item.getTitle())
                .setText(R.id.tv_live_time, item.getLivetime())
                .setText(R.id.tv_content, String.format("%s人学过", item.getPeople_number()))
        ;

        // 是否直播
        if (item.getIs_lived() == 0) {
            // Reached only when is_lived is 0; any other value falls to the replay styling. Each
            // branch sets text, background and colour, so a recycled row never shows the previous
            // lesson's button style.
            helper.setText(R.id.tv_dk_button, "观看直播");
            helper.setBackgroundResource(R.id.tv_dk_button, R.drawable.bg_home_one_rmb_green);
            helper.setTextColor(R.id.tv_dk_button, ContextCompat.getColor(getContext(), R.color.white));
        } else {
            helper.setText(R.id.tv_dk_button, "观看回放");
            helper.setBackgroundResource(R.id.tv_dk_button, R.drawable.bg_home_one_rmb_blue);
            helper.setTextColor(R.id.tv_dk_button, ContextCompat.getColor(getContext(), R.color.colorBlue));
        }
    }
}
