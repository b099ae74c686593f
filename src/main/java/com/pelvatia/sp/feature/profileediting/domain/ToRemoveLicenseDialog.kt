package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.profileediting.ui.licensing.removelicense.RemoveLicenseDialog

/** Asks whether to remove the license with this id. */
data class ToRemoveLicenseDialog(val licenseId: Long) : NavigateTo(RemoveLicenseDialog)
