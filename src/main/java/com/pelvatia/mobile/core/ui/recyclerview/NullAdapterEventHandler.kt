package com.pelvatia.mobile.core.ui.recyclerview

/** The event handler of a row that reports no taps. */
object NullAdapterEventHandler : CommonAdapterEventHandler
