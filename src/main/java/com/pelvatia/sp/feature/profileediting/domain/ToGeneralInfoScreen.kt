package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.profileediting.ui.generalinfo.GeneralInfoScreen

/** Opens the general-info page with the profile's current answers. */
data class ToGeneralInfoScreen(
    val paymentTypes: AcceptedPaymentTypes,
    val ecoFriendlyAccreds: EcoFriendlyAccreditations,
    val memberOfferings: MemberOfferings,
    val seniorDiscount: String?
) : NavigateTo(GeneralInfoScreen)
