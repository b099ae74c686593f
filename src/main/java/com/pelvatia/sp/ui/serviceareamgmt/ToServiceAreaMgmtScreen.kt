package com.pelvatia.sp.ui.serviceareamgmt

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.mybusiness.domain.Address

/**
 * Service Area Management Screen
 * spPrimaryAddress : Address? - primary address of the service provider
 * isFtuxVisible : Boolean - whether the first-time experience is shown
 * advertisingPostalCodes : List<String> - advertising postal codes
 * serviceAreaPostalCodes : List<String> - service area postal codes
 */
data class ToServiceAreaMgmtScreen(
        val spPrimaryAddress: Address?,
        val isFtuxVisible: Boolean,
        val advertisingPostalCodes: List<String>,
        val serviceAreaPostalCodes: List<String>) : NavigateTo(ServiceAreaMgmtScreen)
