/*
 * Builds the async redux actions for the open review request feature: moving to the list and
 * details screens, paging through incomplete review requests, and sending draft review reminders.
 * Each public method returns an action from authedAsyncAction or asyncAction, and the block of
 * that action dispatches further actions into the store. Repository calls run on the io scheduler,
 * and their results are dispatched on the main thread. The page loaders read the loading flag and
 * pagination from currentState to decide whether to fetch. A reminder from the SMS flow goes on
 * through URL shortening into sendMessage, which opens the SMS client.
 */
package com.pelvatia.sp.feature.openreviewrequest.domain

import android.content.res.Resources

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.feature.openreviewrequest.ui.details.OpenReviewRequestDetailsScreenAnalytics
import com.pelvatia.sp.feature.openreviewrequest.ui.list.OpenReviewRequestListScreen
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.RaRTextScreen
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.SMSClientOpened
import com.pelvatia.sp.util.delayedAction
import com.pelvatia.sp.util.shorturl.ShortUrlGenerator

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import org.threeten.bp.ZonedDateTime

class OpenReviewRequestActionCreator @Inject constructor(
        private val repo: OpenReviewRequestRepository,
        private val store: Store<AppState, Any>,
        private val shortUrlGenerator: ShortUrlGenerator,
        private val analytics: ALAnalytics,
        private val externalIntentOwner: ExternalIntentOwner,
        private val resources: Resources
) {

    /**
     * Shows the list screen first, then dispatches the first-page load, which fetches nothing if a
     * load is running or pagination reports no more items.
     */
    fun toOpenReviewRequestList() = authedAsyncAction {
        dispatch(ToOpenReviewRequestListScreen)
        dispatch(loadFirstOpenReviewRequests())
    }


    /**
     * Pops the current screen and then re-enters the list flow, so the list screen and the
     * first-page load are dispatched again under the same guard.
     */
    fun goBackAndReloadOpenReviewRequests() = authedAsyncAction {
        dispatch(GoBack())
        dispatch(toOpenReviewRequestList())
    }

    fun toOpenReviewRequestDetails(requestedReview: RequestedReview) = authedAsyncAction {
        dispatch(ToOpenReviewRequestDetailsScreen(requestedReview))
    }

    fun sendDraftReviewReminder(spId: Long, draftReviewId: Long, source: String) = authedAsyncAction {
        repo.sendDraftReviewReminder(spId, draftReviewId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Dispatched on success before the branch, whatever the source.
                    dispatch(SendDraftReviewReminder)

                    // Only the exact string "RequestAReviewSMS" takes the SMS path. Any other
                    // source resets the list, shows the sent dialog and goes back after 3000 ms.
                    if (source == "RequestAReviewSMS") {
                        // The cid parameter is joined with "&", so it follows whatever query the
                        // returned draftReviewUrl already carries.
                        val shortUrlQueryParams = "${it.draftReviewUrl}&cid=sms_ProApp_Android_Reminder"
                        dispatch(generateAndSendShortUrl(shortUrlQueryParams))
                    } else {
                        dispatch(ResetOpenReviewRequestList)
                        dispatch(showDraftReminderSentDialog())
                        dispatch(delayedAction(GoBack(), 3000L))
                    }
                }, { })
    }

    fun generateAndSendShortUrl(originalUrl: String) = asyncAction {
        // The shortened URL reaches sendMessage through the callback.
        shortUrlGenerator.shortenUrl(originalUrl, { shortUrl -> sendMessage(shortUrl) }, RaRTextScreen, store)
    }

    internal fun sendMessage(url: String) {
        // The message text is the rar_text_message string formatted with the session's sp name,
        // followed by the URL. sp!! throws if the session has no sp.
        val fullSmsReviewUrl = resources.getString(R.string.rar_text_message, store.currentState().session.sp!!.name) + url

        // If there is no selected request, user or phone, the SMS client gets an empty number.
        externalIntentOwner.openSmsClient(store.currentState().openReviewRequestState.selectedRequestedReview?.user?.phone ?: "", fullSmsReviewUrl)
        store.dispatch(SMSClientOpened)
        store.dispatch(delayedAction(GoBack(), 3000L))
        OpenReviewRequestDetailsScreenAnalytics.onSmsAttemptedSend(analytics, store.currentState())
    }

    fun loadFirstOpenReviewRequests() = authedAsyncAction {

        // The guard allows one page load at a time and stops fetching once hasMore is false.
        if (!currentState.openReviewRequestState.openReviewRequestsLoading
                && currentState.openReviewRequestState.pagination.hasMore) {

            // The first page asks for "incomplete" requests from the last six months, with page
            // size 10 at offset 0.
            loadOpenReviewRequest(currentState.session.sp!!.id,
                    listOf("incomplete"),
                    ZonedDateTime.now().minusMonths(6L),
                    10,
                    0,
                    PagiLoadingType.INITAL,
                    dispatch)

        }
    }

    fun loadNextOpenReviewRequests() = authedAsyncAction {

        if (!currentState.openReviewRequestState.openReviewRequestsLoading
                && currentState.openReviewRequestState.pagination.hasMore) {
            loadOpenReviewRequest(currentState.session.sp!!.id,
                    listOf("incomplete"),
                    ZonedDateTime.now().minusMonths(6L),
                    10,
                    (currentState.openReviewRequestState.pagination.currentOffset + 10).toInt(),
                    PagiLoadingType.MORE,
                    dispatch)
        }
    }

    private fun loadOpenReviewRequest(spId: Long, requestStatus: List<String>, requestedSince: ZonedDateTime, pageSize: Int, offset: Int, typeOfPagiLoading: PagiLoadingType, dispatch: (Any) -> Unit): Disposable {
        // The start action carries the page size, offset and loading type, and it is dispatched
        // before the request is made. Failures are dispatched as GetOpenReviewRequestFailed,
        // tagged with the list screen.
        dispatch(GetOpenReviewRequestStart(OpenReviewRequestListScreen, spId, pageSize, offset.toLong(), typeOfPagiLoading))
        return repo.loadOpenReviewRequests(spId,
                requestStatus,
                pageSize,
                offset,
                requestedSince)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        { repo -> dispatch(GetOpenReviewRequestSuccess(repo)) },
                        { error -> dispatch(GetOpenReviewRequestFailed(OpenReviewRequestListScreen, error)) }
                )
    }
}
