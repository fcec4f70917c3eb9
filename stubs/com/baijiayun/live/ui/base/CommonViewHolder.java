// Stand-in for com.baijiayun.live.ui.base.CommonViewHolder (BaijiaYun live UI SDK, not rebuilt
// here): the row view of a CommonAdapter, with its child views looked up once by id.
package com.baijiayun.live.ui.base;

import android.util.SparseArray;
import android.view.View;

public class CommonViewHolder {
    private final View convertView;
    private final SparseArray<View> views = new SparseArray<>();

    CommonViewHolder(View convertView) {
        this.convertView = convertView;
        convertView.setTag(this);
    }

    View getConvertView() {
        return convertView;
    }

    public View getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = convertView.findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }
}
