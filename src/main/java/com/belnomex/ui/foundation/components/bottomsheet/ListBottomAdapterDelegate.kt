/*
 * Lets callers add row types by mapping items to local view types and building their holders.
 */
package com.belnomex.ui.foundation.components.bottomsheet

import android.view.ViewGroup

interface ListBottomAdapterDelegate {

    fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListBottomSheetViewHolder<ListBottomSheetItem>
    fun getItemViewType(item: ListBottomSheetItem): Int
}
