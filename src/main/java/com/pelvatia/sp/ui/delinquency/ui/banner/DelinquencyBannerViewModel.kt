/*
 * Derives the delinquency banner's visibility and remaining-days count from the session and the
 * mobile feature flags.
 */
package com.pelvatia.sp.ui.delinquency.ui.banner

import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.ui.delinquency.daysBeforeLockout
import com.pelvatia.sp.ui.delinquency.isDelinquent

data class DelinquencyBannerViewModel(
    val visibility: Int,
    val daysRemaining: Int?
)

/**
 * The banner shows only for a delinquent provider while the "mobileDelinquency" flag is on.
 */
fun AppState.toDelinquencyBannerViewModel(): DelinquencyBannerViewModel {
    val sp = session.sp
    val flagOn = featureFlagsState.mobileFlags.contains("mobileDelinquency")
    /**
     * daysRemaining is filled whenever a provider is present, even while the banner is hidden;
     * with no provider it is null.
     */
    return DelinquencyBannerViewModel(
        visibility = visibleIfTrue(sp?.isDelinquent() == true && flagOn),
        daysRemaining = sp?.daysBeforeLockout
    )
}
