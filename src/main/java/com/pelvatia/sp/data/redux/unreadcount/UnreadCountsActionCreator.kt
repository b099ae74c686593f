package com.pelvatia.sp.data.redux.unreadcount

import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

/** The unread totals arrived. */
data class UnreadCountsLoaded(
    val leadAssignedCount: Long,
    val dealRedeemedCount: Long,
    val messagesCount: Long,
    val reviewsCount: Long
)

/**
 * Loads the unread totals of the current provider: unread activities by type (new leads, redeemed
 * deals, messages) and unread reviews. A failure leaves the counts as they were.
 */
@ApplicationScope
class UnreadCountsActionCreator @Inject constructor(
    private val officeHomeGatewayApi: RxOfficeHomeGatewayApi
) {

    fun loadUnreadCounts(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        val spId = currentState.session.sp?.id ?: return@authedAsyncAction
        val activityTypes = listOf(ActivityType.LEAD_ASSIGNED, ActivityType.DEAL_REDEEMED, ActivityType.GENERIC_MESSAGE)
        Single.zip(
            officeHomeGatewayApi.getServiceProviderActivityUnreadCounts(activityTypes, listOf(spId)),
            officeHomeGatewayApi.getUnreadReviewCount()
        ) { activityCounts, reviews ->
            val counts = activityCounts.activityCounts
            UnreadCountsLoaded(
                leadAssignedCount = counts[ActivityType.LEAD_ASSIGNED.toString()] ?: 0,
                dealRedeemedCount = counts[ActivityType.DEAL_REDEEMED.toString()] ?: 0,
                messagesCount = counts[ActivityType.GENERIC_MESSAGE.toString()] ?: 0,
                reviewsCount = reviews.total
            )
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ dispatch(it) }, { Timber.w(it, "Unable to load unread counts") })
    }
}

/** Leads count both new quote requests and redeemed deals. */
fun reduceUnreadCountsState(state: UnreadCountsState, action: Any): UnreadCountsState = when (action) {
    is UnreadCountsLoaded -> state.copy(
        leadsUnreadCount = action.leadAssignedCount + action.dealRedeemedCount,
        reviewsUnreadCount = action.reviewsCount,
        messagesUnreadCount = action.messagesCount,
        dealsUnreadCount = action.dealRedeemedCount,
        quoteRequestsUnreadCount = action.leadAssignedCount
    )
    else -> state
}
