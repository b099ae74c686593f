/*
 * Swipe refresh layout whose spinner uses one color, by default from readIndicatorColor;
 * applyColorScheme runs at construction and is public so callers can reapply it.
 */
package com.belnomex.ui.components

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class AngiSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @ColorInt private val indicatorColorRes: Int = context.readIndicatorColor()
) : SwipeRefreshLayout(context, attrs) {

    init {
        applyColorScheme()
    }

    fun applyColorScheme() {
        setColorSchemeColors(indicatorColorRes)
    }
}
