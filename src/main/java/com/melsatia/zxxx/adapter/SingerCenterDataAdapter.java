/*
 * Binds per-course learning rows with the name, the learned value and the schedule followed by a
 * percent sign.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.UserDetaislBean;

public class SingerCenterDataAdapter extends BaseQuickAdapter<UserDetaislBean.Learn, BaseViewHolder> {

    public SingerCenterDataAdapter() {
        super(R.layout.item_centent_data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserDetaislBean.Learn item) {
        helper.setText(R.id.class_name, item.name);
        helper.setText(R.id.hour_text, item.learned);
        // Example: a schedule of 40 is shown as "40%".
        helper.setText(R.id.percentage_text, item.schedule + "%");
    }
}
