/*
 * Turns taps on the contact preferences screen into store actions. Back pops the screen, a switch
 * change goes through the action creator, a policy link opens an in-app web screen, and retry
 * reloads the list. Only SMS changes are also sent to analytics.
 */
package com.pelvatia.sp.ui.account.contactpreferences

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.ui.web.ToWebScreen
import javax.inject.Inject

@ApplicationScope
class ContactPreferencesViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val actionCreator: ContactPreferencesScreenActionCreator,
    private val analytics: ALAnalytics
) {
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    /**
     * contactPref carries the switch's new value; the SMS preference is also reported to analytics.
     */
    fun itemTapped(isSms: Boolean, contactPref: ContactPreference) {
        if (isSms) {
            ContactPreferencesScreenAnalytics.onSMSTapped(analytics, store.currentState(), contactPref.enabled)
        }
        // The analytics call above runs before this dispatch, so it reads the state as it stood
        // before the change was dispatched.
        store.dispatch(actionCreator.itemChanged(ContactPreferencesScreen, contactPref))
    }

    fun policyLinkTapped(url: String) {
        store.dispatch(ToWebScreen(url, true))
    }

    fun onRetryClicked() {
        // Retry asks for the preferences again under ContactPreferencesScreen, the same screen key
        // that itemChanged uses.
        store.dispatch(actionCreator.loadAssociateContactPreferences(ContactPreferencesScreen))
    }
}
