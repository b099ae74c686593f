/*
 * Builds the Redux-style async actions for the showcases list screen, each returned as a function
 * of dispatch and a state getter by authedAsyncAction. Every load path first skips if a showcases
 * load is already under way, then dispatches GetShowcasesRequest and dispatches
 * GetShowcasesSuccess or GetShowcasesFailed on the main thread when the gateway answers. The first
 * load also fetches leaf slugs before the showcases, while paging, full reload and retry read
 * offsets from paginateState. Removing a showcase goes through a confirmation dialog whose
 * positive action archives it and then reloads every loaded page.
 */
package com.pelvatia.sp.ui.showcase.list

import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.RxSpProfileVisitorGatewayApi
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.showcase.update.ToShowcaseUpdateDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

@ApplicationScope
class ShowcasesScreenActionCreator @Inject constructor(
    val officeHomeGateway: RxOfficeHomeGatewayApi,
    private val spProfileVisitorGatewayApi: RxSpProfileVisitorGatewayApi,
    val analytics: ALAnalytics
) {

    /**
     * Switches to the screen first, then dispatches the first-page load as a nested async action.
     */
    fun toShowcasesScreen(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        dispatch(ToShowcasesScreen)
        dispatch(loadFirstShowcases())
    }

    fun loadFirstShowcases(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        // Returns early while a showcases load is marked in progress, so repeated triggers don't
        // stack overlapping requests.
        if (isShowcasesLoading(currentState))
            return@authedAsyncAction

        // The !! on session.sp throws if the session holds no service provider; the same holds in
        // the other loaders and in archiveShowcase.
        loadShowcasesWithLeafSlugs(
            spid = currentState.session.sp!!.id,
            offset = 0L,
            limit = 10L,
            loadingType = PagiLoadingType.INITAL,
            state = currentState,
            dispatch
        )
    }

    fun loadNextShowcases(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        // Nothing is requested once hasMore is false, so scrolling past the last page is a no-op.
        if (isShowcasesLoading(currentState) ||
            !currentState.showcasesScreenState.paginateState.hasMore
        )
            return@authedAsyncAction

        // Pages are fixed at 10 items, so with currentOffset 20 the next request asks for items at
        // offset 30, limit 10.
        val nextOffset = 10L + currentState.showcasesScreenState.paginateState.currentOffset
        loadShowcases(
            spid = currentState.session.sp!!.id,
            offset = nextOffset,
            limit = 10L,
            loadingType = PagiLoadingType.MORE,
            dispatch
        )
    }

    fun reloadAllShowcases(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        if (isShowcasesLoading(currentState))
            return@authedAsyncAction

        // Refetches every loaded page in one request from offset 0; with currentOffset 20 the
        // limit becomes 30, covering pages at offsets 0, 10 and 20.
        val limit = 10L + currentState.showcasesScreenState.paginateState.currentOffset.toInt()

        loadShowcases(
            spid = currentState.session.sp!!.id,
            offset = 0L,
            limit = limit,
            loadingType = PagiLoadingType.ALL,
            dispatch
        )
    }

    fun retryLoadShowcases(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        if (isShowcasesLoading(currentState))
            return@authedAsyncAction

        // Replays the offset, limit and loading type recorded by the latest GetShowcasesRequest,
        // so a retry repeats exactly the call that was last attempted.
        val lastRequest = currentState.showcasesScreenState.paginateState.lastRequest

        loadShowcases(
            spid = currentState.session.sp!!.id,
            offset = lastRequest.offset,
            limit = lastRequest.limit.toLong(),
            loadingType = lastRequest.loadingType,
            dispatch
        )
    }

    fun goToShowcaseEditWebView(showcaseId: Long, officeEnvUrl: String): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {

        dispatch(ToShowcaseUpdateDialog(showcaseId, officeEnvUrl))
        ShowcasesScreenAnalytics.showcaseOptionEditTapped(analytics, currentState, showcaseId)
    }

    fun onConfirmArchiveShowcase(showcaseId: Long): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        ShowcasesScreenAnalytics.showcaseOptionRemoveTapped(analytics, currentState, showcaseId)

        // archiveShowcase(showcaseId) only builds the action here; it runs only if the user taps
        // Remove.
        dispatch(
            ShowAlertDialog(
                content = "Are you sure you want to remove this project? This action cannot be undone.",
                title = "Remove Project",
                negativeButtonText = "Cancel",
                positiveButtonText = "Remove",
                positiveButtonAction = archiveShowcase(showcaseId)
            )
        )
        ShowcasesScreenAnalytics.sendShowcaseRemoveDialogScreen(analytics, currentState, showcaseId)
    }

    private fun isShowcasesLoading(state: AppState): Boolean = state.showcasesScreenState.isLoading

    private fun loadShowcasesWithLeafSlugs(spid: Long, offset: Long, limit: Long, loadingType: PagiLoadingType, state: AppState, dispatch: (action: Any) -> Unit) {
        // Dispatched before any network call so the state records offset, limit and type, which
        // retryLoadShowcases later reuses.
        dispatch(GetShowcasesRequest(ShowcasesScreen, offset, limit.toInt(), loadingType))

        // Showcases are requested only after the leaf slugs arrive; an error in either call ends
        // in GetShowcasesFailed. The observeOn before flatMap puts the GetLeafSlugsResponse
        // dispatch on the main thread, and the inner subscribeOn moves the showcases call back to
        // io.
        spProfileVisitorGatewayApi.getLeafSlugsByServiceProviderId(listOf(spid))
            .observeOn(AndroidSchedulers.mainThread())
            .flatMap { leafSlugs ->
                dispatch(GetLeafSlugsResponse(ShowcasesScreen, leafSlugs))
                officeHomeGateway.v1.getProjectShowcases(spid, limit, offset, listOf("Published"))
                    .subscribeOn(Schedulers.io())
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                ShowcasesScreenAnalytics.sendScreen(
                    analytics,
                    state,
                    if (response.showcases.isNotEmpty())
                        "project showcase - with projects"
                    else
                        "project showcase - no projects")
                dispatch(GetShowcasesSuccess(ShowcasesScreen, response))
            }, { error ->
                dispatch(GetShowcasesFailed(ShowcasesScreen, error))
            })
    }

    /**
     * Same request and response flow as the first load, without the leaf-slug step or screen
     * analytics.
     */
    private fun loadShowcases(spid: Long, offset: Long, limit: Long, loadingType: PagiLoadingType, dispatch: (action: Any) -> Unit) {
        dispatch(GetShowcasesRequest(scope = ShowcasesScreen, offset = offset, limit = limit.toInt(), loadingType = loadingType))

        officeHomeGateway.v1.getProjectShowcases(spid, limit, offset, listOf("Published"))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ response ->
                dispatch(GetShowcasesSuccess(ShowcasesScreen, response))
            }, { error ->
                dispatch(GetShowcasesFailed(ShowcasesScreen, error))
            })
    }

    /**
     * On success the whole loaded range is reloaded, so the list drops the removed item while
     * keeping the same number of pages.
     */
    private fun archiveShowcase(showcaseId: Long): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        ShowcasesScreenAnalytics.showcaseRemoveDialogConfirmTapped(analytics, currentState, showcaseId)
        officeHomeGateway.v1.archiveProjectShowcase(currentState.session.sp!!.id, showcaseId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                dispatch(reloadAllShowcases())
            }, { error -> })
    }
}
