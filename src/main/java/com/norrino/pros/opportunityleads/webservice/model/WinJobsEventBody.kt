/*
 * Declares a kotlinx-serializable data holder, and its @Keep annotation stops code shrinking from
 * removing it.
 */
package com.norrino.pros.opportunityleads.webservice.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
public data class WinJobsEventBody(
  val templateId: String?,
  val entryPointId: String?,
  val spId: Long,
  val srOid: Long?,
  val winJobsEventId: Long,
  val platformId: Long
)
