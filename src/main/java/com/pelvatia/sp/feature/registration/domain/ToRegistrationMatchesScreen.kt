package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.navigation.NavigateTo
import com.pelvatia.sp.feature.registration.ui.alreadyclaimed.RegistrationAlreadyClaimedScreen
import com.pelvatia.sp.feature.registration.ui.claim.ClaimBusinessScreen
import com.pelvatia.sp.feature.registration.ui.matches.RegistrationMatchesScreen

/** Shows the businesses that match the one being registered. */
data class ToRegistrationMatchesScreen(val matches: List<RegistrationRepository.MatchSearchResult>) : NavigateTo(RegistrationMatchesScreen)

/** Opens the claim flow for an unclaimed matching business. */
data class ToClaimBusinessScreen(val business: RegistrationRepository.MatchSearchResult) : NavigateTo(ClaimBusinessScreen)

/** Tells the user the matching business is already claimed. */
data class ToRegistrationAlreadyClaimedScreen(val business: RegistrationRepository.MatchSearchResult) : NavigateTo(RegistrationAlreadyClaimedScreen)
