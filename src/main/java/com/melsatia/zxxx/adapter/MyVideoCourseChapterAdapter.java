/*
 * A deprecated two-level node adapter that registers a chapter provider and a chapter-child
 * provider. It gives each node its item type from the node's bean class.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.melsatia.zxxx.adapter.provider.MyVideoCourseChapterChildProvider;
import com.melsatia.zxxx.adapter.provider.MyVideoCourseChapterProvider;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsChildListBean;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsListBean;

import java.util.List;

@Deprecated
public class MyVideoCourseChapterAdapter extends BaseNodeAdapter {
    private final int dp10;

    public MyVideoCourseChapterAdapter(int dp10) {
        // Passing null starts the adapter with no nodes.
        super(null);
        this.addNodeProvider(new MyVideoCourseChapterProvider());
        this.addNodeProvider(new MyVideoCourseChapterChildProvider());
        this.dp10 = dp10;
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        // Chapter beans map to type 0 and child beans to type 1. A node of any other class gets
        // -1.
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof MyVideoCourseDetailsListBean) {
            return 0;
        } else if (baseNode instanceof MyVideoCourseDetailsChildListBean) {
            return 1;
        }
        return -1;
    }
}
