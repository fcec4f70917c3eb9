/*
 * Draws a five-bar wave loader. onCreateChild builds five WaveItem rectangles with staggered start
 * delays, and onBoundsChange lays them side by side inside a square clipped from the bounds. Each
 * bar runs the same 1200 ms vertical-scale pulse, so the offsets make the peaks travel along the
 * row.
 */
package com.melsatia.zxxx.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.os.Build;

import com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder;
import com.github.ybq.android.spinkit.sprite.RectSprite;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.sprite.SpriteContainer;

public class Wave extends SpriteContainer {

    private final static int count = 5;

    @Override
    public Sprite[] onCreateChild() {
        Sprite[] sprites = new Sprite[count];
        for (int i = 0; i < count; i++) {
            WaveItem child = new WaveItem();
            sprites[i] = child;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // Delays step 100 ms per bar so neighbours peak in turn; API N and above start at
                // 600 ms, older versions start at -1200 ms.
                child.setAnimationDelay(600 + i * 100);
            } else {
                child.setAnimationDelay(i * 100 - 1200);
            }
        }
        return sprites;
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect framRect = clipSquare(bounds);

        // Integer division applies here: a 100 px square gives unitWidth 20, unitMargin 4 and bar
        // width 100/5*3/5 = 12, so bar i spans 4+20i to 16+20i from the frame's left.
        int unitWidth = framRect.width() / getChildCount();
        int unitMargin = unitWidth / 5;
        int width = framRect.width() / 5 * 3 / 5;

        for (int i = 0; i < getChildCount(); i++) {
            Sprite child = getChildAt(i);
            int left = framRect.left + unitMargin + unitWidth * i;
            child.setDrawBounds(left, framRect.top, left + width, framRect.bottom);
        }
    }

    private class WaveItem extends RectSprite {

        {
            // Bars rest at 40% height, matching the animation's first and last keyframes.
            setScaleY(0.4f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            float fractions[] = new float[]{0f, 0.2f, 0.4f, 1f};
            return new SpriteAnimatorBuilder(this).
                    scaleY(fractions, 0.4f, 1f, 0.4f, 0.4f).
                    duration(1200).
                    easeInOut(fractions).
                    build();
        }
    }
}
