/*
 * Immutable record of lead and opportunity counts and costs plus a total cost, tied to a starting
 * DateTime.
 */
package com.norrino.pros.spendcontrol.model

import java.math.BigDecimal

import org.joda.time.DateTime

data class SpendControlWeek(
    val fromDate: DateTime,
    val numLeads: Long,
    val costLeads: BigDecimal,
    val numOpportunities: Long,
    val costOpportunities: BigDecimal,
    val costTotal: BigDecimal
)
