/*
 * Draws a weighted pie or ring chart as a square view. setData turns each slice's weight into a
 * share of 360 degrees, stored on the slice itself, and then either redraws or animates in.
 * onMeasure builds the outer and optional inner clip circles, so it must run before onDraw. onDraw
 * clips to that ring and sweeps one arc per slice in list order through the polar canvas wrapper,
 * then draws dividers at each slice's start angle. The sweeps are multiplied by animationFactor,
 * which the animator raises from 0 to 1.
 */
package com.norrino.pros.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.ColorInt
import androidx.core.view.doOnPreDraw
import com.norrino.pros.R
import kotlin.math.min

class PieChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    companion object {
        private val DEFAULT_EMPTY_COLOR = Color.parseColor("#CCCCCC")

        private const val DEFAULT_DIVIDER_WIDTH = 20f
        private const val DEFAULT_ROTATION_OFFSET = 0f
        private const val DEFAULT_SLICE_THICKNESS = 0f

        /**
         * Only color and weight take part in equality, because degrees is not a constructor
         * property. setData writes degrees onto the instances passed in, so an instance shared by
         * two charts holds whichever value was written last.
         */
        data class SliceData(@ColorInt val color: Int, val weight: Long) {
            internal var degrees = 0f

            internal fun calculateDegrees(totalWeight: Float) {
                // For example, weights 1, 2 and 3 give a total of 6, so weight 2 gets 2 / 6 * 360
                // = 120 degrees.
                degrees = weight.toFloat() / totalWeight * 360f
            }
        }
    }

    private var slices = emptyList<SliceData>()

    private var dividerWidth: Float = DEFAULT_DIVIDER_WIDTH
    private var sliceThickness: Float = DEFAULT_SLICE_THICKNESS
    private var offsetRotationBy: Float = DEFAULT_ROTATION_OFFSET

    @ColorInt
    private var emptyColor = DEFAULT_EMPTY_COLOR

    // runs before the paints below are built, so they pick up the styled attributes
    init {
        // Makes sure the framework calls onDraw for this view.
        setWillNotDraw(false)

        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.PieChartView)

            dividerWidth = a.getDimension(R.styleable.PieChartView_dividerWidth, DEFAULT_DIVIDER_WIDTH)
            sliceThickness = a.getDimension(R.styleable.PieChartView_sliceThickness, DEFAULT_SLICE_THICKNESS)
            offsetRotationBy = a.getFloat(R.styleable.PieChartView_offsetRotationBy, DEFAULT_ROTATION_OFFSET)
            emptyColor = a.getColor(R.styleable.PieChartView_emptyColor, DEFAULT_EMPTY_COLOR)

            // The TypedArray must be released once its values have been read.
            a.recycle()
        }

        // Gives the layout editor preview sample slices of 60, 120 and 180 degrees.
        if (isInEditMode) {
            setData(
                listOf(
                    SliceData(Color.GREEN, 1),
                    SliceData(Color.CYAN, 2),
                    SliceData(Color.BLUE, 3)
                )
            )
        }
    }

    private val polar = PolarDegreesCanvasWrapper()

    private val outerClipPath = Path()
    private val innerClipPath = Path()

    private val slicePaint = Paint().apply {
        isAntiAlias = true
        style = Paint.Style.FILL
    }

    private val dividerPaint = Paint().apply {
        isAntiAlias = true
        color = Color.WHITE
        style = Paint.Style.STROKE
        // This reads dividerWidth after the init block has already applied the styled value.
        strokeWidth = dividerWidth
        strokeCap = Paint.Cap.ROUND
    }

    /**
     * Stays at 1 unless an animation is running, so charts that are not animated draw their full
     * sweeps.
     */
    internal var animationFactor = 1f

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // always a square
        val size = min(measuredWidth, measuredHeight)
        setMeasuredDimension(size, size)

        // The path is rebuilt on every measure pass. For example, a 300 by 200 spec gives size 200
        // and a circle of radius 100 at (100, 100).
        outerClipPath.reset()
        val center = size.toFloat() / 2f
        outerClipPath.addCircle(center, center, center, Path.Direction.CCW)

        // force slice thickness to be no larger than the radius
        val thickness = sliceThickness.coerceIn(0f, center)

        // With a thickness of 0, innerClipPath stays empty, so clipping it out removes nothing and
        // a full pie is drawn. A thickness of 30 in a 200 px view leaves a ring between radius 70
        // and 100.
        if (thickness > 0f) {
            innerClipPath.reset()
            innerClipPath.addCircle(center, center, center - thickness, Path.Direction.CCW)
        }
    }

    override fun onDraw(canvas: Canvas) {
        polar.setCanvas(
            canvas,
            width,
            height,
            offsetRotationBy
        )

        // The view is square after onMeasure, so half the width equals the radius of the clip
        // circle.
        val radius = width / 2f

        // Keeps only the area inside the outer circle and outside the inner one. Builds from API
        // 26 onward use clipOutPath, and older builds get the same result with a DIFFERENCE clip.
        canvas.clipPath(outerClipPath)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            canvas.clipOutPath(innerClipPath)
        } else {
            @Suppress("DEPRECATION") // we already handle it above, suppressing deprecation warning
            canvas.clipPath(innerClipPath, Region.Op.DIFFERENCE)
        }

        // draw arcs
        var currentDegree = 0f
        for (slice in slices) {
            slicePaint.color = slice.color

            // With an animationFactor of 0.5, slices of 60, 120 and 180 degrees draw as 30, 60 and
            // 90, covering half the circle.
            val degrees = slice.degrees * animationFactor

            polar.drawArc(radius, currentDegree, degrees, true, slicePaint)

            currentDegree += degrees
        }

        // draw slice dividers
        if (dividerWidth > 0f && slices.size > 1) {

            var currentDegree = 0f
            for (slice in slices) {

                // draw line for slice divider
                polar.drawLine(0f, 0f, radius, currentDegree, dividerPaint)

                currentDegree += slice.degrees * animationFactor
            }
        }
    }

    fun setData(data: List<SliceData>, animate: Boolean = false) {
        val totalWeight = data.sumOf { it.weight }.toFloat()
        if (totalWeight > 0f) {
            data.forEach { it.calculateDegrees(totalWeight) }

            slices = data

        } else if (data.isNotEmpty()) {

            // divide with available slices
            data.forEach { it.degrees = 360f / data.size }

            slices = data

        } else { // create a default slice
            // The recursive call gets one weight-1 slice, so it covers 360 degrees in emptyColor.
            // After it returns, this outer call still applies the caller's animate flag.
            setData(listOf(SliceData(emptyColor, 1)))
        }

        if (animate)
            doAnimation()
        else
            invalidate()
    }

    /**
     * Rotation, scale and alpha are View-level transforms on the whole view. animationFactor
     * separately grows the arc sweeps.
     */
    private fun doAnimation() {

        val animationDuration = 700L
        val startScale = .6f
        val startRotation = 90f

        // initially set our start values
        rotation = startRotation
        scaleX = startScale
        scaleY = startScale
        alpha = 0f

        // The animator is started just before the next frame is drawn, so that frame begins from
        // the start values set above.
        doOnPreDraw {
            ValueAnimator.ofFloat(0f, 1f).apply {
                duration = animationDuration
                interpolator = DecelerateInterpolator()

                addUpdateListener {
                    // animate rotation
                    rotation = startRotation - (it.animatedFraction * startRotation)

                    // animate scale
                    scaleX = startScale + (1.0f - startScale) * it.animatedFraction
                    scaleY = startScale + (1.0f - startScale) * it.animatedFraction

                    // animate alpha
                    alpha = it.animatedFraction

                    animationFactor = it.animatedFraction

                    invalidate()
                }
            }.start()
        }
    }
}
