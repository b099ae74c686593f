/*
 * Wraps the shimmer library's frame layout so that a switch shared by the whole process, held in
 * the companion object, can turn shimmer off. setShimmer rebuilds the given Shimmer through a
 * builder whose type comes from the theme's shimmer_colored attribute. When the switch is off, it
 * also turns off auto start. Starting, showing and postDeferred run only while the switch returns
 * true. Stopping, hiding and the state queries always pass through. The switch is read on each
 * call, so replacing enabledProvider changes later calls on every instance.
 */
package com.belnomex.ui.components

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import com.facebook.shimmer.R
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.newrelic.agent.android.instrumentation.Instrumented
import timber.log.Timber

@Instrumented
class ShimmerLayout : ShimmerFrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    @SuppressLint("CustomViewStyleable")
    private fun getShimmerBuilder(): Shimmer.Builder<*> =
        try {
            // No AttributeSet is passed, so the value comes from the context's theme, not from
            // this view's XML.
            with(context.obtainStyledAttributes(R.styleable.ShimmerFrameLayout)) {
                // The colour builder is picked only when the attribute exists and is true.
                // Otherwise the alpha builder is used.
                val builder = if (hasValue(R.styleable.ShimmerFrameLayout_shimmer_colored) &&
                    getBoolean(R.styleable.ShimmerFrameLayout_shimmer_colored, false)
                ) {
                    Shimmer.ColorHighlightBuilder()
                } else {
                    Shimmer.AlphaHighlightBuilder()
                }
                recycle()
                builder
            }
        } catch (exception: Exception) {
            Timber.e(exception)
            Shimmer.AlphaHighlightBuilder()
        }

    override fun setShimmer(shimmer: Shimmer?): ShimmerFrameLayout {
        val layout = if (shimmer != null) {
            // The caller's settings are copied onto a fresh builder, so auto start can be changed
            // without touching the Shimmer that was passed in.
            getShimmerBuilder()
                .copyFrom(shimmer)
                .apply {
                    // The switch is checked only when setShimmer runs. Turning it back on later
                    // does not restore auto start for this Shimmer.
                    if (!enabledProvider()) {
                        Timber.d("Shimmer feature flag disabled, auto start shimmer cancelled")
                        setAutoStart(false)
                    }
                }
                .build()
        } else {
            // A null Shimmer is passed to the parent unchanged.
            null
        }

        return super.setShimmer(layout)
    }

    override fun startShimmer() {
        // When the switch is off, this call does nothing and no animation starts.
        runIfEnabled { super.startShimmer() }
    }

    override fun stopShimmer() {
        // Stopping is never blocked, so a running shimmer can still be stopped after the switch
        // turns off.
        super.stopShimmer()
    }

    override fun showShimmer(startShimmer: Boolean) {
        // When the switch is off, the whole call is skipped, whatever the startShimmer argument
        // is.
        runIfEnabled { super.showShimmer(startShimmer) }
    }

    override fun hideShimmer() {
        super.hideShimmer()
    }

    override fun isShimmerVisible(): Boolean {
        return super.isShimmerVisible()
    }

    override fun isShimmerStarted(): Boolean {
        return super.isShimmerStarted()
    }

    companion object {
        // Decides whether shimmer may run; enabled unless replaced.
        var enabledProvider: () -> Boolean = { true }

        /**
         * When the provider returns true, the block runs at once. Otherwise it is dropped and only
         * a debug line is logged. Nothing is queued for later.
         */
        fun runIfEnabled(onEnabled: () -> Unit) {
            if (enabledProvider()) {
                onEnabled()
                return
            }
            Timber.d("Shimmer feature flag disabled")
        }

        /**
         * Runs the block on the main thread after the current work (such as starting a shimmer),
         * dropped like [runIfEnabled] when the provider returns false.
         */
        fun postDeferred(block: () -> Unit) {
            // The switch is checked when this is called, not when the posted block runs. Each call
            // creates a new Handler on the main looper.
            runIfEnabled { Handler(Looper.getMainLooper()).post(block) }
        }
    }
}
