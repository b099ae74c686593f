package com.pelvatia.mobile.core.ui.recyclerview

/** What a [CommonViewHolder] tells of taps on its item. */
interface CommonAdapterEventHandler
