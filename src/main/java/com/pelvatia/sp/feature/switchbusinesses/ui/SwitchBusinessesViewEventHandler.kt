/*
 * Turns user actions from the switch-businesses screen and its sort-and-filter dialog into store
 * dispatches and external intents. Selecting a provider is the main path. It records the selection
 * and refreshes the session's provider list. Only when the provider actually changes does it
 * re-create the split client and request a new Twilio token. It then asks for a toast and
 * navigates to the screen named by the stored intent. Email and phone taps read contact values
 * from string resources and hand them to ExternalIntentOwner. The dialog callbacks log analytics
 * from the current state before dispatching.
 */
package com.pelvatia.sp.feature.switchbusinesses.ui

import android.content.res.Resources

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionActionCreator
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.domain.MyBusinessScreenActionCreator
import com.pelvatia.sp.feature.switchbusinesses.domain.ShowSwitchBusinessesToastRequest
import com.pelvatia.sp.feature.switchbusinesses.domain.SortAndFilterOption
import com.pelvatia.sp.feature.switchbusinesses.domain.SwitchBusinessesScreenActionCreator
import com.pelvatia.sp.feature.switchbusinesses.domain.ToSwitchBusinessFilterDialog
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.home.HomeScreenActionCreator
import com.pelvatia.sp.ui.leads.LeadsScreenActionCreator
import com.pelvatia.sp.ui.misc.sptoolbar.SpToolbarItemSelected
import com.pelvatia.sp.ui.reviews.ReviewsScreenActionCreator
import com.norrino.sharedcomponents.split.SplitManager

import javax.inject.Inject

/**
 * Application-scoped, so one instance serves every SwitchBusinessesView; all of its fields are
 * injected collaborators, with no per-view state.
 */
@ApplicationScope
class SwitchBusinessesViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val sessionActionCreator: SessionActionCreator,
    private val externalIntentOwner: ExternalIntentOwner,
    private val homeScreenActionCreator: HomeScreenActionCreator,
    private val switchBusinessesScreenActionCreator: SwitchBusinessesScreenActionCreator,
    private val myBusinessScreenActionCreator: MyBusinessScreenActionCreator,
    private val reviewsScreenActionCreator: ReviewsScreenActionCreator,
    private val leadsScreenActionCreator: LeadsScreenActionCreator,
    private val resources: Resources,
    private val analytics: ALAnalytics,
    private val splitManager: SplitManager
) {

    /**
     * Close and dialog dismissal both dispatch GoBack and leave the actual navigation to the
     * store.
     */
    fun toolbarCloseTapped() {
        store.dispatch(GoBack())
    }

    fun onSpSelected(sessionServiceProvider: SessionServiceProvider) {
        // The current id is read before any dispatch, so it reflects the provider in use at the
        // time of the tap. For example, with current id 7, tapping id 7 gives false and keeps the
        // client and token, while tapping id 9, or tapping with no current sp, gives true.
        val currentSpId = store.currentState().session.sp?.id
        val switchingToDifferentSp = (currentSpId == null) || (currentSpId != sessionServiceProvider.id)
        store.dispatch(SpToolbarItemSelected(sessionServiceProvider))

        store.dispatch(sessionActionCreator.updateSessionServiceProviders())

        if (switchingToDifferentSp) {
            // The old client is destroyed before a new one is initialised, keyed by the new
            // provider id as a string.
            splitManager.destroyClient()

            splitManager.initClient(sessionServiceProvider.id.toString())
            store.dispatch(sessionActionCreator.loadSPTwilioClientToken())
        }

        // The toast request and the navigation below happen on every selection, including
        // re-selecting the current provider. A null or unmatched intent skips navigation.
        store.dispatch(ShowSwitchBusinessesToastRequest(true))

        // Navigate to the screen stored as the intent of the switch businesses screen
        store.currentState().switchBusinessesScreenState.intent?.let { intent ->
            when (intent) {
                "intent.action.home" -> store.dispatch(homeScreenActionCreator.toHomeScreen(false))
                "intent.action.leads" -> store.dispatch(leadsScreenActionCreator.toLeadsScreen())
                "intent.action.my.business" -> store.dispatch(myBusinessScreenActionCreator.toMyBusinessScreen())
                "intent.action.reviews" -> store.dispatch(reviewsScreenActionCreator.toReviewsScreen())
            }
        }
    }

    fun onEmailTapped() {
        // The address comes from resources, not from the span text matched in the view.
        val contactEmail = resources.getString(R.string.contact_al_bus_center_email)
        externalIntentOwner.openEmailClient(contactEmail)
    }

    fun onPhoneNumberTapper() {
        val contactNumber = resources.getString(R.string.contact_al_bus_center_phone)
        externalIntentOwner.openDialer(contactNumber)
    }

    fun onDialogShown() {
        // Analytics read the state as it is when the dialog appears.
        SwitchBusinessSortAndFilterOptionsAnalytics.onDialogShown(analytics, store.currentState())
        store.dispatch(Unit)
    }

    fun onDismiss() {
        store.dispatch(GoBack())
    }

    fun onSortAndFilterBusinessTapped() {
        store.dispatch(ToSwitchBusinessFilterDialog)
    }

    fun onApplySortFilterChanges(action: SortAndFilterOption) {
        // Analytics are recorded against the state before the chosen option is dispatched, so they
        // see the options that were in effect before the change.
        SwitchBusinessSortAndFilterOptionsAnalytics.onApplyTapped(analytics, store.currentState())
        store.dispatch(action)
        store.dispatch(switchBusinessesScreenActionCreator)
    }
}
