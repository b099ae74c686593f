package com.belnomex.ui.components.bottomsheet

import android.view.ViewGroup

/**
 * Used to communicate the type of BottomSheetItem which has to be added
 * to the list, and the associated ViewHolder that has to be inflated
 */
interface ListBottomAdapterDelegate {
    /**
     *  returns the viewType associated with a BottomSheetItem
     *  called in BottomSheetAdapter.getItemViewType
     */
    fun getViewType(item: BottomSheetItem): Int

    /**
     * creates a ViewHolder based of the viewType
     * called in BottomSheetAdapter.onCreateViewHolder
     */
    fun createViewHolder(parent: ViewGroup, viewType: Int): BottomSheetViewHolder<BottomSheetItem>
}
