/*
 * Circular countdown view that draws a full track arc with a progress arc over it, optionally on a
 * filled square background with a cleared or colored center. initAttributes, run by every
 * constructor, builds all paints and reads the padding once. setRemainingTime and
 * setCalculatedSweepAngle only store values for the next draw, while updateProgress,
 * setSweepAngleForInitialAnimation and each frame of animateColorTo call invalidate. onDraw
 * recomputes the arc bounds from the visible rect on every draw.
 */
package com.norrino.pros.instantconnect;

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

import androidx.core.content.ContextCompat;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.norrino.pros.R;

@Instrumented
public class OppLeadTimer extends View {

    private Paint outerPaint;
    private Paint progressBackgroundPaint;
    private Paint progressPaint;
    private Paint borderPaint;
    private Paint innerTransparentPaint;

    /**
     * Canvas angles start at 3 o'clock and run clockwise, so 270 starts the progress arc at 12
     * o'clock.
     */
    private float startAngle = 270f;
    private float sweepAngle = 360f;
    private float calculatedSweepAngle=360f;

    // determines bounds of timer
    private Rect visibleRect = new Rect();
    private RectF drawingRectF = new RectF();
    // padding between the visible bounds and the arc drawn
    private TypedValue paddingTypedValue = new TypedValue();
    // bounds of the arc drawn
    private float timerLeft;
    private float timerRight;

    /**
     * Divisor for updateSweepAngle; it stays 180 until setRemainingTime replaces it with a value
     * in milliseconds.
     */
    private float totalTimerTime = 180f;
    private boolean outerLayerCircle = false;

