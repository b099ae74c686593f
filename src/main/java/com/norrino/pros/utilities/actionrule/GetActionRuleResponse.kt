/*
 * Holds one action rule record as an immutable value: its text fields, ids, percentage and on/off
 * flags.
 */
package com.norrino.pros.utilities.actionrule

data class GetActionRuleResponse(
    val action: String,
    val actionKey: String,
    val description: String,
    val shortName: String,
    val logging: Boolean,
    val ruleID: Int,
    val percentage: Int,
    val control: Boolean,
    val trev: String,
    val active: Boolean,
    val sysMetricsSeq: Int,
    val typeId: Int
)
