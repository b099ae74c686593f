/*
 * Draws a circular countdown ring as a custom View. init reads the SDSLeadTimer attributes and
 * builds five paints. onDraw layers a background rectangle, an inner circle, full border and track
 * rings, and a progress arc from the top. update recomputes the arc's length from elapsed time
 * against totalTimerTime, so setRemainingTime should come first. updateTimerColor animates the
 * progress colour.
 */
package com.norrino.pros.samedayservice;

import android.animation.ArgbEvaluator;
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

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.norrino.pros.R;

@SuppressWarnings("ALL")
public class OppLeadTimer extends View {
    private Paint outerPaint, borderPaint, progressBackgroundPaint, progressPaint,
            innerTransparentPaint;
    private float timerLeft,
            timerRight;
    /**
     * Angles are degrees clockwise from three o'clock, as Canvas.drawArc uses them, so 270 starts
     * the arc at twelve o'clock. totalTimerTime stays 180, unscaled, until setRemainingTime runs.
     */
    private float startAngle = 270, sweepAngle = 360,
            calculatedSweepAngle = 360, totalTimerTime = 180;
    private Rect visibleRect = new Rect();
    private RectF drawingRectF = new RectF();
    /**
     * When true, onDraw skips the background rectangle.
     */
    private boolean outerLayerCircle;
    private TypedValue paddingTypedValue = new TypedValue();

    public OppLeadTimer(Context context) {
        super(context);
        init(context, null);
    }

    public OppLeadTimer(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public OppLeadTimer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Stores the value times 1000, and elapsed values passed to update must use that scaled unit.
     * For example, setRemainingTime(180) stores 180000, and update(45000) then leaves three
     * quarters of the arc.
     */
    public void setRemainingTime(float remainingTime) {
        totalTimerTime = remainingTime;
        totalTimerTime = remainingTime * 1000;
    }

    public void setCalculatedSweepAngle(float newCalculatedSweepAngle) {
        this.calculatedSweepAngle = newCalculatedSweepAngle;
    }

    /**
     * Shortens the arc by step degrees from calculatedSweepAngle, so animating step from
     * calculatedSweepAngle down to 0 grows the arc to its full size.
     */
    public void setSweepAngleForInitialAnimation(float step) {
        sweepAngle = calculatedSweepAngle - step;
        invalidate();
    }

    /**
     * The arc shrinks linearly: with calculatedSweepAngle 360 and totalTimerTime 180000, an
     * elapsed 90000 gives 0.5 and a sweep of 180. Elapsed beyond the total makes the sweep
     * negative, and a total of 0 makes the ratio infinite or NaN.
     */
    private void calculateStep(float elapsedTime) {
        float currentPercentage = (float) (elapsedTime / totalTimerTime);
        sweepAngle = (float) (calculatedSweepAngle - (calculatedSweepAngle * currentPercentage));
    }

    private void init(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SDSLeadTimer);

        int backgroundColor = ContextCompat.getColor(context,
                typedArray.getResourceId(R.styleable.SDSLeadTimer_backgroundColor,
                        R.color.dark_gray_blue));
        int innerCircleColor = ContextCompat.getColor(context,
                typedArray.getResourceId(R.styleable.SDSLeadTimer_innerCircleColor,
                        R.color.transparent));
        outerLayerCircle = typedArray.getBoolean(R.styleable.SDSLeadTimer_outerLayerCircle,
                false);
        typedArray.recycle();

        // A software layer gives the CLEAR transfer mode set below this view's own pixels to
        // erase, so the inner circle shows what lies behind the view.
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        drawingRectF = new RectF();

        //circle background rect
        progressBackgroundPaint = new Paint();
        progressBackgroundPaint.setAntiAlias(true);
        progressBackgroundPaint.setStyle(Paint.Style.STROKE);
        TypedValue pauseTimerBackgroundStrokeWidth = new TypedValue();
        // getFloat reads the resolved value's raw data as a float, so these resources must be
        // stored as plain float values rather than dimensions with units.
        getResources().getValue(R.dimen.pot_lead_progressbar_background_stroke_width_size, pauseTimerBackgroundStrokeWidth, true);
        progressBackgroundPaint.setStrokeWidth(pauseTimerBackgroundStrokeWidth.getFloat());
        progressBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);

        progressBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.whisper));
        TypedValue strokeWidth = new TypedValue();

        //progress
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        getResources().getValue(R.dimen.pot_lead_progressbar_stroke_width_size, strokeWidth, true);
        progressPaint.setStrokeWidth(strokeWidth.getFloat());
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.denim));

        //progress border
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        getResources().getValue(R.dimen.pot_lead_progressbar_border_stroke_width_size, strokeWidth, true);
        borderPaint.setStrokeWidth(strokeWidth.getFloat());
        borderPaint.setColor(backgroundColor);

        //background rect
        outerPaint = new Paint();
        outerPaint.setColor(backgroundColor);
        outerPaint.setAntiAlias(true);

        innerTransparentPaint = new Paint();
        innerTransparentPaint.setColor(innerCircleColor);
        innerTransparentPaint.setAntiAlias(true);
        // Only an inner colour equal to the transparent resource switches the circle to CLEAR; any
        // other colour is painted over the background.
        if (ContextCompat.getColor(context, R.color.transparent) == innerCircleColor) {
            innerTransparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        getResources().getValue(R.dimen.pot_lead_rect_padding, paddingTypedValue, true);
    }


    public void update(float elapsedTime) {
        calculateStep(elapsedTime);
        invalidate();
    }


    /**
     * nextColor is a colour resource id. The progress colour fades from its current value to the
     * resolved colour over 300 ms, redrawing on each frame.
     */
    public void updateTimerColor(int nextColor) {
        final int currentColor = progressPaint.getColor();
        int newProgressColor = ContextCompat.getColor(getContext(), nextColor);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), currentColor, newProgressColor);
        valueAnimator.setDuration(300);
        valueAnimator.addUpdateListener(valueAnimator1 -> {
            progressPaint.setColor((int) valueAnimator1.getAnimatedValue());
            invalidate();
        });
        valueAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        getLocalVisibleRect(visibleRect);
        float padding = paddingTypedValue.getFloat();
        // Centres a square as tall as the visible area horizontally and insets it by padding. A
        // 400x200 visible rect with padding 10 gives left 110, right 290, top 10 and bottom 190.
        timerLeft = visibleRect.left + (visibleRect.width() / 2 - visibleRect.height() / 2) + padding;
        timerRight = visibleRect.right - (visibleRect.width() / 2 - visibleRect.height() / 2) - padding;
        drawingRectF.set(timerLeft, visibleRect.top + padding, timerRight, visibleRect.bottom - padding);
        int myRadius = Math.min(getWidth(), getHeight()) / 2;

        if (!outerLayerCircle) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), outerPaint);
        }

        // Drawn after the rectangle, so with CLEAR it erases a disc of half the smaller side from
        // it; the rings come later and stay on top.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, myRadius, innerTransparentPaint);
        canvas.drawArc(drawingRectF, 0, 360, false, borderPaint);
        canvas.drawArc(drawingRectF, 0, 360, false, progressBackgroundPaint);
        canvas.drawArc(drawingRectF, startAngle, sweepAngle, false, progressPaint);
    }
}
