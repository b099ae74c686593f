/*
 * Navigation event to LicensingScreen carrying bonded, insured and licensing information; none has
 * a default, so callers supply all three.
 */
package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.profileediting.ui.licensing.LicensingScreen

data class ToLicensingScreen (
    val bonded: Boolean,
    val insured: Boolean,
    val licensingInformation: LicensingInformation
) : NavigateTo(LicensingScreen)
