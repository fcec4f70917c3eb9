/*
 * Binds each video course to a row of the video-course list. The row shows title, project, lesson
 * count, total hours and study progress, plus nested tag and teacher lists. As with live courses,
 * the nested adapters are created on a row view's first bind and then reused, with only their data
 * replaced.
 */
package com.melsatia.zxxx.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.MyVideoCourseBean;

public class MyVideoCourseAdapter extends BaseQuickAdapter<MyVideoCourseBean, BaseViewHolder> {
    public MyVideoCourseAdapter() {
        super(R.layout.item_my_video_course);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyVideoCourseBean item) {
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_project, item.getProject())
                .setText(R.id.tv_time, String.format("|   %s节课  共%s小时", item.getCourse_number(), item.getAll_time()))
                .setText(R.id.tv_speed, String.format("学习进度%s%%", item.getPercentage()))
        ;

        RecyclerView recyclerView = helper.getView(R.id.rv_tag_list);
        CourseTagAdapter adapter = (CourseTagAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            recyclerView.setLayoutManager(new FlexboxLayoutManager(getContext()));
            adapter = new CourseTagAdapter();
            adapter.setList(item.getSm_title());
            recyclerView.setAdapter(adapter);
        } else {
            adapter.setList(item.getSm_title());
        }

        RecyclerView recyclerView2 = helper.getView(R.id.rv_teacher_list);
        // This list uses CourseTeacherAdapter2, so the cast requires rv_teacher_list to have been
        // given only that adapter type.
        CourseTeacherAdapter2 adapter2 = (CourseTeacherAdapter2) recyclerView2.getAdapter();
        if (adapter2 == null) {
            recyclerView2.setLayoutManager(new GridLayoutManager(getContext(), 3));
            adapter2 = new CourseTeacherAdapter2();
            adapter2.setList(item.getTeacher());
            recyclerView2.setAdapter(adapter2);
        } else {
            adapter2.setList(item.getTeacher());
        }
    }
}
