/*
 * Navigation action targeting AddBusinessScreen, the v2 add-business form.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.registration.ui.addbusiness.v2.AddBusinessScreen

object ToAddBusinessScreen : NavigateTo(AddBusinessScreen)
