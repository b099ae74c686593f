/*
 * Renders the home card of unread counts. AppState.toNewActivityViewModel copies the counts and
 * turns hasDeals into a visibility, and render writes each count into its row. Every row is the
 * same metric item binding, filled by one private helper with the count as text and a fixed label
 * string. The deals container is the only part whose visibility changes.
 */
package com.pelvatia.sp.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.databinding.CardHomeNewActivityBinding
import com.pelvatia.sp.databinding.ItemNewActivityMetricBinding

/**
 * The home card with the provider's unread leads, messages, reviews, quote requests and deals.
 */
class NewActivityView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Inflated into this view at construction, so the rows exist before the first render.
     */
    val b: CardHomeNewActivityBinding = CardHomeNewActivityBinding.inflate(LayoutInflater.from(context), this)

    fun render(model: NewActivityViewModel) {
        b.newLeads.render(model.newLeadsCount, R.string.new_activity_leads)
        b.newMessages.render(model.newMessagesCount, R.string.new_activity_messages)
        b.newReviews.render(model.newReviewsCount, R.string.new_activity_reviews)
        b.newQuoteRequests.render(model.newQuoteRequestsCount, R.string.new_activity_quote_requests)
        b.newDeals.render(model.newDealsCount, R.string.new_activity_deals)
        // The deals count is still written while its container is hidden, so the row is current
        // when it shows again.
        b.newDealsContainer.visibility = model.dealsVisibility
    }

    private fun ItemNewActivityMetricBinding.render(count: Long, @StringRes label: Int) {
        // The count is shown as a plain number with no cap or grouping: 1200 becomes "1200".
        metricCount.text = count.toString()
        metricLabel.setText(label)
    }
}

data class NewActivityViewModel(
    val newLeadsCount: Long,
    val newMessagesCount: Long,
    val newReviewsCount: Long,
    val newQuoteRequestsCount: Long,
    val newDealsCount: Long,
    val dealsVisibility: Int
)

/**
 * The deals row shows only for a provider that has deals.
 */
fun AppState.toNewActivityViewModel(): NewActivityViewModel = NewActivityViewModel(
    newLeadsCount = unreadCounts.leadsUnreadCount,
    newMessagesCount = unreadCounts.messagesUnreadCount,
    newReviewsCount = unreadCounts.reviewsUnreadCount,
    newQuoteRequestsCount = unreadCounts.quoteRequestsUnreadCount,
    newDealsCount = unreadCounts.dealsUnreadCount,
    dealsVisibility = visibleIfTrue(homeScreenState.hasDeals)
)
