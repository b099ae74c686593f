/*
 * Serializable automated-message setting for one lead type; the defaults let absent fields decode
 * as empty, null or OFF.
 */
package com.norrino.sharedcomponents.automatedmessages.api.v1

import com.norrino.sharedcomponents.automatedmessages.AutomatedMessageStatus
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.util.Date

@Serializable
data class AutomatedMessageSettingData(
  val leadType: String = "",
  val messageTypeId: Long? = null,
  val status: AutomatedMessageStatus = AutomatedMessageStatus.OFF,
  @Contextual val startDate: Date? = null,
  @Contextual val endDate: Date? = null,
)
