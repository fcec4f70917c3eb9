/*
 * Binds each live course to a row of the live-course list. The row has a status badge and an
 * action button styled by whether the course is live, plus title, project and lesson count. It
 * also holds two nested lists, one for tags and one for teachers. The nested RecyclerViews keep
 * their adapters when a row view is reused, so each later bind only swaps in the new item's lists.
 */
package com.melsatia.zxxx.adapter;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.MyLiveCourseBean;

public class MyLiveCourseAdapter extends BaseQuickAdapter<MyLiveCourseBean, BaseViewHolder> {

    public MyLiveCourseAdapter() {
        super(R.layout.item_my_live_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLiveCourseBean item) {
        // Only is_lives equal to 1 counts as live; every other value, including 0, gets the
        // not-started styling. Both branches set text, colour and background on both views, so a
        // recycled row never keeps the other state's look.
        if (item.getIs_lives() == 1) {
            helper.setText(R.id.tv_money, "正在直播");
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(getContext(), R.color.colorWhite));
            helper.setBackgroundResource(R.id.tv_money, R.drawable.bg_home_video_blue);
            helper.setBackgroundResource(R.id.tv_button, R.drawable.bg_video_button);
            helper.setTextColor(R.id.tv_button, ContextCompat.getColor(getContext(), R.color.colorBlue));
            helper.setText(R.id.tv_button, "进入直播");
        } else {
            helper.setText(R.id.tv_money, "直播尚未开始");
            helper.setTextColor(R.id.tv_money, ContextCompat.getColor(getContext(), R.color.colorMrdkGray));
            helper.setBackgroundResource(R.id.tv_money, R.drawable.bg_home_video_gray);
            helper.setBackgroundResource(R.id.tv_button, R.drawable.bg_video_green);
            helper.setTextColor(R.id.tv_button, ContextCompat.getColor(getContext(), R.color.colorWhite));
            helper.setText(R.id.tv_button, "进入学习");
        }
        // Example: course_number 12 renders as "|   12节课".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_project, item.getProject())
                .setText(R.id.tv_time, String.format("|   %s节课", item.getCourse_number()))
        ;

        RecyclerView recyclerView = helper.getView(R.id.rv_tag_list);
        // A reused row view still carries the adapter created on its first bind. The cast assumes
        // rv_tag_list is only ever given a CourseTagAdapter.
        CourseTagAdapter adapter = (CourseTagAdapter) recyclerView.getAdapter();
        // On the first bind of a row view, the layout manager and adapter are created once. Later
        // binds only call setList, so scrolling creates no new adapters.
        if (adapter == null) {
            recyclerView.setLayoutManager(new FlexboxLayoutManager(getContext()));
            adapter = new CourseTagAdapter();
            adapter.setList(item.getSm_title());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setList(item.getSm_title());
        }

        RecyclerView recyclerView2 = helper.getView(R.id.rv_teacher_list);
        CourseLiveTeacherAdapter adapter2 = (CourseLiveTeacherAdapter) recyclerView2.getAdapter();
        if (adapter2 == null) {
            // Teachers are laid out in a grid three per row, while tags flow and wrap under the
            // Flexbox layout manager.
            recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
            adapter2 = new CourseLiveTeacherAdapter();
            adapter2.setList(item.getTeacher());
            recyclerView2.setAdapter(adapter2);
        } else {
            adapter2.setList(item.getTeacher());
        }
    }
}