    public OppLeadTimer(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public OppLeadTimer(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public OppLeadTimer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(context, attrs);
    }

    public void setCalculatedSweepAngle(float calculatedSweepAngle) {
        this.calculatedSweepAngle = calculatedSweepAngle;
    }

    public void setRemainingTime(float remainingTime) {
        // Example: 60 seconds gives 60000, so elapsed times passed to updateProgress must also be
        // in milliseconds for the ratio to hold.
        totalTimerTime = remainingTime*1000; // seconds to milliseconds
    }

    public final void updateSweepAngle(float timeElapsed) {
        // Example: calculatedSweepAngle 360, totalTimerTime 60000 and timeElapsed 15000 give
        // percent 0.25 and sweepAngle 270. Elapsed time past the total makes the sweep negative,
        // and a total of 0 makes it infinite or NaN.
        float percent = timeElapsed / totalTimerTime;
        sweepAngle = (float)((double) calculatedSweepAngle - (percent * calculatedSweepAngle));
    }

    public final void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray attrArray = context.obtainStyledAttributes(attributeSet, R.styleable.SDSLeadTimer);

        // Missing attributes fall back to dark_gray_blue, transparent and false; the array is
        // recycled only after all three reads.
        int backgroundColor = ContextCompat.getColor(context, attrArray.getResourceId(R.styleable.SDSLeadTimer_backgroundColor, R.color.dark_gray_blue));
        int innerTransparentFillColor = ContextCompat.getColor(context, attrArray.getResourceId(R.styleable.SDSLeadTimer_innerCircleColor, R.color.transparent));
        outerLayerCircle = attrArray.getBoolean(R.styleable.SDSLeadTimer_outerLayerCircle, false);
        attrArray.recycle();

        // A software layer renders the view into its own bitmap, so the CLEAR mode set below
        // erases only this view's pixels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // calculating bound of the Arc which this View should actually draw
        drawingRectF = new RectF();

        // Initaializing Progresbar background paint
        progressBackgroundPaint = new Paint();
        progressBackgroundPaint.setAntiAlias(true);
        progressBackgroundPaint.setStyle(Paint.Style.STROKE);
        TypedValue strokeWidthTypedValue = new TypedValue();
        // strokeWidthTypedValue is reused for all three stroke widths; each getValue overwrites it
        // before getFloat reads it.
        getResources().getValue(R.dimen.pot_lead_progressbar_background_stroke_width_size, strokeWidthTypedValue, true);
        float strokeWidth = strokeWidthTypedValue.getFloat();
        progressBackgroundPaint.setStrokeWidth(strokeWidth);
        progressBackgroundPaint.setStrokeCap(Paint.Cap.ROUND);
        progressBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.whisper));

        // Initaializing progress Arc paint
        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setStyle(Paint.Style.STROKE);
        getResources().getValue(R.dimen.pot_lead_progressbar_stroke_width_size, strokeWidthTypedValue, true);
        strokeWidth = strokeWidthTypedValue.getFloat();
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.denim));

        // Initaializing background border paint
        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);
        borderPaint.setStyle(Paint.Style.STROKE);
        getResources().getValue(R.dimen.pot_lead_progressbar_border_stroke_width_size, strokeWidthTypedValue, true);
        strokeWidth = strokeWidthTypedValue.getFloat();
        borderPaint.setStrokeWidth(strokeWidth);
        borderPaint.setColor(backgroundColor);

        // Initaializing outer background paint
        outerPaint = new Paint();
        outerPaint.setColor(backgroundColor);
        outerPaint.setAntiAlias(true);

        // pad the inner circle with the inner circle color
        innerTransparentPaint = new Paint();
        innerTransparentPaint.setColor(innerTransparentFillColor);
        innerTransparentPaint.setAntiAlias(true);
        // Resolved color ints are compared, so any inner color equal to R.color.transparent turns
        // on CLEAR, and the circle then erases what onDraw drew before it.
        if(ContextCompat.getColor(context, R.color.transparent) == innerTransparentFillColor) {
            // The below line takes care of replacing the color of inner circle with transparent color
            // over which this view will be drawn
            innerTransparentPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        getResources().getValue(R.dimen.pot_lead_rect_padding, paddingTypedValue, true);
    }


    public void updateProgress(float timeElapsed) {
        updateSweepAngle(timeElapsed);

        invalidate();
    }

    public void animateColorTo(@androidx.annotation.ColorRes int toColor) {
        int fromColor = progressPaint.getColor();
        // Starts from the paint's current color, so a call during a running blend starts from the
        // partly blended value; every update over the 300 ms sets the color and redraws.
        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), fromColor, ContextCompat.getColor(getContext(), toColor));
        colorAnimation.setDuration(300);
        colorAnimation.addUpdateListener(animator -> {
            progressPaint.setColor((int) animator.getAnimatedValue());
            invalidate();
        });
        colorAnimation.start();
    }

    @Override
    public void onDraw(Canvas canvas) {
        getLocalVisibleRect(visibleRect);

        float padding = paddingTypedValue.getFloat();

        // Centers a square whose side equals the height. Example: a visible rect of 300 by 200
        // with padding 10 gives 150 - 100 = 50, so left 60, right 240, top 10 and bottom 190, a
        // 180 square. The halves use integer division, so odd sizes truncate.
        timerLeft = visibleRect.left + (visibleRect.width()/2 - visibleRect.height()/2) + padding;
        timerRight = visibleRect.right - (visibleRect.width()/2 - visibleRect.height()/2) - padding;

        drawingRectF.set(timerLeft, visibleRect.top + padding, timerRight, visibleRect.bottom - padding);

        // Integer division runs before the float conversion, so width 301 and height 201 give
        // radius 100.
        float radius = Math.min(getWidth(), getHeight()) / 2;

        // Order matters: the background rectangle comes before the circle so that CLEAR can cut a
        // hole in it, and the arcs come last so they sit on top.
        if(!outerLayerCircle) {
            canvas.drawRect(
                    0, // left
                    0, // top
                    getWidth(), // right
                    getHeight(), // bottom
                    outerPaint
            );
        }

        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, innerTransparentPaint);
        canvas.drawArc(drawingRectF,
                0,
                360,
                false,
                borderPaint);
        canvas.drawArc(drawingRectF,
                0,
                360,
                false,
                progressBackgroundPaint);
        canvas.drawArc(drawingRectF,
                startAngle,
                sweepAngle,
                false,
                progressPaint);


    }

    public void setSweepAngleForInitialAnimation(float animationStep) {
        // Example: calculatedSweepAngle 360 and animationStep 90 give 270; unlike
        // updateSweepAngle, this ignores time and redraws at once.
        sweepAngle = calculatedSweepAngle - animationStep;
        invalidate();
    }
}
