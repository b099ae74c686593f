package com.pelvatia.mobile.core.ui.recyclerview

import android.view.View

/** For [CommonAdapter]: an item's view type (its layout id), the holder of a type, an item's event handler. */
interface TypesFactory {
    fun type(item: CommonAdapterViewModel): Int

    fun holder(viewType: Int, view: View): CommonViewHolder<*, *>

    fun eventHandler(item: CommonAdapterViewModel): CommonAdapterEventHandler?
}
