/*
 * A custom view draws a pill-shaped bar in coloured segments for a positive or negative result,
 * either growing it over half a second or drawing it at once. configure only stores the values, so
 * animateProgress must be called afterwards to show them. With animation, a ValueAnimator rebuilds
 * listOfPoints through buildPoints on every frame and invalidates, and onDraw paints those
 * segments. Without it, onDraw computes the segments from userValue, goodBenchmark and max. Events
 * go to the shared flow through the injected scope: BENCHMARK and USER_TIME while animating, and
 * FINISH when the animator ends.
 */
package com.norrino.pros.views

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.animation.doOnEnd

import com.norrino.pros.R

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@AndroidEntryPoint(View::class)
class MultiphaseProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : Hilt_MultiphaseProgressBar(context, attrs) {

    @Inject
    lateinit var coroutineScope: CoroutineScope

    /**
     * goalLocation and userLocation are multiplied by the view width, so they act as fractions of
     * the bar.
     */
    private var goalLocation: Float = 0f
    private var min: Float? = null
    private var userLocation = 0f
    private var goodBenchmark = 1f
    private var userValue = 6.5f
    private var max = 8f
    private var state = MultiphaseProgressBarState.NEGATIVE
    private var showWithAnimation = true
    /**
     * With replay = 1, a collector that subscribes late still receives the latest event.
     */
    val event = MutableSharedFlow<EventType>(replay = 1)

    private val generalPath = Path()
    private var generalShape = RectF()
    private val successPaint by lazy {
        Paint().apply {
            color = context.getColor(com.belnomex.ui.R.color.green_400)
        }
    }
    private val generalPaint by lazy {
        Paint().apply {
            color = context.getColor(com.belnomex.ui.R.color.gray_100)
        }
    }
    private val negativePaint by lazy {
        Paint().apply {
            color = context.getColor(com.belnomex.ui.R.color.red_300)
        }
    }

    /**
     * These spans are rebuilt from scratch on every animation frame and drawn in order, so later
     * spans cover earlier ones.
     */
    private val listOfPoints = mutableListOf<Points>()

    fun buildPoints(animateValue: Float) {
        when (state) {
            MultiphaseProgressBarState.POSITIVE -> buildPositive(animateValue)
            MultiphaseProgressBarState.NEGATIVE -> buildNegative(animateValue)
        }
    }

    fun buildNegative(animateValue: Float) {
        listOfPoints.clear()

        val point = Points(0f, animateValue, negativePaint)
        listOfPoints.add(point)

        val benchmark = (goalLocation * width)
        // This runs on every frame, so BENCHMARK is emitted again on each frame once the benchmark
        // is passed. For example, with width 400 and goalLocation 0.25 the benchmark is 100, so at
        // 120 a second red span covers 100 to 120.
        if (animateValue > 0 && animateValue >= benchmark) { // we have reached the benchmark point already
            coroutineScope.launch { event.emit(EventType.BENCHMARK) }
            val benchmarkPoint = Points(benchmark, animateValue, negativePaint)
            listOfPoints.add(benchmarkPoint)
        }

        // The threshold is one pixel lower, so in that example USER_TIME starts at 99.
        if (animateValue > 0 && animateValue >= (goalLocation * width) - 1) {
            coroutineScope.launch { event.emit(EventType.USER_TIME) }
        }

        // The grey track fills the part from the animated edge to the right end.
        val generalPoint = Points(animateValue, width.toFloat(), generalPaint)
        listOfPoints.add(generalPoint)
    }

    fun buildPositive(animateValue: Float) {
        listOfPoints.clear()

        val point = Points(0f, animateValue, successPaint)
        listOfPoints.add(point)

        // This equals the animator's end value, so USER_TIME fires only on the last frame.
        val endUserPoint = (userLocation * width)

        if (animateValue > 0 && animateValue >= endUserPoint) {
            coroutineScope.launch { event.emit(EventType.USER_TIME) }
        }

        if (animateValue > 0 && animateValue >= (endUserPoint - 1)) {
            coroutineScope.launch { event.emit(EventType.BENCHMARK) }
        }

        val generalPoint = Points(animateValue, width.toFloat(), generalPaint)
        listOfPoints.add(generalPoint)
    }

    fun configure(
        goal: Float,
        userValue: Float,
        max: Float,
        min: Float?,
        userLocation: Float,
        goalLocation: Float,
        state: MultiphaseProgressBarState,
        showWithAnimation: Boolean
    ) {
        goodBenchmark = goal
        this.userValue = userValue
        this.max = max
        this.min = min
        this.state = state
        this.userLocation = userLocation
        this.goalLocation = goalLocation
        this.showWithAnimation = showWithAnimation
    }

    override fun onDraw(canvas: Canvas) {
        val width = this.width.toFloat()
        val height = this.height.toFloat()
        generalShape.set(0f, 0f, width, height)
        generalPath.reset()
        // A radius of half the height gives fully round ends, and clipping keeps the square span
        // rectangles inside the pill.
        generalPath.addRoundRect(generalShape, height / 2, height / 2, Path.Direction.CW)
        canvas.clipPath(generalPath)
        if (showWithAnimation) {
            listOfPoints.map {
                generalShape.set(
                    it.startPosition,
                    0f,
                    it.endPosition,
                    height
                )
                canvas.drawRect(generalShape, it.paintObject)
            }
        } else {
            when (state) {
                MultiphaseProgressBarState.POSITIVE -> {
                    // With width 400, userValue 6.5 and max 8, the whole bar is painted green and
                    // then 0 to 325 is painted grey, which leaves 325 to 400 green.
                    canvas.drawRect(generalShape, successPaint)
                    generalShape.set(0f, 0f, userValue / max * width, height)
                    canvas.drawRect(generalShape, generalPaint)
                }
                MultiphaseProgressBarState.NEGATIVE -> {
                    // With goal 1 and the same values, the span from 50 to 325 is painted red on
                    // the grey bar.
                    canvas.drawRect(generalShape, generalPaint)
                    generalShape.set(0f, 0f, goodBenchmark / max * width, height)
                    canvas.drawRect(generalShape, generalPaint)
                    generalShape.set(goodBenchmark / max * width, 0f, userValue / max * width, height)
                    canvas.drawRect(generalShape, negativePaint)
                }
            }
        }
        super.onDraw(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both measure specs are ignored: height comes from a dimension resource and width is the
        // view's current width.
        val height =
            resources.getDimensionPixelSize(R.dimen.multi_phase_progress_bar_height)
        setMeasuredDimension(width, height)
    }

    fun animateProgress() {
        if (showWithAnimation) {
            startAnimation()
        } else {
            invalidate()
        }
    }

    fun startAnimation() {
        val valueTo = userLocation * width
        // A target of 0, for example when userLocation is 0, is replaced by 1 so that the animator
        // still has two distinct values.
        ValueAnimator.ofFloat(0f, if (valueTo == 0f) 1f else valueTo).apply {
            duration = 500
            interpolator = LinearInterpolator()
            // If the animated value is not a Float, the frame is built at 0.
            addUpdateListener { valueAnimator: ValueAnimator ->
                buildPoints(valueAnimator.animatedValue as? Float ?: 0f)
                invalidate()
            }
            // FINISH is emitted once, after the last frame.
            doOnEnd {
                coroutineScope.launch { event.emit(EventType.FINISH) }
            }
        }.start()
    }
}
