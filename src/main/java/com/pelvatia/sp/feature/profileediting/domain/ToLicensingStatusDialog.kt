package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.profileediting.ui.licensing.status.LicensingStatusDialog

/** Lets the SP pick the license's licensing status. */
object ToLicensingStatusDialog : NavigateTo(LicensingStatusDialog)
