package com.pelvatia.sp.ui.dialog.deals

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ExternalIntentOwner
import javax.inject.Inject

/**
 * Deals are set up with the account owner, so the call goes to the owner's phone, or to the general
 * line when none is known.
 */
@ApplicationScope
class DealsDialogViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val externalIntentOwner: ExternalIntentOwner,
    private val analytics: ALAnalytics
) {
    fun callClicked() {
        DealsDialogAnalytics.onCallButtonTapped(analytics, store.currentState())
        val phone = store.currentState().homeScreenState.accountOwner?.phone ?: "15555550100"
        externalIntentOwner.openDialer(phone)
    }

    fun closeClicked() {
        store.dispatch(GoBack())
    }
}
