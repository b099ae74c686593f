/*
 * Navigation action that opens the registration error screen; showing sign-out is off by default.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.registration.ui.genericerror.RegistrationErrorScreen

data class ToRegistrationErrorScreen(
    val showSignOut: Boolean = false
) : NavigateTo(RegistrationErrorScreen)
