/*
 * Sets horizontal item offsets by the HomeAdapter view type at each position. The listed
 * full-width types get none, and type 99999 in a two-column grid gets bigSize on its outer edge
 * and smallSize on its inner edge.
 */
package com.melsatia.zxxx.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatia.zxxx.adapter.HomeAdapter;

public class HomeItemDecoration extends RecyclerView.ItemDecoration {
    private int smallSize;
    private int bigSize;

    public HomeItemDecoration(int bigSize, int smallSize) {
        this.bigSize = bigSize;
        this.smallSize = smallSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Types matching neither branch below keep whatever this call left in outRect.
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        int viewLayoutPosition = layoutParams.getViewLayoutPosition();
        // The list must use HomeAdapter and, for type 99999, a GridLayoutManager, or these casts
        // fail.
        HomeAdapter adapter = (HomeAdapter) parent.getAdapter();
        int itemViewType = adapter.getItemViewType(viewLayoutPosition);
        // full-width item types get no offsets; the two-column type gets side margins
        if (itemViewType == 273 || itemViewType == 11111 || itemViewType == 22222 || itemViewType == 33333) {
            outRect.set(0, 0, 0, 0);
        } else if (itemViewType == 99999) {
            int spanIndex = ((GridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
            // With bigSize 16 and smallSize 8 the columns sit 16 px from the edges and 16 px
            // apart.
            if (spanIndex == 0) {
                outRect.set(bigSize, 0, smallSize, 0);
            } else {
                outRect.set(smallSize, 0, bigSize, 0);
            }
        }
    }
}
