/*
 * Binds the contacts card with a fixed title from a string resource and contact metrics rendered
 * in contacts-card mode. It adds two click listeners that pass the same call totals to the event
 * handler.
 */
package com.pelvatia.sp.ui.account.dashboard

import com.pelvatia.mobile.core.ui.recyclerview.CommonViewHolder
import com.pelvatia.sp.R
import com.pelvatia.sp.databinding.CardContactMetricsPerformanceBinding

class ContactsTypeViewHolder(val view: CardContactMetricsPerformanceBinding) :
    CommonViewHolder<ContactsTypeItemViewModel, PerformanceAdapterEventHandler>(view.root) {
    override fun bind(item: ContactsTypeItemViewModel, eventHandler: PerformanceAdapterEventHandler?) {
        view.textItemTitle.setText(itemView.context.getString(R.string.contact_title))
        // Passing isContactsCard as true is what sets this card apart from the category group
        // card, which passes false.
        view.contactMetrics.render(
            metricsViewModelBuilder(
                contacts = item.contacts,
                isContactsCard = true,
                aggregatedContactCount = item.aggregatedContactCount.toInt()
            )
        )

        // The FAQ button and the tooltip below report identical totals to different handler
        // methods, and both do nothing when the handler is null.
        view.textFaqButton.setOnClickListener {
            eventHandler?.onCalculateContactsClicked(
                totalCalls = getTotalCalls(item.contacts),
                estimatedCalls = getEstimatedCalls(item.contacts)
            )
        }

        view.contactMetrics.b.callsLegendTooltip.setOnClickListener {
            eventHandler?.onToolTipClicked(
                totalCalls = getTotalCalls(item.contacts),
                estimatedCalls = getEstimatedCalls(item.contacts)
            )
        }
    }
}
