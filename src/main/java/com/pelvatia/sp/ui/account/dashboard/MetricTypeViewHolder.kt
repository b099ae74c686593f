/*
 * Binds a reviews card by handing the item's performanceReviews to the card's performanceMetric
 * view to render; no listeners are set here.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.core.ui.recyclerview.CommonViewHolder
import com.pelvatia.sp.databinding.CardPerformanceReviewsBinding

class MetricTypeViewHolder(val b: CardPerformanceReviewsBinding) :
    CommonViewHolder<MetricTypeItemViewModel, PerformanceAdapterEventHandler>(b.root) {
    override fun bind(item: MetricTypeItemViewModel, eventHandler: PerformanceAdapterEventHandler?) {
        b.performanceMetric.render(item.performanceReviews)
    }
}
