/*
 * Holds three member-offering flags, each false unless it is set at construction.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class MemberOfferings(
    val offeringFreeEstimates: Boolean = false,
    val offeringWarranties: Boolean = false,
    val offeringEmergency: Boolean = false
)
