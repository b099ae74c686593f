package com.pelvatia.mobile.core.analytics

/** Sends what a screen reports when it comes into view. */
interface ScreenAnalytics<S> {
    fun onLoad(analytics: ALAnalytics, prevState: S, currentState: S)
}
