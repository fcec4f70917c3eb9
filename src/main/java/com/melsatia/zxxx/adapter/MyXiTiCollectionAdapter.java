package com.melsatia.zxxx.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.melsatia.zxxx.adapter.provider.MyAnswerCollectionChildProvider;
import com.melsatia.zxxx.adapter.provider.MyAnswerCollectionProvider;
import com.melsatia.zxxx.bean.OnlinePracticeBean;
import com.melsatia.zxxx.bean.OnlinePracticeChildBean;

import java.util.List;

/**
 * 习题收藏: collected groups (OnlinePracticeBean) with their children (OnlinePracticeChildBean).
 */
public class MyXiTiCollectionAdapter extends BaseNodeAdapter {

    public MyXiTiCollectionAdapter() {
        super(null);
        this.addNodeProvider(new MyAnswerCollectionProvider());
        this.addNodeProvider(new MyAnswerCollectionChildProvider());
    }

    /**
     * Type 0 is for group nodes and 1 for child nodes, the types the two providers return.
     * Any other node returns -1.
     */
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
}
