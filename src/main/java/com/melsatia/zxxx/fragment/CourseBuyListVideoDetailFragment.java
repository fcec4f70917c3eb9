/*
 * Shows a list of course videos passed in through the fragment arguments, without any network
 * request. initData reads the parcelable list stored under the key "data", fills each entry's base
 * node list from its children, and then hands the whole list to the adapter. If the arguments or
 * the list are missing, the adapter stays empty.
 */
package com.melsatia.zxxx.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.adapter.CourseBuyListVideoDetailAdapter;
import com.melsatia.zxxx.bean.CourseBuyVideoBean;

import java.util.ArrayList;

public class CourseBuyListVideoDetailFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @Override
    protected void initData() {
        CourseBuyListVideoDetailAdapter adapter = new CourseBuyListVideoDetailAdapter();
        mRvList.setLayoutManager(new LinearLayoutManager(mContext));
        mRvList.setAdapter(adapter);
        Bundle arguments = getArguments();
        if (arguments != null) {
            ArrayList<CourseBuyVideoBean> parcelableArrayList = arguments.getParcelableArrayList("data");
            if (parcelableArrayList != null) {
                for (int i = 0; i < parcelableArrayList.size(); i++) {
                    CourseBuyVideoBean courseBuyVideoBean = parcelableArrayList.get(i);
                    // Each entry's children are copied into a new ArrayList and set as its base
                    // node list. This happens before setList, so the adapter receives entries
                    // whose child nodes are already filled.
                    courseBuyVideoBean.setBaseNodeList(new ArrayList<>(courseBuyVideoBean.getChildren()));
                }
                adapter.setList(parcelableArrayList);
            }
        }
    }

    @Override
    public int setContentView() {
        return R.layout.fragment_course_buy_video_detail;
    }
}
