/*
 * Supplies the rows of a drop-down from a list of LiveProjectBean items, each row a single
 * TextView showing the item's title. Each row view is inflated once and then reused through a
 * ViewHolder kept in the view's tag. The list is kept by reference as passed in, so changes to it
 * show once the adapter is told to refresh.
 */
package com.melsatia.zxxx.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melsatia.lxjy.R;
import com.melsatia.zxxx.bean.LiveProjectBean;

import java.util.List;

/**
 * Rows of the project drop-down (SpinnerPopupWindow): one project title per row.
 */
public class PupSpinnerAdapter extends BaseAdapter {
    private final Context mContext;
    private final List<LiveProjectBean> mList;

    public PupSpinnerAdapter(Context context, List<LiveProjectBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the drop-down shows no rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public LiveProjectBean getItem(int position) {
        // Positions come from getCount, so they lie within 0 to size minus 1.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null the first time a row is built; after that the recycled view and its
        // holder are reused, which skips inflation and findViewById.
        if (convertView == null) {
            // Passing parent with attachToRoot false lets the parent supply the layout params
            // while the list view still does the attaching.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_pup_spinner, parent, false);
            holder = new ViewHolder();
            holder.tvName = convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Set on every call, because a recycled view still shows the title of the row it held
        // before.
        holder.tvName.setText(mList.get(position).title);
        return convertView;
    }

    private static class ViewHolder {
        TextView tvName;
    }
}
