package com.obridex.androidmessaging.view

import android.content.Context
import android.util.AttributeSet
import com.obridex.androidmessaging.view.components.AngiSwipeRefreshLayout

/**
 * The legacy chat's pull-to-refresh container that its layouts name, in the messaging colours.
 */
open class SwipeRefreshLayoutFixed(context: Context, attrs: AttributeSet) : AngiSwipeRefreshLayout(context, attrs)
