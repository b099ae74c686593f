/*
 * Turns dialog taps into side effects. It reads the contact strings from resources and hands them
 * to ExternalIntentOwner to open an email client or dialer. It dispatches GoBack through the store
 * to close the dialog. It reports each action through ContactALDialogAnalytics using the store's
 * current state.
 */
package com.pelvatia.sp.ui.dialog.contact

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ExternalIntentOwner
import javax.inject.Inject

@ApplicationScope
class ContactALDialogEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val externalIntentOwner: ExternalIntentOwner,
    private val resources: Resources,
    private val analytics: ALAnalytics
) {
    fun onEmailClicked() {
        val email = resources.getString(R.string.al_contact_email)
        externalIntentOwner.openEmailClient(email)
        // The event is sent after the email client is launched, with the state read at that
        // moment.
        ContactALDialogAnalytics.emailPressed(analytics, store.currentState())
    }

    fun onPhoneNumberClicked() {
        val phoneNumber = resources.getString(R.string.al_phone_number_formatted)
        externalIntentOwner.openDialer(phoneNumber)
        ContactALDialogAnalytics.onPhoneNumberClicked(analytics, store.currentState())
    }

    fun onPositiveButtonClicked() {
        // The dialog is closed first, then the call is logged and the dialer opens with the same
        // formatted number that onPhoneNumberClicked uses.
        dismissAction()
        ContactALDialogAnalytics.onCallClicked(analytics, store.currentState())
        // Dial the company support line from resources
        val phone = resources.getString(R.string.al_phone_number_formatted)
        externalIntentOwner.openDialer(phone)
    }

    fun onNegativeButtonClicked() = dismissAction()

    /**
     * Both buttons close the dialog through this one GoBack dispatch.
     */
    private fun dismissAction() = store.dispatch(GoBack())
}
