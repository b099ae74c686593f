/*
 * Base RecyclerView holder whose bindItem casts any item to the holder's type unchecked, so an
 * item of the wrong kind fails inside bind.
 */
package com.belnomex.ui.foundation.components.bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ListBottomSheetViewHolder<in T : ListBottomSheetItem>(view: View) :
    RecyclerView.ViewHolder(view) {
    fun bindItem(item: ListBottomSheetItem) {
        @Suppress("UNCHECKED_CAST")
        bind(item as T)
    }

    abstract fun bind(item: T)
}
