package com.norrino.views

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * The pull-to-refresh container that the pros screens' layouts name; callers use only what
 * [SwipeRefreshLayout] gives (refresh listener, refreshing state, colours).
 */
open class SwipeRefreshLayoutFixed @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs)
