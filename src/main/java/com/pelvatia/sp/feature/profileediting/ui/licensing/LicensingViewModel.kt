/*
 * Immutable snapshot of what the licensing screen shows, built from app state and consumed by
 * render.
 */
package com.pelvatia.sp.feature.profileediting.ui.licensing

import com.pelvatia.mobile.core.ui.recyclerview.RecyclerViewState
import com.pelvatia.sp.feature.profileediting.domain.TradeLicenseInformation

data class LicensingViewModel(
    val bonded: Boolean,
    val insured: Boolean,
    val licensingHeaderText: String,
    val licenses: List<TradeLicenseInformation>,
    val recyclerViewState: RecyclerViewState
)
