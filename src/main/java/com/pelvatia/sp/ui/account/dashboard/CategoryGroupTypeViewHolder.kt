/*
 * Binds a category group card by setting the title, toggling the advertising marker, joining the
 * group's category names into one line, rendering contact metrics and wiring the calls tooltip.
 * Each bind overwrites all of these, so a recycled holder shows only the current item.
 */
package com.pelvatia.sp.ui.account.dashboard

import android.view.View

import com.pelvatia.mobile.core.ui.recyclerview.CommonViewHolder
import com.pelvatia.sp.databinding.CardCategoryGroupItemMetricsBinding

class CategoryGroupTypeViewHolder(val view: CardCategoryGroupItemMetricsBinding) :
    CommonViewHolder<CategoryGroupTypeItemViewModel, PerformanceAdapterEventHandler>(view.root) {
    private val cardTitle = view.textItemTitle
    private val isAdvertising = view.textIsAdvertising
    private val contactTypeMetrics = view.contactMetrics
    private val categoriesText = view.textCategoryListings

    override fun bind(item: CategoryGroupTypeItemViewModel, eventHandler: PerformanceAdapterEventHandler?) {
        cardTitle.setText(item.name)
        // INVISIBLE rather than GONE keeps the marker's space, so the card layout does not shift
        // between items.
        isAdvertising.visibility = if (item.hasAdvertisingIn) View.VISIBLE else View.INVISIBLE
        // Start from an empty list so a recycled holder does not keep the previous item's categories
        categoriesText.text = ""
        // Categories A, B, C build up as "A", "A, B", "A, B, C"; while the running text is blank
        // no separator is added, and an empty list leaves the line empty.
        item.categoryGroup.categories.forEach { category ->
            categoriesText.text = when {
                categoriesText.text.isBlank() -> category.name
                else -> "${categoriesText.text}, ${category.name}"
            }
        }
        contactTypeMetrics.render(
            metricsViewModelBuilder(
                contacts = item.contacts,
                isContactsCard = false,
                aggregatedContactCount = item.aggregatedContactCount.toInt()
            )
        )
        // Totals are computed at click time from the contacts captured in this bind; with a null
        // handler the click does nothing.
        contactTypeMetrics.b.callsLegendTooltip.setOnClickListener {
            eventHandler?.onToolTipClicked(
                totalCalls = getTotalCalls(item.contacts),
                estimatedCalls = getEstimatedCalls(item.contacts)
            )
        }
    }
}
