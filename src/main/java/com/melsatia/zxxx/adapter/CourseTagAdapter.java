package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;

/**
 * 课程标签: one chip per tag text, laid out by a FlexboxLayoutManager in the callers.
 */
public class CourseTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public CourseTagAdapter() {
        super(R.layout.item_course_tag);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_tag, item);
    }
}
