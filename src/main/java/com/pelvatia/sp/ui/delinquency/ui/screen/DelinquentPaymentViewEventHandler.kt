/*
 * Turns taps on the delinquent-payment screen into effects. Back and logout dispatch actions to
 * the shared store. The other taps first log analytics from the current state, then hand a URL or
 * phone number to the external intent owner. The handler keeps no state of its own.
 */
package com.pelvatia.sp.ui.delinquency.ui.screen

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.api.ApiModule
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.delinquency.isLockedOut
import com.pelvatia.sp.ui.signin.SignInScreenActionCreator
import javax.inject.Inject

@ApplicationScope
class DelinquentPaymentViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val signInScreenActionCreator: SignInScreenActionCreator,
    private val intentOwner: ExternalIntentOwner,
    private val analytics: ALAnalytics,
    @ApiModule.OfficeURL private val officeBaseURL: String
) {

    fun toolbarBackPressed() {
        store.dispatch(GoBack())
    }

    fun updatePaymentInfoPressed() {
        // A missing service provider counts as not locked out.
        DelinquentPaymentScreenAnalytics.updatePaymentInfoPressed(analytics, store.currentState().session.sp?.isLockedOut() ?: false)

        // Falls back to 0 when there is no signed-in service provider
        val userId = store.currentState().session.sp?.id ?: 0L
        // The base URL is joined with no separator, so it must end in a slash for the path to
        // form.
        val url = "${officeBaseURL}app/statements/$userId/preferences/advertising"
        intentOwner.viewURL(url)
    }

    fun logoutPressed() {
        store.dispatch(signInScreenActionCreator.signOut())
    }

    fun phoneTapped(){
        DelinquentPaymentScreenAnalytics.phoneTapped(analytics, store.currentState().session.sp?.isLockedOut() ?: false)
        intentOwner.openDialer("1-800-555-0199")
    }

    fun cardTapped(){
        // Unlike the other analytics calls, this one gets the whole state rather than the lock-out
        // flag.
        DelinquentPaymentScreenAnalytics.covidInformation(analytics, store.currentState())
        intentOwner.viewURL("https://www.kabbage.com/paycheck-protection-program-loans/?refid=pelvatia&utm_medium=partners&utm_source=pelvatia&utm_campaign=funding-sba-ppp_20200403_email")
    }

}
