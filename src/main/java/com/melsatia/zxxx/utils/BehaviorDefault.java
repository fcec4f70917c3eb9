/*
 * Hides a FloatingActionButton when its CoordinatorLayout content is scrolled forward and brings
 * it back on backward scroll. onNestedScroll picks the direction, and animateOut and animateIn
 * slide the button with a linear translation. AnimateListener keeps the two shared flags: isShow
 * flips as soon as an animation starts, and isAnimateIng stays true until it ends, so scroll
 * events during a slide start no new one.
 */
package com.melsatia.zxxx.utils;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BehaviorDefault extends FloatingActionButton.Behavior {

    private boolean isAnimateIng = false;
    private boolean isShow = true;


    public BehaviorDefault(Context context, AttributeSet attrs) {


    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {
        //返回为true 表示监听的垂直滚动
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull FloatingActionButton child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        // Positive dy, consumed or not, means scrolling toward later content; requiring isShow
        // stops a second hide on a button that is already hidden.
        if ((dyConsumed > 0 || dyUnconsumed > 0) && !isAnimateIng && isShow) {
            Log.e("TAG", "---上");
            animateOut(child);
        } else if ((dyConsumed < 0 || dyUnconsumed < 0) && !isAnimateIng && !isShow) {
            Log.e("TAG", "---下");
            animateIn(child);
        }
    }

    //隐藏
    private void animateOut(final FloatingActionButton button) {
        // The shift is the button's height plus its bottom margin: a 56 px button with a 16 px
        // margin moves down 72 px, enough to clear the margin below it.
        int bottomMargin = ((CoordinatorLayout.LayoutParams) button.getLayoutParams()).bottomMargin;
        button.animate().translationY(button.getHeight() + bottomMargin).setInterpolator(new LinearInterpolator()).setListener(new AnimateListener()).start();
    }

    //显示
    private void animateIn(FloatingActionButton button) {
        button.animate().translationY(0).setInterpolator(new LinearInterpolator()).setListener(new AnimateListener()).start();
    }

    public class AnimateListener implements Animator.AnimatorListener {
        @Override
        public void onAnimationStart(Animator animation) {
            isAnimateIng = true;
            isShow = !isShow;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            isAnimateIng = false;
        }

        @Override
        public void onAnimationCancel(Animator animation) {

        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }

}
