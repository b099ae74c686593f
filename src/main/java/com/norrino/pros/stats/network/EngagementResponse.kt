/*
 * Engagement values parsed from the stats endpoint and stored by StatsManager.
 */
package com.norrino.pros.stats.network

data class EngagementResponse(
    val numOfDaysWithoutOptIn: Int,
    val hasActiveOpportunityLeads: Boolean,
    val oppLeadsEligible: Boolean,
    val tenuredSp: Boolean
)
