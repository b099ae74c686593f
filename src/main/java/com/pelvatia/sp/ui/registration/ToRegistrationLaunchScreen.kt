/*
 * Navigation action object that opens RegistrationLaunchScreen.
 */
package com.pelvatia.sp.ui.registration

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToRegistrationLaunchScreen : NavigateTo(RegistrationLaunchScreen)
