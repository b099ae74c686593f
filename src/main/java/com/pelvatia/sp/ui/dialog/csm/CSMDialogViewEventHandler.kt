/*
 * Handles the account-owner modal's buttons. Call and the positive button dial the owner's phone
 * or the fallback number, email opens a mail client only when the owner has an address, and the
 * negative button closes the modal. Every dial is logged as a call tap.
 */
package com.pelvatia.sp.ui.dialog.csm

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ExternalIntentOwner
import javax.inject.Inject

/**
 * The modal shows the account owner kept in csmDialogState; with no owner phone the general line
 * the view shows is dialed.
 */
@ApplicationScope
class CSMDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val externalIntentOwner: ExternalIntentOwner,
    private val analytics: ALAnalytics
) {
    fun onPhoneNumberClicked() {
        CSMDialogAnalytics.onCallButtonTapped(analytics, store.currentState())
        externalIntentOwner.openDialer(ownerPhone())
    }

    fun onEmailClicked() {
        // With no owner or no email, the tap does nothing, not even analytics.
        store.currentState().csmDialogState.accountOwner?.email?.let { email ->
            CSMDialogAnalytics.onEmailButtonTapped(analytics, store.currentState())
            externalIntentOwner.openEmailClient(email)
        }
    }

    fun onPositiveButtonClicked() {
        // The dialog is closed before dialing, and the analytics call reads the store's state
        // after that dispatch.
        store.dispatch(GoBack())
        CSMDialogAnalytics.onCallButtonTapped(analytics, store.currentState())
        externalIntentOwner.openDialer(ownerPhone())
    }

    fun onNegativeButtonClicked() {
        store.dispatch(GoBack())
    }

    /**
     * The owner's phone is used when present; with no owner or no phone, the fixed fallback number
     * is dialed instead.
     */
    private fun ownerPhone(): String =
        store.currentState().csmDialogState.accountOwner?.phone ?: "15555550100"
}
