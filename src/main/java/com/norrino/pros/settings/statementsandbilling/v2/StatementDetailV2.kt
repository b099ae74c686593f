/*
 * Serializable statement line whose defaults let absent keys decode as empty, zero, or null.
 */
package com.norrino.pros.settings.statementsandbilling.v2

import kotlinx.serialization.Serializable

@Serializable
data class StatementDetailV2(
    val dateUtc: String = "",
    val description: String = "",
    val type: String? = null,
    val amount: Double = 0.0,
    val srOid: Long = 0L,
)
