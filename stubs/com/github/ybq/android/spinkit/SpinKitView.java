// Stands in for com.github.ybq.android.spinkit.SpinKitView (SpinKit): a ProgressBar whose
// indeterminate drawable is a Sprite, by default five bars pulsing one after another (the Wave
// style), in the colour of the SpinKit_Color attribute (white when unset). ProgressBar starts and
// stops the sprite as the view is shown and hidden.
package com.github.ybq.android.spinkit;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder;
import com.github.ybq.android.spinkit.sprite.RectSprite;
import com.github.ybq.android.spinkit.sprite.Sprite;
import com.github.ybq.android.spinkit.sprite.SpriteContainer;

public class SpinKitView extends ProgressBar {

    public SpinKitView(Context context) {
        this(context, null);
    }

    public SpinKitView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The SpinKit attributes are declared with the ids of the loading module's R.
        TypedArray a = context.obtainStyledAttributes(attrs, com.oblato.network.R.styleable.SpinKitView);
        int color = a.getColor(com.oblato.network.R.styleable.SpinKitView_SpinKit_Color, Color.WHITE);
        a.recycle();
        setIndeterminate(true);
        Sprite sprite = new Bars();
        sprite.setColor(color);
        setIndeterminateDrawable(sprite);
    }

    /** Five bars side by side in the centred square. */
    private static class Bars extends SpriteContainer {

        private static final int COUNT = 5;

        @Override
        public Sprite[] onCreateChild() {
            Sprite[] bars = new Sprite[COUNT];
            for (int i = 0; i < COUNT; i++) {
                Bar bar = new Bar();
                // Neighbours start 100 ms apart, so the peak runs from left to right.
                bar.setAnimationDelay(i * 100);
                bars[i] = bar;
            }
            return bars;
        }

        @Override
        protected void onBoundsChange(Rect bounds) {
            super.onBoundsChange(bounds);
            Rect square = clipSquare(bounds);
            int slot = square.width() / COUNT;
            int width = slot * 3 / 5;
            for (int i = 0; i < COUNT; i++) {
                int left = square.left + slot * i + (slot - width) / 2;
                getChildAt(i).setDrawBounds(left, square.top, left + width, square.bottom);
            }
        }
    }

    /** One bar: 40 % high at rest, stretching to full height and back in the first 40 % of 1.2 s. */
    private static class Bar extends RectSprite {

        Bar() {
            setScaleY(0.4f);
        }

        @Override
        public ValueAnimator onCreateAnimation() {
            float[] fractions = new float[]{0f, 0.2f, 0.4f, 1f};
            return new SpriteAnimatorBuilder(this)
                    .scaleY(fractions, 0.4f, 1f, 0.4f, 0.4f)
                    .duration(1200)
                    .easeInOut(fractions)
                    .build();
        }
    }
}
