/*
 * Bundles the pause-leads and business-hours settings into one immutable state value, which is
 * replaced by copying rather than changed in place.
 */
package com.norrino.pros.settings.manageleadvolume

import com.norrino.pros.profile.webservice.ProfileBusinessHour

/**
 * The defaults describe the screen before any data arrives: both sections loading, leads unpaused
 * and empty lists.
 */
data class AdditionalSettingsUiState(
    val leadsArePaused: Boolean = false,
    val receiveDuringBusinessHours: Boolean = false,
    val businessTimeZoneText: String = "",
    val pauseLeadsBanner: PauseLeadsBanner = PauseLeadsBanner(),
    val pauseLeadsLoadingState: LoadingState = LoadingState.LOADING,
    val businessHoursLoadingState: LoadingState = LoadingState.LOADING,
    val businessHours: List<BusinessHoursAdapterItem> = emptyList(),
    val profileBusinessHour: List<ProfileBusinessHour> = emptyList(),
)
