package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.melsatia.zxxx.adapter.provider.CourseBuyListVideoDetailChildProvider;
import com.melsatia.zxxx.adapter.provider.CourseBuyListVideoDetailProvider;
import com.melsatia.zxxx.bean.CourseBuyVideoBean;
import com.melsatia.zxxx.bean.CourseBuyVideoDetailChildBean;

import java.util.List;

/**
 * 课程大纲: chapters (CourseBuyVideoBean) with their videos (CourseBuyVideoDetailChildBean).
 */
public class CourseBuyListVideoDetailAdapter extends BaseNodeAdapter {

    public CourseBuyListVideoDetailAdapter() {
        super(null);
        this.addNodeProvider(new CourseBuyListVideoDetailProvider());
        this.addNodeProvider(new CourseBuyListVideoDetailChildProvider());
    }

    /**
     * Type 0 is for chapter nodes and 1 for child nodes, the types the two providers return.
     * Any other node returns -1.
     */
    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof CourseBuyVideoBean) {
            return 0;
        } else if (baseNode instanceof CourseBuyVideoDetailChildBean) {
            return 1;
        }
        return -1;
    }
}
