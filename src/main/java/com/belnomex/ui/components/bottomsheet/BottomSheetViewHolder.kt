/*
 * Gives every row holder a single untyped bindItem entry point, which casts the item to the
 * holder's type T and passes it to bind.
 */
package com.belnomex.ui.components.bottomsheet

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BottomSheetViewHolder<T: BottomSheetItem>(view: View) : RecyclerView.ViewHolder(view) {
  fun bindItem(item: BottomSheetItem) {
    bind((item as T))
  }

  abstract fun bind(item: T)
}
