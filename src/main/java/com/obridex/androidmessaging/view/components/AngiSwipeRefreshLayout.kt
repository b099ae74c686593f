/*
 * Sets the progress spinner colors of a swipe-to-refresh layout from the current theme when the
 * view is built. Both constructors call initColors, which resolves two theme attributes to color
 * resources. If applying them throws Resources.NotFoundException, the error is logged and a fixed
 * four-color set is used instead.
 */
package com.obridex.androidmessaging.view.components

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.util.TypedValue
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.obridex.androidmessaging.R
import timber.log.Timber

/**
 * Extension of [SwipeRefreshLayout] with specific Angi colors
 */
open class AngiSwipeRefreshLayout : SwipeRefreshLayout {

    constructor(context: Context) : super(context) {
        initColors()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initColors()
    }

    private fun initColors() {
        try {
            val progressStartColor = TypedValue().apply {
                context.theme.resolveAttribute(R.attr.messagingSwipeRefreshProgressPrimary, this, true)
            }
            val progressEndColor = TypedValue().apply {
                context.theme.resolveAttribute(R.attr.messagingSwipeRefreshProgressTertiary, this, true)
            }
            // The spinner cycles through these colors in order, so the two theme colors sit first
            // and last around the fixed grey and light blue.
            setColorSchemeResources(progressStartColor.resourceId, R.color.haGrey, R.color.haLightBlue, progressEndColor.resourceId)
        } catch (e: Resources.NotFoundException) {
            Timber.w(e, "Swipe refresh colors not defined, defaulting to Angi Consumer color scheme")
            setColorSchemeResources(R.color.primary_1, R.color.haGrey, R.color.haLightBlue, R.color.tertiary_darkened)
        }
    }

}
