/*
 * Navigation action targeting CreateAccountScreen, the v2 create-account form.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.registration.ui.createaccount.v2.CreateAccountScreen

object ToCreateAccountScreen : NavigateTo(CreateAccountScreen)
