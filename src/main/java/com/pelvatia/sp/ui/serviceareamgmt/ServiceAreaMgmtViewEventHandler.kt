/*
 * Turns user events from the service area management screen into store dispatches and analytics
 * calls. A back tap with pending changes logs analytics and shows a save-or-discard dialog;
 * without pending changes it goes straight to handleGoBack. The dialog's discard path, its save
 * path and saveTapped all lead into handleGoBack, which reloads business details if the service
 * area changed and then dispatches GoBack. On the save path, saveServiceAreas takes the provider
 * id and postal codes from the current state and only navigates back from its callback. Tab
 * changes only log analytics.
 */
package com.pelvatia.sp.ui.serviceareamgmt

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.dialog.alert.ShowAlertDialog
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.ui.misc.tabbedpages.Page
import com.pelvatia.sp.ui.serviceareamgmt.servicearealist.ServiceAreaMgmtListScreenAnalytics
import com.pelvatia.sp.ui.serviceareamgmt.serviceareamap.ServiceAreaMgmtMapScreenAnalytics
import javax.inject.Inject

/**
 * Handler for Service Area Management View Events
 */
@ApplicationScope
class ServiceAreaMgmtViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val screenActionCreator: ServiceAreaMgmtScreenActionCreator,
        private val myBusinessScreenActionCreator: MyBusinessScreenActionCreator,
        private val resources: Resources,
        private val analytics: ALAnalytics) {

    /**
     * Toolbar back with currentPage
     */
    fun toolbarBackTapped(currentPage: Int) {
        // Unsaved edits must be saved or discarded before the screen can be left.
        if (store.currentState().serviceAreaMgmtState.hasPendingChanges) {
            ServiceAreaMgmtScreenAnalytics.unsavedChangesModal(analytics, store.currentState())
            val titleText = resources.getString(R.string.save_changes_alert)
            val messageText = resources.getString(R.string.service_area_changed)
            val leftButtonText = resources.getString(R.string.action_discard)
            val rightButtonText = resources.getString(R.string.action_save)

            // Both button actions are built now, before any tap, so the save action captures the
            // currentPage passed in here.
            store.dispatch(ShowAlertDialog(
                    title = titleText,
                    content = messageText,
                    negativeButtonText = leftButtonText,
                    negativeButtonAction = discardChanges(),
                    positiveButtonText = rightButtonText,
                    positiveButtonAction = saveChanges(currentPage)
            ))
        } else {
            store.dispatch(handleGoBack())
        }
    }

    /**
     * Returns an async action rather than doing the work itself, so it can be dispatched on its
     * own, after a discard, or from a save callback.
     */
    internal fun handleGoBack(): (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit {
        return asyncAction {
            // Reload the business details when the service area was saved
            if (store.currentState().serviceAreaMgmtState.hasServiceAreaChanged) {
                // Queued before GoBack, so the business details reload whenever the state says the
                // service area changed.
                store.dispatch(myBusinessScreenActionCreator.loadSpDetails())
            }

            store.dispatch(GoBack())
        }
    }

    /**
     * Page Selected with page.
     */
    fun pageSelected(page: Page) {
        // Only the map and list layouts log anything, and each passes a different flag to
        // tabBarItemTapped: false for map, true for list.
        when (page.layoutId) {
            R.layout.screen_service_area_mgmt_map -> {
                ServiceAreaMgmtMapScreenAnalytics.onLoad(analytics, store.currentState(), store.currentState())
                ServiceAreaMgmtScreenAnalytics.tabBarItemTapped(analytics, store.currentState(), false)
            }
            R.layout.screen_service_area_mgmt_list -> {
                ServiceAreaMgmtListScreenAnalytics.onLoad(analytics, store.currentState(), store.currentState())
                ServiceAreaMgmtScreenAnalytics.tabBarItemTapped(analytics, store.currentState(), true)
            }
            else -> {
                // Do nothing
            }
        }
    }



    /**
     * Save tapped with currentPage.
     */
    fun saveTapped(currentPage: Int) {
        store.dispatch(saveServiceAreas(currentPage))
    }

    private fun discardChanges(): (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit {
        return asyncAction {
            ServiceAreaMgmtScreenAnalytics.unsavedChangesModalResponse(analytics, store.currentState(), "Discard")

            // Discarding does not reset the postal codes, so handleGoBack still reloads details if
            // hasServiceAreaChanged is set.
            dispatch(handleGoBack())
        }
    }

    private fun saveChanges(currentPage: Int): (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit {
        return asyncAction {
            ServiceAreaMgmtScreenAnalytics.unsavedChangesModalResponse(analytics, store.currentState(), "Save")

            dispatch(saveServiceAreas(currentPage))
        }
    }

    /**
     * Navigation happens only through the callback handed to screenActionCreator, not once the
     * save has been dispatched.
     */
    private fun saveServiceAreas(currentPage: Int): (dispatch: (Any) -> Unit, getState: () -> AppState) -> Unit {
        return asyncAction {
            // The !! throws a NullPointerException when the session has no sp, so this needs a
            // signed-in provider.
            val spId = store.currentState().session.sp?.id!!
            val postalCodes = store.currentState().serviceAreaMgmtState.serviceAreaPostalCodes
            // Maps the tab index to an analytics label: 0 gives "service areas : map", 1 gives
            // "service areas : list", and any other index gives an empty label.
            val pageString = when (currentPage) {
                0 -> "service areas : map"
                1 -> "service areas : list"
                else -> ""
            }

            store.dispatch(screenActionCreator.saveServiceAreas(spId, postalCodes, pageString, {
                // Uses this action's dispatch parameter, so leaving the screen waits until
                // screenActionCreator invokes the callback.
                dispatch(handleGoBack())
            }))
        }
    }
}
