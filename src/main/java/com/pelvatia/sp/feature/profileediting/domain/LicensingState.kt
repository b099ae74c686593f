package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.profileediting.ui.licensing.LicensingScreen

/** The licensed, bonded and insured page: the two toggles and the SP's licenses. */
data class LicensingState(
    val bonded: Boolean = false,
    val insured: Boolean = false,
    val licenses: List<TradeLicenseInformation> = emptyList(),
    val recyclerViewState: RecyclerViewState = RecyclerViewState(LicensingScreen, R.id.licensing_screen_license_rv)
)
