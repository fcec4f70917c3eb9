package com.melsatia.zxxx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.melsatia.zxxx.adapter.PupSpinnerAdapter;

/**
 * Drop-down list shown under an anchor view (the project picker of the live list). A tap on a row
 * reports its position to the listener and closes the popup.
 */
public class SpinnerPopupWindow extends PopupWindow {
    private final ListView mListView;
    private IOnItemClickListener mItemListener;

    public SpinnerPopupWindow(Context context) {
        super(context);
        mListView = new ListView(context);
        mListView.setBackgroundColor(Color.WHITE);
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if (mItemListener != null) {
                mItemListener.onItemClick(position);
            }
            dismiss();
        });
        setContentView(mListView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background is needed for a touch outside to dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }

    public void setAdapter(PupSpinnerAdapter adapter) {
        mListView.setAdapter(adapter);
    }

    public void setItemListener(IOnItemClickListener listener) {
        this.mItemListener = listener;
    }

    /**
     * Shows the list right below the anchor, as wide as the anchor.
     */
    public void showPopupWindow(View anchor) {
        if (anchor.getWidth() > 0) {
            setWidth(anchor.getWidth());
        }
        showAsDropDown(anchor);
    }

    public interface IOnItemClickListener {
        void onItemClick(int position);
    }
}
