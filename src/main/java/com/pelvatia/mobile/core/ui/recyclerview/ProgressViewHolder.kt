package com.pelvatia.mobile.core.ui.recyclerview

import android.view.View

/** Holds the loading row: its view shows the progress, there is nothing to bind. */
class ProgressViewHolder(view: View) : CommonViewHolder<ProgressItemViewModel, NullAdapterEventHandler>(view) {
    override fun bind(item: ProgressItemViewModel, eventHandler: NullAdapterEventHandler?) {}
}
