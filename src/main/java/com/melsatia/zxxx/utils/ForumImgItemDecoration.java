/*
 * Spaces a grid of images by span index, laid out for three columns. The first column gets bigSize
 * on its right, the middle one half of it on each side, and any other column bigSize on its left.
 */
package com.melsatia.zxxx.utils;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ForumImgItemDecoration extends RecyclerView.ItemDecoration {
    private int smallSize;
    private int bigSize;

    public ForumImgItemDecoration(int bigSize) {
        this.bigSize = bigSize;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        // The layout manager must be a GridLayoutManager, or this cast fails.
        int spanIndex = ((GridLayoutManager.LayoutParams) layoutParams).getSpanIndex();
        Log.e("TAG", "" + spanIndex);
        if (spanIndex == 0) {
            outRect.set(0, 0, bigSize, 0);
        } else if (spanIndex == 1) {
            // With bigSize 10 the gaps on both sides of the middle column become 10+5 = 15 px; an
            // odd size loses a pixel to integer halving.
            outRect.set(bigSize / 2, 0, bigSize / 2, 0);
        } else {
            outRect.set(bigSize, 0, 0, 0);
        }

    }

}
