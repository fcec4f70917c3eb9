/*
 * Adds top spacing above every list item, ten times larger above the first, so the list starts
 * with a wide gap and then has even dividers.
 */
package com.melsatia.zxxx.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class HotNewsDecoration extends RecyclerView.ItemDecoration {
    private int divisionHeight;

    public HotNewsDecoration(int divisionHeight) {
        this.divisionHeight = divisionHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
        if (layoutParams.getViewLayoutPosition() == 0) {
            // A divisionHeight of 4 gives 40 px above the first item and 4 px above each later
            // one.
            outRect.set(0, divisionHeight*10, 0, 0);
        } else {
            outRect.set(0, divisionHeight, 0, 0);
        }
    }


}
