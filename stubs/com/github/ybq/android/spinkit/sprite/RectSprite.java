// Stands in for com.github.ybq.android.spinkit.sprite.RectSprite (SpinKit): a Sprite that fills its
// draw bounds with its colour.
package com.github.ybq.android.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class RectSprite extends Sprite {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public ValueAnimator onCreateAnimation() {
        return null;
    }

    @Override
    protected void drawSelf(Canvas canvas) {
        int color = getColor();
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * getAlpha() / 255);
        paint.setColorFilter(getColorFilter());
        canvas.drawRect(getDrawBounds(), paint);
    }
}
