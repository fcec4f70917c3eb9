/*
 * Shows the courseware list of a live session, passed in through the fragment arguments under the
 * "data" key as a parcelable LiveInfoBean. When there are no arguments the adapter stays empty;
 * the list is set once in initData and never reloaded.
 */
package com.melsatia.zxxx.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.adapter.PPTAdapter;
import com.melsatia.zxxx.bean.LiveInfoBean;

public class PPTFragment extends BaseFragment {
    @BindView(R.id.rl_list)
    RecyclerView mRlList;

    @Override
    protected void initData() {
        PPTAdapter pptAdapter = new PPTAdapter();
        mRlList.setAdapter(pptAdapter);
        mRlList.setLayoutManager(new LinearLayoutManager(mContext));
        Bundle arguments = getArguments();
        if (arguments != null) {
            LiveInfoBean liveInfoBean = arguments.getParcelable("data");
            pptAdapter.setList(liveInfoBean.getCourseware());
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_ppt;
    }
}
