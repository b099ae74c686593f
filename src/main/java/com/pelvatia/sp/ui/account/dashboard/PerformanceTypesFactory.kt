/*
 * Maps the performance list's four item view models to card layouts, view holders and a shared
 * event handler for a common recycler adapter. The type method turns each item class into a layout
 * resource id, and holder switches on those same ids to build the matching view holder. Both
 * switches must therefore list the same layouts.
 */
package com.pelvatia.sp.ui.account.dashboard

import android.view.View
import com.pelvatia.mobile.core.ui.recyclerview.CommonAdapterEventHandler
import com.pelvatia.mobile.core.ui.recyclerview.CommonAdapterViewModel
import com.pelvatia.mobile.core.ui.recyclerview.CommonViewHolder
import com.pelvatia.mobile.core.ui.recyclerview.TypesFactory
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardCategoryGroupItemMetricsBinding
import com.pelvatia.sp.databinding.CardCategoryHeaderBinding
import com.pelvatia.sp.databinding.CardContactMetricsPerformanceBinding
import com.pelvatia.sp.databinding.CardPerformanceReviewsBinding

class PerformanceTypesFactory(
    private val performanceAdapterEventHandler: PerformanceAdapterEventHandler
) : TypesFactory {

    /**
     * All four known item types share the one injected handler, and any other view model throws
     * IllegalArgumentException instead of getting a default.
     */
    override fun eventHandler(item: CommonAdapterViewModel): CommonAdapterEventHandler {
        return when (item) {
            is ContactsTypeItemViewModel -> performanceAdapterEventHandler
            is HeaderTypeItemViewModel -> performanceAdapterEventHandler
            is CategoryGroupTypeItemViewModel -> performanceAdapterEventHandler
            is MetricTypeItemViewModel -> performanceAdapterEventHandler
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    /**
     * The viewType is matched against the layout ids returned by type. Each branch binds the given
     * view with that layout's generated binding, so a layout added to type without a branch here
     * throws.
     */
    override fun holder(viewType: Int, view: View): CommonViewHolder<*, *> {
        return when (viewType) {
            R.layout.card_contact_metrics_performance -> ContactsTypeViewHolder(
                CardContactMetricsPerformanceBinding.bind(view)
            )
            R.layout.card_category_header -> HeaderTypeViewHolder(
                CardCategoryHeaderBinding.bind(view)
            )
            R.layout.card_category_group_item_metrics -> CategoryGroupTypeViewHolder(
                CardCategoryGroupItemMetricsBinding.bind(view)
            )
            R.layout.card_performance_reviews -> MetricTypeViewHolder(
                CardPerformanceReviewsBinding.bind(view)
            )
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }

    /**
     * The layout resource id doubles as the view type, so each item class must map to its own
     * layout, and that id must also appear in holder.
     */
    override fun type(item: CommonAdapterViewModel): Int {
        return when (item) {
            is CategoryGroupTypeItemViewModel -> R.layout.card_category_group_item_metrics
            is ContactsTypeItemViewModel -> R.layout.card_contact_metrics_performance
            is HeaderTypeItemViewModel -> R.layout.card_category_header
            is MetricTypeItemViewModel -> R.layout.card_performance_reviews
            else -> throw IllegalArgumentException("Unknown item type")
        }
    }
}
