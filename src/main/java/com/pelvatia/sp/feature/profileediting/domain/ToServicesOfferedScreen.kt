/*
 * Navigation event to ServicesOfferedScreen with no payload; being an object, one instance serves
 * every use.
 */
package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.profileediting.ui.servicesoffered.ServicesOfferedScreen

object ToServicesOfferedScreen : NavigateTo(ServicesOfferedScreen)
