/*
 * Builds the async actions that publish a lead event for the current session. publishBmtLeadEvent
 * first marks loading, then passes the session's cid and epid, one after the other, to
 * requestCacheableValueRx on an IO thread. Back on the main thread it hands both possibly-null ids
 * to handlePublishBmtLeadEvent. That action sends the sp id and the ids to the repository. On
 * success it opens a dialog whose dismiss action goes back. On failure it shows a network-error
 * snackbar and dispatches PublishBmtEventError, which clears the loading flag.
 */
package com.pelvatia.sp.feature.bmt.advertise.domain

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.component.cacheable.Optional
import com.pelvatia.mobile.core.component.cacheable.requestCacheableValueRx
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.coroutineAuthedAsyncAction
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.handleResult
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

@ApplicationScope
class BmtAdvertiseScreenActionCreator @Inject constructor(
    private val bmtAdvertiseRepository: BmtAdvertiseRepository,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val coroutineScope: CoroutineScope
) : CoroutineScope by coroutineScope {

    fun publishBmtLeadEvent(): ((Any) -> Unit, () -> AppState) -> Unit =
        coroutineAuthedAsyncAction {

            // Dispatched before any lookup, so the reducer sets publishBmtEventLoading to true
            // while both ids are resolved.
            dispatch(PublishBmtEventRequest)

            // One Single holding an empty Optional is the receiver for both cacheable lookups.
            val obs = Single.just(Optional<String?>(null))

            // The epid is requested only after the cid has been resolved
            obs.requestCacheableValueRx(
                currentState.session.cid,
                dispatch
            ).flatMap { maybeCid ->
                obs.requestCacheableValueRx(
                    currentState.session.epid,
                    dispatch
                ).map { maybeEpid ->
                    CacheableIdsResult(maybeCid.t, maybeEpid.t)
                }
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Either id may still be null here, and it is passed on unchanged.
                    dispatch(handlePublishBmtLeadEvent(it.maybeCid, it.maybeEpid))
                }, {
                    dispatch(
                        ShowSnackbar(
                            resources.getString(R.string.snackbar_network_error),
                            0
                        )
                    )
                    // Also used on the failure path of handlePublishBmtLeadEvent; the reducer
                    // resets publishBmtEventLoading to false for it.
                    dispatch(PublishBmtEventError)
                })
        }

    internal fun handlePublishBmtLeadEvent(
        maybeCid: String?,
        maybeEpid: String?
    ): ((Any) -> Unit, () -> AppState) -> Unit =
        coroutineAuthedAsyncAction {

            // When the session has no sp, this returns without calling the repository or
            // dispatching anything.
            val sp = currentState.session.sp ?: return@coroutineAuthedAsyncAction
            val spId = sp.id

            val result = bmtAdvertiseRepository.publishBmtLeadEvent(
                spId,
                maybeCid,
                maybeEpid
            )
            handleResult(
                result,
                {
                    // The reducer stores this dismiss action and clears the loading flag.
                    dispatch(ToBmtAdvertiseSuccessDialog(asyncAction { dispatch(GoBack()) }))
                },
                {
                    dispatch(
                        ShowSnackbar(
                            resources.getString(R.string.snackbar_network_error),
                            0
                        )
                    )
                    dispatch(PublishBmtEventError)
                })
        }
}
