/*
 * Reduces contact preferences screen state from navigation, load and item-change actions.
 * ToContactPreferencesScreen resets the state to its defaults, the other handled actions go
 * through ifInScope with the current state, and any other action returns the state unchanged.
 */
package com.pelvatia.sp.ui.account.contactpreferences

import com.pelvatia.mobile.core.ifInScope

fun reduceContactPreferencesScreenState(state: ContactPreferencesScreenState, action: Any): ContactPreferencesScreenState {
  return when (action) {
    is ToContactPreferencesScreen -> ContactPreferencesScreenState()
    is GetAssociateContactPreferencesRequest -> ifInScope(action, state) {
      // Clears an earlier error so that a retry shows loading instead of the error.
      state.copy(isLoading = true, isError = false)
    }
    is GetAssociateContactPreferencesSuccess -> ifInScope(action, state) {
        state.copy(isLoading = false, contactPreferences = action.preferences)
    }
    is GetAssociateContactPreferencesFailed -> ifInScope(action, state) {
      state.copy(isLoading = false, isError = true)
    }
    is ContactPreferencesItemChangeSuccess -> ifInScope(action, state) {
      state.reduceContactPrefSuccess(action)
    }
    else -> state
  }
}

/**
 * Flips the enabled flag of the first preference whose key matches the action's preference. The
 * new value is the negated stored flag, not a value read from the action. With no match, the state
 * is returned as it is.
 */
private fun ContactPreferencesScreenState.reduceContactPrefSuccess(action: ContactPreferencesItemChangeSuccess): ContactPreferencesScreenState {
  val contactPref = contactPreferences.firstOrNull { it.key == action.contactPref.key } ?: return this
  val index = contactPreferences.indexOf(contactPref)
  val newContactPref = contactPref.copy(enabled = !contactPref.enabled)
  val newContactPrefs = contactPreferences.mapIndexed { i, pref ->
    if (i == index) newContactPref else pref
  }
  return copy(contactPreferences = newContactPrefs)
}
