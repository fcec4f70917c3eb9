/*
 * Two-level node adapter for online practice, mapping practice beans to type 0 and child beans to
 * type 1 through two registered providers. It keeps the parent provider in a field so a share
 * callback can be attached after construction. The dp10 and type values passed in are stored on
 * the adapter.
 */
package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.melsatia.zxxx.adapter.provider.OnlinePracticeChildProvider;
import com.melsatia.zxxx.adapter.provider.OnlinePracticeProvider;
import com.melsatia.zxxx.bean.OnlinePracticeBean;
import com.melsatia.zxxx.bean.OnlinePracticeChildBean;

import java.util.List;

public class OnlinePracticeAdapter extends BaseNodeAdapter {
    private final int dp10;
    /**
     * Held so that setShowShareInterface reaches the same provider instance that was registered.
     */
    private final OnlinePracticeProvider onlinePracticeProvider;
    private String type;

    public OnlinePracticeAdapter(int dp10, String type) {
        super(null);
        this.dp10 = dp10;
        this.type = type;
        onlinePracticeProvider = new OnlinePracticeProvider();
        this.addNodeProvider(onlinePracticeProvider);
        this.addNodeProvider(new OnlinePracticeChildProvider());
    }

    @Override
    protected int getItemType(List<? extends BaseNode> list, int i) {
        BaseNode baseNode = list.get(i);
        if (baseNode instanceof OnlinePracticeBean) {
            return 0;
        } else if (baseNode instanceof OnlinePracticeChildBean) {
            return 1;
        }
        return -1;
    }

    /**
     * 设置分享回调
     */
    public void setShowShareInterface(OnlinePracticeProvider.ShowShareInterface showShareInterface) {
        // The callback is handed only to the parent-level provider; the child provider receives
        // none.
        onlinePracticeProvider.setShowShareInterface(showShareInterface);
    }

}
