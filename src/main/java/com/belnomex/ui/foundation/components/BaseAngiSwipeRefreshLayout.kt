/*
 * Abstract pull-to-refresh layout whose refresh indicator uses a single color resource, which is
 * base_component unless a subclass supplies another.
 */
package com.belnomex.ui.foundation.components

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.belnomex.ui.foundation.R

abstract class BaseAngiSwipeRefreshLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    indicatorColorRes: Int = R.color.base_component
) : SwipeRefreshLayout(context, attrs) {

    /**
     * This is kept as a field because the private helper method, unlike the init block, cannot see
     * constructor parameters.
     */
    private val indicatorColorRes = indicatorColorRes

    init {
        initProgressBarColors()
    }

    private fun initProgressBarColors() {
        setColorSchemeResources(indicatorColorRes)
    }
}
