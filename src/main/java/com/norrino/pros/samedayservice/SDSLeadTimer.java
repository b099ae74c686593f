/*
 * Draws a circular countdown with several layers: an optional filled background, a centered disc
 * that either paints a color or erases to transparent, two full rings, and a progress arc from the
 * top whose sweep shrinks as time passes. Callers pass elapsed milliseconds to
 * updateElapsedMillis, which turns them into a sweep angle measured against the configured total
 * and then redraws. animateInitialValue instead animates the sweep down over one second, and
 * onDraw reads the shared fields every frame.
 */
package com.norrino.pros.samedayservice;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norrino.pros.R;

public class SDSLeadTimer extends View {
    /**
     * Canvas angles run clockwise from three o'clock, so 270 degrees puts the arc's start at
     * twelve o'clock.
     */
    private float startAngle = 270;
    private float sweepAngle = 360;
    private float calculatedSweepAngle = 360;

    private RectF rectF;
    private Paint progressPaint;
    private Paint progressBackgroundPaint;
    private Paint borderPaint;
    private Paint outerPaint;
    private Paint innerTransparentPaint;
    private float timerLeft;
    private float timerRight;
    /**
     * Elapsed time is divided by this total; the default of 180000 ms is 180 seconds.
     */
    private float totalTimerTimeMillis = 180000;
    private boolean outerLayerCircle = false;

    public SDSLeadTimer(Context context) {
        super(context);
        init(context, null);
    }

    public SDSLeadTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SDSLeadTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Returns the rectangle built by the latest onDraw; before the first draw this is the empty
     * RectF from init.
     */
    public RectF getRectF() {
        return rectF;
    }

    /**
     * Stored in milliseconds, so 90 becomes 90000, the unit that updateElapsedMillis receives.
     */
    public void setTotalTimerTimeSeconds(float remainingTime){
        this.totalTimerTimeMillis = remainingTime * 1000;
    }

    /**
     * Turns the elapsed fraction into degrees and animates the sweep from 360 down by that many
     * degrees. For example, timeLeft 45 of totalTime 180 gives 360 - 90 = 270, so the sweep ends
     * at 90; the int cast drops fractional degrees.
     */
    public void animateInitialValue(int timeLeft, int totalTime){
        float fixedTotalAngle = 360.0f - (timeLeft * 1.0f)/totalTime * 360.0f;

        ValueAnimator animation = ValueAnimator.ofInt(0, (int)fixedTotalAngle);
        animation.setDuration(1000);
        animation.addUpdateListener(valueAnimator -> {
            int value = (int) valueAnimator.getAnimatedValue();
            sweepAngle = calculatedSweepAngle - value;
            invalidate();
        });
        animation.start();
    }

    /**
     * The sweep is the unelapsed share of a full circle: 60000 ms of a 180000 ms total is 1/3, so
     * the sweep is 360 - 120 = 240.
     */
    private void calculateStep(float currentTimeMillis) {
        final float percentage = currentTimeMillis / totalTimerTimeMillis;
        sweepAngle = (float) (calculatedSweepAngle - (calculatedSweepAngle * percentage));
    }

    /**
     * Reads the styled attributes and sets up the paints.
     */
    private void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.SDSLeadTimer);
        int backgroundColor = ContextCompat.getColor(context, a.getResourceId(R.styleable.SDSLeadTimer_backgroundColor,R.color.dark_gray_blue));
        int circleColor = ContextCompat.getColor(context, a.getResourceId(R.styleable.SDSLeadTimer_innerCircleColor,R.color.transparent));
        outerLayerCircle = a.getBoolean(R.styleable.SDSLeadTimer_outerLayerCircle, false);
        a.recycle();

        // With a software layer, the CLEAR transfer mode set below erases pixels of this view's
        // own layer and cuts a hole in the background rectangle.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        rectF = new RectF();

        // circle progress background stroke

        progressBackgroundPaint = new Paint();
        progressBackgroundPaint.setAntiAlias(true);
        progressBackgroundPaint.setStyle(Paint.Style.STROKE);
        final TypedValue progressBackgroundPaintStrokeWidth = new TypedValue();
        // The widths are float-typed dimen resources read through getFloat, so they are used as
        // raw values without density scaling.
        getResources().getValue(R.dimen.pot_lead_progressbar_background_stroke_width_size, progressBackgroundPaintStrokeWidth, true);
        progressBackgroundPaint.setStrokeWidth(progressBackgroundPaintStrokeWidth.getFloat());
        progressBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        progressBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.whisper));

        final TypedValue progressPaintStrokeWidth = new TypedValue();

        // circle progress stroke

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        getResources().getValue(R.dimen.pot_lead_progressbar_stroke_width_size, progressPaintStrokeWidth, true);
        progressPaint.setStrokeWidth(progressPaintStrokeWidth.getFloat());
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.denim));

        // circle border stroke

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        getResources().getValue(R.dimen.pot_lead_progressbar_border_stroke_width_size, progressPaintStrokeWidth, true);
        borderPaint.setStrokeWidth(progressPaintStrokeWidth.getFloat());
        borderPaint.setColor(backgroundColor);
        
        // set circle solid paint

        outerPaint = new Paint();
        outerPaint.setColor(backgroundColor);
        outerPaint.setAntiAlias(true);
        innerTransparentPaint = new Paint();
        innerTransparentPaint.setColor(circleColor);
        innerTransparentPaint.setAntiAlias(true);

        // The disc erases only when its configured color equals the transparent color; any other
        // color is painted as a solid fill.
        if (ContextCompat.getColor(context, R.color.transparent) == circleColor) {
            innerTransparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
    }

    public void updateElapsedMillis(float currentTimeMillis) {
        calculateStep(currentTimeMillis);
        invalidate();
    }

    /**
     * timerArcColor is a color resource id, not a color value. No invalidate is issued, so the new
     * color appears on the next redraw.
     */
    public void updateTimerColor(Context context, int timerArcColor) {
        int color = ContextCompat.getColor(context, timerArcColor);
        progressPaint.setColor(color);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final Rect availableRect = new Rect();
        getLocalVisibleRect(availableRect);

        final TypedValue rectPadding = new TypedValue();
        getResources().getValue(R.dimen.pot_lead_rect_padding, rectPadding, true);
        final float rectPaddingFloat = rectPadding.getFloat();

        // Centers a square horizontally by trimming half the width-height difference from each
        // side and then insetting by the padding. For example, a visible rect of 0,0,300,200 with
        // padding 10 gives left 60, right 240, top 10 and bottom 190.
        timerLeft = availableRect.left + ((availableRect.width() / 2) - (availableRect.height() / 2)) + rectPaddingFloat;
        timerRight = availableRect.right - ((availableRect.width() / 2) - (availableRect.height() / 2)) - rectPaddingFloat;

        this.rectF = new RectF(timerLeft, availableRect.top + rectPaddingFloat, timerRight, availableRect.bottom - rectPaddingFloat);

        final int radius = Math.min(getWidth(), getHeight()) / 2;

        // Draw order matters: the background comes first, then the disc that clears or covers it,
        // then the border ring and track ring, and the progress arc last.
        if(!outerLayerCircle)
            canvas.drawRect(0, 0, getWidth(), getHeight(), outerPaint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, innerTransparentPaint);
        canvas.drawArc(rectF, 0, 360, false, borderPaint);
        canvas.drawArc(rectF, 0, 360, false, progressBackgroundPaint);
        canvas.drawArc(rectF, startAngle, sweepAngle, false, progressPaint);
    }
}
