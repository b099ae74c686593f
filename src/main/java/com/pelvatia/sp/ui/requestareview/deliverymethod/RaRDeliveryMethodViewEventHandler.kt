/*
 * Turns delivery-method screen events into store dispatches and analytics calls. onPageSelected
 * copies the entered form values into the selected tab's screen through PopulateRaRFields. It then
 * logs that tab's analytics against the updated state. Finally, it records the new tab only if it
 * differs from the stored one.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailScreen
import com.pelvatia.sp.ui.requestareview.deliverymethod.email.RaREmailScreenAnalytics
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.RaRTextScreen
import com.pelvatia.sp.ui.requestareview.deliverymethod.text.RaRTextScreenAnalytics
import javax.inject.Inject

@ApplicationScope
class RaRDeliveryMethodViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val analytics: ALAnalytics
) {
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun onPageSelected(position: Int) {
        val raREmailState = store.currentState().raREmailScreenState
        // Position 0 is the email tab: the email comes from the email state and the other fields
        // from the text state.
        if (position == 0) {
            val raRTextState = store.currentState().raRTextScreenState
            store.dispatch(
                PopulateRaRFields(RaREmailScreen, raREmailState.emailInput.text, raRTextState.phoneInput.text,
                    raRTextState.firstNameInput.text, raRTextState.lastNameInput.text, raRTextState.descriptionInput.text)
            )

            // Reads the state after the dispatch, so analytics see the populated fields.
            RaREmailScreenAnalytics.tabSelected(analytics, store.currentState())
        }
        else {
            store.dispatch(
                PopulateRaRFields(RaRTextScreen, raREmailState.emailInput.text, raREmailState.phoneInput.text,
                    raREmailState.firstNameInput.text, raREmailState.lastNameInput.text, raREmailState.descriptionInput.text)
            )

            RaRTextScreenAnalytics.tabSelected(analytics, store.currentState())
        }

        // Skips a redundant dispatch: with activeTab 1 and position 1, nothing is sent.
        if (store.currentState().raRDeliveryMethodScreenState.activeTab != position) {
            store.dispatch(RaRDeliveryMethodScreenPageChanged(position))
        }
    }

    fun initialAnalytics() {
        // Uses the same mapping as onPageSelected: 0 logs the email tab and any other value logs
        // the text tab.
        if (store.currentState().raRDeliveryMethodScreenState.activeTab == 0) {
            RaREmailScreenAnalytics.tabSelected(analytics, store.currentState())
        }
        else {
            RaRTextScreenAnalytics.tabSelected(analytics, store.currentState())
        }
    }
}
