package com.pelvatia.sp.ui.serviceareamgmt.servicearealist.servicearealistzip

import com.pelvatia.mobile.core.navigation.NavigateTo

/** Opens the zip codes of one city of the service area. */
data class ToServiceAreaMgmtListZipScreen(val cityName: String) : NavigateTo(ServiceAreaMgmtListZipScreen)
