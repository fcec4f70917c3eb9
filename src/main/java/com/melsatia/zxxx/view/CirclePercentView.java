package com.melsatia.zxxx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 答题报告的环形图: a grey track, the right answers as a blue arc and the wrong answers as a red
 * arc after it, with the percentage of right answers in the middle.
 */
public class CirclePercentView extends View {
    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mWrongPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    private int mAll;
    private int mRight;
    private int mWrong;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        float strokeWidth = 10 * density;

        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(strokeWidth);
        mTrackPaint.setColor(0xFFEEEEEE);

        mRightPaint.setStyle(Paint.Style.STROKE);
        mRightPaint.setStrokeWidth(strokeWidth);
        mRightPaint.setColor(0xFF3D7EFF);

        mWrongPaint.setStyle(Paint.Style.STROKE);
        mWrongPaint.setStrokeWidth(strokeWidth);
        mWrongPaint.setColor(0xFFFF5A5A);

        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(22 * getResources().getDisplayMetrics().scaledDensity);
    }

    /**
     * @param all   number of questions
     * @param right questions answered right
     * @param wrong questions answered wrong
     */
    public void setData(int all, int right, int wrong) {
        this.mAll = all;
        this.mRight = right;
        this.mWrong = wrong;
        invalidate();
    }

    /**
     * Percentage of right answers out of all questions, rounded as the report's percent is (2 of 3
     * shows 67%), 0 when there are none.
     */
    private int getPercent() {
        if (mAll <= 0) {
            return 0;
        }
        return Math.round(mRight * 100f / mAll);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mTrackPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mRect.set(left, top, left + size - 2 * half, top + size - 2 * half);

        canvas.drawArc(mRect, 0, 360, false, mTrackPaint);
        if (mAll > 0) {
            float rightSweep = 360f * Math.min(mRight, mAll) / mAll;
            float wrongSweep = 360f * Math.min(mWrong, mAll - Math.min(mRight, mAll)) / mAll;
            // Arcs start at 12 o'clock and run clockwise: first the right answers, then the wrong.
            canvas.drawArc(mRect, -90, rightSweep, false, mRightPaint);
            canvas.drawArc(mRect, -90 + rightSweep, wrongSweep, false, mWrongPaint);
        }

        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        canvas.drawText(getPercent() + "%", getWidth() / 2f, baseline, mTextPaint);
    }
}
