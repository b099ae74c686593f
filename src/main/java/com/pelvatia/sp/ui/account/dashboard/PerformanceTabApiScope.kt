package com.pelvatia.sp.ui.account.dashboard

/** Marks the office-home requests that the performance tab makes, so only it reduces their results. */
object PerformanceTabApiScope
