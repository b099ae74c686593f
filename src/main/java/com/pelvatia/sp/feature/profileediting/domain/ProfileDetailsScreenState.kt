/*
 * Holds the whole profile-details screen as one immutable value: per-section sub-states plus
 * profile loading and error flags. Every field has a default, so the no-argument constructor
 * builds a starting state.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class ProfileDetailsScreenState(
    val servicesOfferedState: ServicesOfferedState = ServicesOfferedState(),
    val licensingState: LicensingState = LicensingState(),
    val removeLicenseState: RemoveLicenseState = RemoveLicenseState(),
    val addLicenseState: AddLicenseState = AddLicenseState(),
    val generalInfoState: GeneralInfoState = GeneralInfoState(),
    val profileLoading: Boolean = false,
    val profileError: Boolean = false,
    val serviceProvider: ServiceProvider? = null)
