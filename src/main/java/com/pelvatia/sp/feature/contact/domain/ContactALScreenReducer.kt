/*
 * Reduces the contact screen's state from its actions.
 */
package com.pelvatia.sp.feature.contact.domain

/**
 * Opening the screen resets to defaults. A response ends loading and marks the owner as the SP's
 * own. An error stores the business center instead and sets isAccountOwnerDefault. The advertise
 * flag is on from its request until success or error, and other actions leave the state unchanged.
 */
fun reduceContactALScreenState(state: ContactALScreenState, action: Any): ContactALScreenState =
    when (action) {
        is ToContactALScreen -> ContactALScreenState()
        is GetAccountOwnerRequest -> state.copy(isLoading = true)
        is GetAccountOwnerResponse -> state.copy(
            isLoading = false,
            accountOwner = action.accountOwner,
            isAccountOwnerDefault = false
        )
        is GetAccountOwnerError -> state.copy(
            isLoading = false,
            accountOwner = action.defaultAccountOwner,
            isAccountOwnerDefault = true
        )
        is ContactALAdvertiseWithUsRequest -> state.copy(isAdvertiseWithUsLoading = true)
        is ContactALAdvertiseWithUsSuccess,
        is ContactALAdvertiseWithUsError -> state.copy(isAdvertiseWithUsLoading = false)
        else -> state
    }
