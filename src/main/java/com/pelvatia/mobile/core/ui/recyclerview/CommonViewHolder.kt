package com.pelvatia.mobile.core.ui.recyclerview

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Shows one item of a [CommonAdapter], telling its taps to the item's event handler. */
abstract class CommonViewHolder<VM : CommonAdapterViewModel, EH : CommonAdapterEventHandler>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: VM, eventHandler: EH?)
}
