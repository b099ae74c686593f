/*
 * Shows a close icon ringed by a circular indicator that drains from full to empty over a given
 * duration, then calls a completion callback. startCountdown builds a linear ValueAnimator from
 * the indicator's max down to 0 and registers a lifecycle observer. The observer pauses the
 * animation on ON_PAUSE and resumes it on ON_RESUME unless stopCountdown has set isStopped. The
 * tint read from styled attributes colors the indicator, the icon and the click ripple.
 */
package com.norrino.pros.views

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.RippleDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.norrino.pros.R
import com.norrino.pros.databinding.ViewCountdownCloseBinding
import com.norrino.pros.utilities.kotlinextensions.orFalse

class CountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    val binding = ViewCountdownCloseBinding.inflate(LayoutInflater.from(context), this)
    private var animator: ValueAnimator? = null
    /**
     * Separates an explicit stop from a lifecycle pause, so that ON_RESUME restarts only the
     * latter.
     */
    private var isStopped = false
    /**
     * Also supplies the ripple color in setOnClickListener, so attribute values must be read
     * before a listener is set.
     */
    private var tintColor = Color.BLACK
    private val progressBar: CircularProgressIndicator

    init {
        progressBar = with(binding.countdownCloseIndicator) {
            progress = 0
            max = 1000 // allows 3 decimal points of precision for smooth progress, while relying on int
            // The indicator stays hidden until startOrResume first runs.
            hide()
            this
        }
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, R.styleable.CountdownView).apply {
                tintColor = getColor(R.styleable.CountdownView_tint, Color.BLACK)
                // -1 means no src attribute was given, so the layout's own image is kept.
                val srcId = getResourceId(R.styleable.CountdownView_src, -1)
                if (srcId != -1) {
                    binding.countdownCloseX.apply {
                        setImageResource(srcId)
                    }
                }
            }.recycle()
        }
        progressBar.setIndicatorColor(tintColor)
        binding.countdownCloseX.setColorFilter(tintColor, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Kept as a field so that the same instance can be removed and re-added by each
     * startCountdown.
     */
    private val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        fun onPause() {
            pause()
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            // After stopCountdown, returning to the foreground leaves the countdown paused.
            if (!isStopped) {
                startOrResume()
            }
        }
    }

    fun startCountdown(lifecycleOwner: LifecycleOwner, durationMillis: Long, onComplete: () -> Unit) {
        // Cancels any earlier run so that only the new animator drives the indicator.
        animator?.cancel()
        isStopped = false
        // Removing before adding keeps this observer registered once on this owner across repeated
        // calls.
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
        // Counts from max (1000) down to 0 at a steady rate. For example, a 5000 ms duration shows
        // progress 500 after 2500 ms.
        animator = ValueAnimator.ofInt(progressBar.max, 0).setDuration(durationMillis).apply {
            interpolator = LinearInterpolator()
            addUpdateListener {
                val animatedValue = it.animatedValue as Int
                progressBar.progress = animatedValue
                // The completion callback fires from the update that reports 0, which is the last
                // value of the run.
                if (animatedValue == 0) {
                    onComplete()
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
        // If the owner is not yet resumed, the observer's ON_RESUME handler starts the animation
        // later.
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            startOrResume()
        }
    }

    fun stopCountdown() {
        isStopped = true
        // Keeps the observer registered; only isStopped stops later resumes.
        animator?.pause()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        // The ripple uses the tint color, with no content and no mask.
        background = RippleDrawable(ColorStateList.valueOf(tintColor), null, null)
    }

    private fun startOrResume() {
        // Runs on the view's message queue rather than immediately.
        post {
            progressBar.show()
            val localAnimator = animator
            // A paused animator continues from its current value; otherwise the animator starts
            // from max.
            if (localAnimator?.isPaused.orFalse()) {
                localAnimator?.resume()
            } else {
                localAnimator?.start()
            }
            isStopped = false
        }
    }

    /**
     * A lifecycle pause leaves isStopped unchanged, so ON_RESUME continues the countdown.
     */
    private fun pause() {
        animator?.pause()
    }
}
