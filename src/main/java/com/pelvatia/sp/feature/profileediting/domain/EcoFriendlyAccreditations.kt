/*
 * Holds four accreditation flags, each false by default, so EcoFriendlyAccreditations() claims
 * none.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class EcoFriendlyAccreditations(
    val accredLeedPro: Boolean = false,
    val accredEnergyPartner: Boolean = false,
    val accredEpaCertified: Boolean = false,
    val accredGreenWorkPractices: Boolean = false
)
