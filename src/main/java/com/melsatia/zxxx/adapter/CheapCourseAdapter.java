/*
 * Binds discounted course entries to the course list row layout. It loads the rounded cover image,
 * writes the title and a description line, and hides the enrolment count. It then shows the price
 * or a purchased label depending on the subscribe flag.
 */
package com.melsatia.zxxx.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.CheapCourseBean;
import com.oblato.utillibrary.DensityUtils;

public class CheapCourseAdapter extends BaseQuickAdapter<CheapCourseBean.DataBean, BaseViewHolder> {

    public CheapCourseAdapter() {
        super(R.layout.item_course_buy_list_video);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheapCourseBean.DataBean item) {

        // The 5 dp corner radius is converted to pixels. CenterCrop is applied before rounding so
        // the rounded corners match the cropped image.
        RoundedCorners roundedCorners = new RoundedCorners(DensityUtils.dpToPx(getContext(), 5));
        Glide.with(getContext()).load(item.getPicture()).apply(new RequestOptions().transform(new CenterCrop(), roundedCorners)).into((ImageView) helper.getView(R.id.iv_img));

        // The description is month and time joined by the + operator, then " 讲师 " and the teacher
        // name.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_describe, String.format("%s 讲师 %s", item.getMonth() + item.getTime(), item.getTeacher_name()))
                .setText(R.id.tv_bm_number, String.format("%s人已报名", item.getPeople_nums()));
        // The enrolment text is filled in above and then hidden, so it never shows in this list.
        helper.setGone(R.id.tv_bm_number,true);

        // t1 holds the tv_money view. R.id.t1, which is toggled below, is a different view.
        TextView t1 = helper.getView(R.id.tv_money);
        // A subscribe value of 1 replaces the price with "已购买", hides the t1 view and turns
        // tv_money gray and bold. Any other value shows the price in blue, not bold, with t1
        // visible. Both branches set all four, so recycled rows are reset.
        if (item.getSubscribe() == 1) {
            helper.setText(R.id.tv_money, "已购买");
            helper.setGone(R.id.t1,true);
            t1.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHomeNewsLiveGray));
            t1.getPaint().setFakeBoldText(true);
        } else {
            helper.setText(R.id.tv_money, item.getPrice());
            t1.setTextColor(ContextCompat.getColor(getContext(), R.color.colorHomeNewsLiveBlue));
            helper.setGone(R.id.t1,false);
            t1.getPaint().setFakeBoldText(false);
        }

    }
}
