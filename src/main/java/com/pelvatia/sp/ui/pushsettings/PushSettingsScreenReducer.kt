/*
 * Reduces actions into PushSettingsScreenState. Entering the screen resets it to defaults. The
 * contact-preference request, success and failure actions set loadingState to LOADING, IDLE or
 * ERROR, and a successful item change flips one preference's enabled flag. Each of these goes
 * through ifInScope with the action and state. Any other action returns the state unchanged.
 */
package com.pelvatia.sp.ui.pushsettings

import com.pelvatia.mobile.core.component.LoadingState
import com.pelvatia.mobile.core.ifInScope
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesItemChangeSuccess
import com.pelvatia.sp.ui.account.contactpreferences.GetAssociateContactPreferencesFailed
import com.pelvatia.sp.ui.account.contactpreferences.GetAssociateContactPreferencesRequest
import com.pelvatia.sp.ui.account.contactpreferences.GetAssociateContactPreferencesSuccess

fun reducePushSettingsScreenState(state: PushSettingsScreenState, action: Any): PushSettingsScreenState {
    return when (action) {
        is ToPushSettingsScreen -> PushSettingsScreenState()
        is GetAssociateContactPreferencesRequest -> ifInScope(action, state) { state.copy(loadingState = LoadingState.LOADING) }
        is GetAssociateContactPreferencesSuccess -> ifInScope(action, state) {
            state.copy(loadingState = LoadingState.IDLE, contactPreferences = action.preferences)
        }
        is GetAssociateContactPreferencesFailed -> ifInScope(action, state) { state.copy(loadingState = LoadingState.ERROR) }
        is ContactPreferencesItemChangeSuccess -> ifInScope(action, state) { reduceContactPrefSuccess(action, state) }
        else -> state
    }
}

private fun reduceContactPrefSuccess(action: ContactPreferencesItemChangeSuccess, state: PushSettingsScreenState): PushSettingsScreenState {
    // If no preference has the changed key, there is nothing to flip and the state is returned as
    // is.
    val preference = state.contactPreferences.firstOrNull { it.key == action.contactPref.key } ?: return state
    // indexOf gives the same position that firstOrNull found, since any earlier equal element
    // would also share the key.
    val index = state.contactPreferences.indexOf(preference)
    // The new flag inverts the stored one rather than taking a value from the action, so enabled
    // true becomes false.
    val updated = preference.copy(enabled = !preference.enabled)
    // Only the item at that index is replaced; later items with the same key keep their values.
    val contactPreferences = state.contactPreferences.mapIndexed { i, item -> if (i == index) updated else item }
    return state.copy(contactPreferences = contactPreferences)
}
