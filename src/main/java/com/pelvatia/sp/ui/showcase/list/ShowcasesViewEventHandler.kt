/*
 * Turns user actions on the showcase list screen into dispatches to the shared store. Sharing is
 * the exception: it hands a URL to the external share client instead. Share, showcase tap, add and
 * options also send analytics, built from the store's current state after the main action. Share
 * and showcase tap both need the screen state's leafSlug. Without it, sharing quietly does nothing
 * and a tap shows an error alert.
 */
package com.pelvatia.sp.ui.showcase.list

import android.content.res.Resources
import android.net.Uri
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.bottomsheet.list.BottomSheetListItem
import com.pelvatia.mobile.core.ui.bottomsheet.list.ShowListBottomSheet
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.api.ApiModule
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.showcase.detail.ToShowcaseDetailDialog
import com.pelvatia.sp.ui.showcase.update.ToShowcaseUpdateDialog
import javax.inject.Inject

@ApplicationScope
class ShowcasesViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val showcasesScreenActionCreator: ShowcasesScreenActionCreator,
    private val externalIntentOwner: ExternalIntentOwner,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    @ApiModule.OfficeURL private val officeEnvUrl: String
) {

    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    fun onShareAllShowcasesTapped() {
        // When leafSlug is null, the method returns before opening the share client and before
        // sending analytics.
        val leafSlug = store.currentState().showcasesScreenState.leafSlug ?: return

        // Appends the two fixed parameters showcaseId=0 and entry_point_id after any query the
        // leaf slug URL already has.
        val shareUrl = Uri.parse(leafSlug.url).buildUpon()
            .appendQueryParameter("showcaseId", "0")
            .appendQueryParameter("entry_point_id", "34231795")
            .build()
            .toString()

        externalIntentOwner.openShareClient(shareUrl)
        ShowcasesScreenAnalytics.shareAllShowcasesTapped(analytics, store.currentState())
    }

    /**
     * Paging, retry and refresh only dispatch whatever action the action creator builds; no
     * loading happens in this class.
     */
    fun onScrolledToEnd() {
        store.dispatch(showcasesScreenActionCreator.loadNextShowcases())
    }

    fun onErrorRetryButtonTapped() {
        store.dispatch(showcasesScreenActionCreator.retryLoadShowcases())
    }

    fun onSwipedToRefresh() {
        store.dispatch(showcasesScreenActionCreator.reloadAllShowcases())
    }

    fun onShowcaseTapped(showcaseId: Long) {
        // The same leafSlug check as sharing, but here a missing slug shows an OK-only error alert
        // and skips analytics instead of opening the detail dialog.
        if (store.currentState().showcasesScreenState.leafSlug == null) {
            store.dispatch(ShowAlertDialog(
                content = resources.getString(R.string.project_showcase_leaf_slug_none),
                title = resources.getString(R.string.dialog_title_error),
                positiveButtonText = resources.getString(R.string.button_ok)
            ))
        } else {
            store.dispatch(ToShowcaseDetailDialog(showcaseId))
            ShowcasesScreenAnalytics.showcaseItemTapped(analytics, store.currentState(), showcaseId)
        }
    }

    fun onShowcaseAddTapped() {
        // Passes null in the showcase position together with the injected office URL.
        store.dispatch(ToShowcaseUpdateDialog(null, officeEnvUrl))
        ShowcasesScreenAnalytics.showcaseAddTapped(analytics, store.currentState())
    }

    fun onShowcaseOptionsTapped(showcaseId: Long) {
        // The menu tap event is sent before the sheet is shown, and a separate screen event is
        // sent after it.
        ShowcasesScreenAnalytics.showcaseActionMenuTapped(analytics, store.currentState(), showcaseId)

        // Both items carry actions already built by the action creator, so building them here runs
        // the creator for this showcaseId. The remove item is drawn in the error colour.
        store.dispatch(ShowListBottomSheet(
            -1,
            listOf(
                BottomSheetListItem(
                    label = R.string.project_showcase_option_edit,
                    action = showcasesScreenActionCreator.goToShowcaseEditWebView(showcaseId, officeEnvUrl)
                ),
                BottomSheetListItem(
                    label = R.string.project_showcase_option_remove,
                    labelColor = R.color.error_red,
                    action = showcasesScreenActionCreator.onConfirmArchiveShowcase(showcaseId)
                )
            )
        ))
        ShowcasesScreenAnalytics.sendShowcaseActionMenuScreen(analytics, store.currentState())
    }

}
