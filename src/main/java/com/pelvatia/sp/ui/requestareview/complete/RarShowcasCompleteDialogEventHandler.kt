/*
 * Handles the two buttons of the request-a-review showcase success dialog. Close pops the dialog.
 * See-all-projects logs a tap event, pops the dialog and then navigates to a showcase list chosen
 * by the advertiser flag.
 */
package com.pelvatia.sp.ui.requestareview.complete

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.analytics.sendItemTappedEvent
import com.pelvatia.sp.api.ApiModule
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.showcase.list.ShowcasesScreenActionCreator
import com.pelvatia.sp.ui.showcase.update.ToShowcaseListWebView
import javax.inject.Inject

@ApplicationScope
class RarShowcasCompleteDialogEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics,
    private val showcasesScreenActionCreator: ShowcasesScreenActionCreator,
    @ApiModule.OfficeURL private val officeEnvUrl: String
) {
    fun onCloseClicked() {
        store.dispatch(GoBack())
    }

    fun onSeeAllProjectsClicked() {
        // A missing sp in the session counts as not an advertiser, which routes the user to the
        // web view.
        val isAdvertiser = store.currentState().session.sp?.isAdvertiser ?: false
        analytics.sendItemTappedEvent(store.currentState(), "view all projects in showcase screen", "success modal - request a review and showcase")
        // GoBack is dispatched before the navigation so that the dialog is removed first and the
        // new screen is not the one popped.
        store.dispatch(GoBack())
        store.dispatch(
            if (isAdvertiser) {
                showcasesScreenActionCreator.toShowcasesScreen()
            } else {
                ToShowcaseListWebView(officeEnvUrl)
            }
        )
    }
}
