/*
 * Binds live-course cards. The classtype picks the label, the price badge and button backgrounds,
 * and the button text color: 3 gets red styling with a fixed free-offer text, while 1 and every
 * other value get blue styling with the price after a yuan sign. A type of "1" shows the loading
 * view and a tag view. The button text depends on is_begin and subscribe. The title, time, sign-up
 * count, project, lecturer and a circle-cropped teacher avatar are filled last.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.mmkv.MMKV;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.StudyLiveBean;

public class StudyLiveAdapter extends BaseQuickAdapter<StudyLiveBean.DataBean, BaseViewHolder> {

    public StudyLiveAdapter() {
        super(R.layout.item_study_live);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudyLiveBean.DataBean item) {
        //classtype :  1 一元直播   3免费课程   其他 精品课程
        if (item.getClasstype() == 1) {
            // Classtype 1 and the fallback branch differ only in the label text; both show the
            // price.
            helper.setText(R.id.tv_free, "一元直播");
            helper.setBackgroundResource(R.id.tv_money, R.drawable.bg_home_video_blue);
            helper.setBackgroundResource(R.id.tv_button, R.drawable.bg_home_one_rmb_blue);
            helper.setTextColor(R.id.tv_button, ContextCompat.getColor(getContext(), R.color.colorBlue));
            // Example: a price of 1 is shown as "￥1"; %s accepts the price whatever its type.
            helper.setText(R.id.tv_money, String.format("￥%s", item.getPrice()));

        } else if (item.getClasstype() == 3) {
            helper.setText(R.id.tv_free, "免费课程");
            helper.setBackgroundResource(R.id.tv_money, R.drawable.bg_home_video_red);
            helper.setBackgroundResource(R.id.tv_button, R.drawable.bg_home_free_red);
            helper.setTextColor(R.id.tv_button, ContextCompat.getColor(getContext(), R.color.colorRed));
            // Free courses replace the price with fixed text, so the price is not shown.
            helper.setText(R.id.tv_money, "限时免费");
        } else {
            helper.setText(R.id.tv_free, "精品课程");
            helper.setBackgroundResource(R.id.tv_money, R.drawable.bg_home_video_blue);
            helper.setBackgroundResource(R.id.tv_button, R.drawable.bg_home_one_rmb_blue);
            helper.setTextColor(R.id.tv_button, ContextCompat.getColor(getContext(), R.color.colorBlue));
            helper.setText(R.id.tv_money, String.format("￥%s", item.getPrice()));
        }

        // The constant is compared first, so a null type counts as not "1" and hides both views.
        if ("1".equals(item.getType())) {
            helper.setVisible(R.id.loading, true);
            helper.setVisible(R.id.tv_ignore_1, true);
        } else {
            helper.setVisible(R.id.loading, false);
            helper.setVisible(R.id.tv_ignore_1, false);
        }

        // The combined check must come first: begun and subscribed shows the enter-live text,
        // subscribed but not begun shows the booked text, and no subscription shows the book-now
        // text even if the live has begun.
        if (item.getIs_begin() == 1 && item.getSubscribe() == 1) {
            helper.setText(R.id.tv_button, "进入直播");
        } else if (item.getSubscribe() == 1) {
            helper.setText(R.id.tv_button, "已预约");
        } else {
            helper.setText(R.id.tv_button, "立即预约");
        }

        MMKV mmkv = MMKV.defaultMMKV();


        // The time line joins month and time with a single space, and the count and lecturer are
        // placed into fixed Chinese templates.
        helper.setText(R.id.tv_name, item.getTitle())
                .setText(R.id.tv_time, item.getMonth() + " " + item.getTime())
                .setText(R.id.tv_number, String.format("%s人已报名", item.getPeople_nums()))
                .setText(R.id.tv_project, item.getProjectid_title())
                .setText(R.id.tv_teacher, String.format("主讲人  %s", item.getTeacher_name()));
        // CircleCrop renders the teacher photo as a round avatar.
        Glide.with(getContext()).load(item.getTeacher_pic()).transform(new CircleCrop()).into((ImageView) helper.getView(R.id.iv_teacher_head));

    }
}
