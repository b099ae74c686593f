package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.registration.ui.success.RegistrationSuccessDialog

/** Shows the dialog that tells the SP the business is registered. */
object ShowRegistrationSuccess : NavigateTo(RegistrationSuccessDialog)
