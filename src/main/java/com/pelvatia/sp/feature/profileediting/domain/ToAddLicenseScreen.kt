/*
 * Navigation event to AddLicenseScreen that may carry a TradeLicenseInformation; license defaults
 * to null.
 */
package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.profileediting.ui.licensing.addlicense.AddLicenseScreen

data class ToAddLicenseScreen (
    val license: TradeLicenseInformation? = null
) : NavigateTo(AddLicenseScreen)
