/*
 * Handles the delinquency banner. Each tap is logged to analytics first; then the payment link
 * opens a URL outside the app, the phone link opens the dialer, and a tap on the banner itself
 * only logs.
 */
package com.pelvatia.sp.ui.delinquency.ui.banner

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.api.ApiModule
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.delinquency.DELINQUENCY_PHONE
import javax.inject.Inject

@ApplicationScope
class DelinquencyBannerViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val intentOwner: ExternalIntentOwner,
    private val analytics: ALAnalytics,
    @ApiModule.OfficeURL private val officeBaseURL: String
) {

    fun updatePaymentInfoPressed() {
        DelinquencyBannerAnalytics.updatePaymentInfoPressed(analytics)
        // With no provider in the session, the id falls back to 0L, so the URL is still built with
        // 0 in place of the id.
        val userId = store.currentState().session.sp?.id ?: 0L
        // officeBaseURL is joined with no separator, so it must end with a slash; for example, a
        // base ending in /office/ with id 42 gives
        // .../office/app/statements/42/preferences/advertising.
        intentOwner.viewURL("${officeBaseURL}app/statements/$userId/preferences/advertising")
    }

    fun phoneTapped() {
        DelinquencyBannerAnalytics.phoneTapped(analytics)
        intentOwner.openDialer(DELINQUENCY_PHONE)
    }

    fun bannerTapped() {
        DelinquencyBannerAnalytics.bannerTapped(store.currentState(), analytics)
    }
}
