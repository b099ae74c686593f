/*
 * Builds async actions for the reviews screen. Each public loader reads the current state, does
 * nothing while reviewsScreenState reports loading, and passes an offset, limit and loading type
 * to loadReviews. loadReviews dispatches a request action, fetches on the io scheduler and
 * dispatches success or failure on the main thread. Every successful page also triggers
 * markReviewsRead, which then reloads unread counts. Only the first load goes on to fetch review
 * requests, whose result drives the screen analytics call.
 */
package com.pelvatia.sp.ui.reviews

import android.content.SharedPreferences
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.review.RxReviewGatewayApi
import com.pelvatia.mobile.api.gateway.review.vo.ReviewsResponse
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewRequestBySpidStart
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewsBySpidRequest
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewsBySpidFailed
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewsBySpidSuccess
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewRequestsBySpidFailed
import com.pelvatia.sp.data.redux.api.gateway.review.GetReviewRequestsBySpidSuccess
import com.pelvatia.sp.data.redux.unreadcount.UnreadCountsActionCreator
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.upsellpros.UpsellProBannerAnalytics
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBanner
import com.pelvatia.sp.feature.upsellpros.shouldShowUpsellProBannerOnFreshLaunch
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import org.threeten.bp.ZonedDateTime

@ApplicationScope
class ReviewsScreenActionCreator @Inject constructor(private val reviewGatewayApi: RxReviewGatewayApi,
                                                     internal val officeHomeGatewayApi: RxOfficeHomeGatewayApi,
                                                     internal val unreadCountsActionCreator: UnreadCountsActionCreator,
                                                     internal val sharedPreferences: SharedPreferences,
                                                     internal val analytics: ALAnalytics) {

    /**
     * Navigation is dispatched before the load, so loadFirstReviews reads the state as it stands
     * after ToReviewsScreen.
     */
    fun toReviewsScreen() = authedAsyncAction {
        dispatch(ToReviewsScreen)
        dispatch(loadFirstReviews())
    }

    /**
     * The first page is offset 0, limit 10. Review requests are fetched only after it succeeds, so
     * a failed first page sends no screen analytics call.
     */
    fun loadFirstReviews() = authedAsyncAction {
        val state = currentState
        if (!isReviewsLoading(state)) {
            // The !! throws if the session holds no sp.
            val spid = state.session.sp!!.id
            loadReviews(spid, 0, 10, PagiLoadingType.INITAL, dispatch,
                    onReviewsLoaded = {
                        dispatch(loadRequestReviews())
                    })
        }
    }

    fun loadNextReviews() = authedAsyncAction {
        val state = currentState
        if (!isReviewsLoading(state) && state.reviewsScreenState.pagi.hasMore) {
            val spid = state.session.sp!!.id
            // currentOffset is treated as the start of the last page loaded. With currentOffset
            // 20, this requests offset 30, limit 10.
            val offset = 10 + state.reviewsScreenState.pagi.currentOffset
            loadReviews(spid, offset, 10, PagiLoadingType.MORE, dispatch)
        }
    }

    fun reloadAllReviews() = authedAsyncAction {
        val state = currentState
        if (!isReviewsLoading(state)) {
            val spid = state.session.sp!!.id
            // Re-fetches every loaded page in one request from offset 0. With currentOffset 20 the
            // limit is 30, which covers three pages of 10.
            val limit = state.reviewsScreenState.pagi.currentOffset.toInt() + 10
            loadReviews(spid, 0, limit, PagiLoadingType.ALL, dispatch)
        }
    }

    fun retryLoadReviews() = authedAsyncAction {
        val state = currentState
        if (!isReviewsLoading(state)) {
            val spid = state.session.sp!!.id
            // Repeats the last recorded request with its own offset, limit and loading type, so a
            // failed MORE load is retried as MORE.
            val lastRequest = state.reviewsScreenState.pagi.lastRequest
            loadReviews(spid, lastRequest.offset, lastRequest.limit, lastRequest.loadingType, dispatch)
        }
    }

    /**
     * Reads the unread count to learn the newest review id, then marks reviews read up to that id.
     * Errors are ignored, and unread counts reload only when the chain succeeds.
     */
    fun markReviewsRead() = authedAsyncAction {
        officeHomeGatewayApi.getUnreadReviewCount()
                .flatMap { unreadReviewCount ->
                    val latestReviewId = unreadReviewCount.lastReviewId
                    if (latestReviewId != null) {
                        // toSingle turns the completion into a Single so both branches of flatMap
                        // return the same type.
                        officeHomeGatewayApi.markReviewsRead(latestReviewId)
                                .toSingle { "" }
                    } else {
                        // With no newest id nothing is marked, but unread counts are still
                        // reloaded.
                        Single.just("")
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dispatch(unreadCountsActionCreator.loadUnreadCounts())
                }, {
                    // no-op
                })
    }

    /**
     * Unlike the public loaders, this has no loading guard and uses asyncAction rather than
     * authedAsyncAction. It asks for incomplete review requests from the last six months, with
     * both page arguments set to 1.
     */
    internal fun loadRequestReviews() = asyncAction {
        dispatch(GetReviewRequestBySpidStart)

        val spid = currentState.session.sp!!.id

        reviewGatewayApi.v1.getRequestedReviewBySpId(spid,
                1, 1,
                listOf("incomplete"),
                ZonedDateTime.now().minusMonths(6))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dispatch(GetReviewRequestsBySpidSuccess(it))
                    // The response total is passed to the screen analytics call.
                    ReviewsScreenAnalytics.sendScreenCall(analytics, currentState, it.total)

                    // Both preference checks must pass before the banner-displayed event is sent.
                    if (shouldShowUpsellProBanner(sharedPreferences) && shouldShowUpsellProBannerOnFreshLaunch(sharedPreferences)) {
                        UpsellProBannerAnalytics.upsellBannerDisplayed(analytics, currentState, "reviews")
                    }
                }, {
                    dispatch(GetReviewRequestsBySpidFailed)
                })
    }

    /**
     * offset is held as Long but narrowed to Int for the gateway call. The callbacks default to
     * no-ops, so only loadFirstReviews chains further work.
     */
    private fun loadReviews(spid: Long, offset: Long, limit: Int, loadingType: PagiLoadingType, dispatch: (Any) -> (Unit),
                            onReviewsLoaded: (reviews: ReviewsResponse) -> (Unit) = {},
                            onReviewsLoadedFailed: () -> (Unit) = {}): Disposable {
        dispatch(GetReviewsBySpidRequest(ReviewsScreen, spid, offset, limit, loadingType))
        return reviewGatewayApi.getReviewsBySpid(spid, offset.toInt(), limit)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    dispatch(GetReviewsBySpidSuccess(ReviewsScreen, it))
                    // This runs after every successful page, whether INITAL, MORE or ALL.
                    dispatch(markReviewsRead())
                    onReviewsLoaded(it)
                }, {
                    dispatch(GetReviewsBySpidFailed(ReviewsScreen, it))
                    onReviewsLoadedFailed()
                })
    }

    /**
     * This is the only gate the four public review loaders use against starting a fetch while one
     * is under way.
     */
    private fun isReviewsLoading(appState: AppState): Boolean {
        return appState.reviewsScreenState.isLoading
    }
}
