/*
 * Navigation action whose target is the service area map screen.
 */
package com.pelvatia.sp.ui.serviceareamgmt.serviceareamap

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToServiceAreaMgmtMapScreen : NavigateTo(ServiceAreaMgmtMapScreen)
