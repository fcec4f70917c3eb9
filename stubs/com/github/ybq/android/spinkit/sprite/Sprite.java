// Stands in for com.github.ybq.android.spinkit.sprite.Sprite (SpinKit): a Drawable that draws itself
// inside its draw bounds, scaled vertically by scaleY about their centre, and that animates its own
// values with the ValueAnimator made by onCreateAnimation(), started after the animation delay.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.Property;

public abstract class Sprite extends Drawable implements ValueAnimator.AnimatorUpdateListener, Animatable {

    /** The animatable scaleY value, for SpriteAnimatorBuilder. */
    public static final Property<Sprite, Float> SCALE_Y = new Property<Sprite, Float>(Float.class, "scaleY") {
        @Override
        public Float get(Sprite sprite) {
            return sprite.getScaleY();
        }

        @Override
        public void set(Sprite sprite, Float value) {
            sprite.setScaleY(value);
        }
    };

    private float scaleY = 1f;
    private int alpha = 255;
    private int color = Color.WHITE;
    private ColorFilter colorFilter;
    private int animationDelay;
    private ValueAnimator animator;
    private final Rect drawBounds = new Rect();

    /** The animator of this sprite's values, or null when it does not move by itself. */
    public abstract ValueAnimator onCreateAnimation();

    /** Draws the sprite's shape in getDrawBounds(); the scale is already applied to the canvas. */
    protected abstract void drawSelf(Canvas canvas);

    public float getScaleY() {
        return scaleY;
    }

    public void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        invalidateSelf();
    }

    /**
     * Milliseconds to wait before the animation starts. A negative delay starts it at once, that
     * far into its cycle.
     */
    public void setAnimationDelay(int animationDelay) {
        this.animationDelay = animationDelay;
    }

    public Rect getDrawBounds() {
        return drawBounds;
    }

    public void setDrawBounds(Rect bounds) {
        setDrawBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds.set(left, top, right, bottom);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        setDrawBounds(bounds);
    }

    /** The largest square centred in rect. */
    public Rect clipSquare(Rect rect) {
        int half = Math.min(rect.width(), rect.height()) / 2;
        int cx = rect.centerX();
        int cy = rect.centerY();
        return new Rect(cx - half, cy - half, cx + half, cy + half);
    }

    @Override
    public void draw(Canvas canvas) {
        int save = canvas.save();
        canvas.scale(1f, scaleY, drawBounds.exactCenterX(), drawBounds.exactCenterY());
        drawSelf(canvas);
        canvas.restoreToCount(save);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.colorFilter = colorFilter;
        invalidateSelf();
    }

    public ColorFilter getColorFilter() {
        return colorFilter;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = onCreateAnimation();
            if (animator == null) {
                return;
            }
            animator.addUpdateListener(this);
        }
        if (animator.isStarted()) {
            return;
        }
        animator.setStartDelay(Math.max(0, animationDelay));
        animator.start();
        if (animationDelay < 0) {
            animator.setCurrentPlayTime(-animationDelay);
        }
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isStarted();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }
}
