package com.norrino.pros.spendcontrol.model

import java.math.BigDecimal

import org.joda.time.DateTime

/**
 * Costs are BigDecimal to keep exact amounts. costTotal is copied from the API, not summed here.
 */
data class SpendControlMonth(
    /**
     * Start day of the month
     */
    val fromDate: DateTime,
    /**
     * Number of leads so far this month
     */
    val numLeads: Long,
    /**
     * Total cost of leads
     */
    val costLeads: BigDecimal,
    /**
     * Number of opportunities
     */
    val numOpportunities: Long,
    /**
     * Total cost of opportunities
     */
    val costOpportunities: BigDecimal,
    /**
     * Total cost of leads and opportunities
     */
    val costTotal: BigDecimal

)
