// Stands in for com.github.ybq.android.spinkit.animation.SpriteAnimatorBuilder (SpinKit): builds the
// endlessly repeating ObjectAnimator that moves a Sprite's values through keyframes.
package com.github.ybq.android.spinkit.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.github.ybq.android.spinkit.sprite.Sprite;

import java.util.ArrayList;
import java.util.List;

public class SpriteAnimatorBuilder {

    private final Sprite sprite;
    private final List<PropertyValuesHolder> holders = new ArrayList<>();
    private long duration = 2000;
    private TimeInterpolator interpolator = new LinearInterpolator();

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    /** scaleY takes values[i] at fraction fractions[i] of each cycle. */
    public SpriteAnimatorBuilder scaleY(float[] fractions, float... values) {
        Keyframe[] keyframes = new Keyframe[fractions.length];
        for (int i = 0; i < fractions.length; i++) {
            keyframes[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        holders.add(PropertyValuesHolder.ofKeyframe(Sprite.SCALE_Y, keyframes));
        return this;
    }

    public SpriteAnimatorBuilder duration(long duration) {
        this.duration = duration;
        return this;
    }

    /** Eases in and out inside each stretch between two neighbouring fractions. */
    public SpriteAnimatorBuilder easeInOut(final float... fractions) {
        final TimeInterpolator ease = new AccelerateDecelerateInterpolator();
        interpolator = input -> {
            for (int i = 0; i < fractions.length - 1; i++) {
                float start = fractions[i];
                float end = fractions[i + 1];
                if (input >= start && input <= end) {
                    float span = end - start;
                    if (span <= 0) {
                        return input;
                    }
                    return start + span * ease.getInterpolation((input - start) / span);
                }
            }
            return input;
        };
        return this;
    }

    public ObjectAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite,
                holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        // The repeat count is fixed at infinite here, while SpinKit's builder lets repeatCount()
        // change it and only defaults to infinite.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(interpolator);
        return animator;
    }
}
