/*
 * Binds a header row by copying the item's title into the header text view; nothing else in the
 * row changes on bind.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.core.ui.recyclerview.CommonViewHolder
import com.pelvatia.sp.databinding.CardCategoryHeaderBinding

class HeaderTypeViewHolder(val b: CardCategoryHeaderBinding) :
    CommonViewHolder<HeaderTypeItemViewModel, PerformanceAdapterEventHandler>(b.root) {
    override fun bind(item: HeaderTypeItemViewModel, eventHandler: PerformanceAdapterEventHandler?) =
        b.textHeaderTitle.setText(item.title)
}
