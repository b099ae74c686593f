/*
 * Builds authenticated async actions for the push settings screen by delegating to the
 * contact-preferences action creator, passing PushSettingsScreen as the scope. Opening the screen
 * dispatches ToPushSettingsScreen before the preference load.
 */
package com.pelvatia.sp.ui.pushsettings

import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class PushSettingsScreenActionCreator @Inject constructor(
    private val contactPreferencesScreenActionCreator: ContactPreferencesScreenActionCreator
) {

  fun toPushSettingsScreen() = authedAsyncAction<AppState> {
    // Dispatched first so the reducer resets the screen state before the load request sets it to
    // loading.
    dispatch(ToPushSettingsScreen)
    dispatch(loadPushSettings())
  }

  fun updateSubscription(contactPref: ContactPreference) = authedAsyncAction<AppState> {
    // The item change is scoped to PushSettingsScreen so that screen's reducer picks up the
    // success.
    dispatch(contactPreferencesScreenActionCreator.itemChanged(PushSettingsScreen, contactPref))
  }

  private fun loadPushSettings() = contactPreferencesScreenActionCreator.loadAssociateContactPreferences(PushSettingsScreen)
}
