/*
 * Node adapter for a video course's chapter tree, mapping chapter beans to type 0 and child lesson
 * beans to type 1. It keeps a reference to the child provider, so callers can pass it the current
 * video id and a click callback after construction.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.melsatia.zxxx.adapter.provider.MyVideoCourseChapterChildProvider;
import com.melsatia.zxxx.adapter.provider.MyVideoCourseChapterProvider;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsChildListBean;
import com.melsatia.zxxx.bean.MyVideoCourseDetailsListBean;

import java.util.List;

public class MyVideoCourseDetailAdapter extends BaseNodeAdapter {
    /**
     * Kept in a field so that setVideoId and setOnItemClick reach the same provider instance that
     * is registered with the adapter.
     */
    private final MyVideoCourseChapterChildProvider myVideoCourseChapterChildProvider;

    public MyVideoCourseDetailAdapter() {
        super(null);
        this.addNodeProvider(new MyVideoCourseChapterProvider());
        this.myVideoCourseChapterChildProvider = new MyVideoCourseChapterChildProvider();
        this.addNodeProvider(myVideoCourseChapterChildProvider);
    }

    /**
     * Passes the id straight to the child provider; this adapter keeps no copy of it.
     */
    public void setVideoId(int id) {
        this.myVideoCourseChapterChildProvider.setVideoId(id);
    }

    /**
     * The callback is registered on the child provider rather than on this adapter, so it is the
     * child provider that holds it.
     */
    public void setOnItemClick(OnItemClick onItemClick) {
        this.myVideoCourseChapterChildProvider.setOnItemClick(onItemClick);
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof MyVideoCourseDetailsListBean) {
            return 0;
        } else if (baseNode instanceof MyVideoCourseDetailsChildListBean) {
            return 1;
        }
        // Any node that is neither a chapter nor a child bean gets -1.
        return -1;
    }
}
