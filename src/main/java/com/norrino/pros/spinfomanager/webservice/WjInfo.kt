/*
 * Carries one serializable flag, hasWinJobsLeads, which is false when absent from the input.
 */
package com.norrino.pros.spinfomanager.webservice

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class WjInfo(
    val  hasWinJobsLeads: Boolean = false
)
