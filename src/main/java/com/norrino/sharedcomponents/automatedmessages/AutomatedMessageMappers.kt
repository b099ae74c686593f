/*
 * Converts a settings DTO into setting data with an ON or OFF status taken from optedIn, but only
 * for messageTypeId 1.
 */
package com.norrino.sharedcomponents.automatedmessages

import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingData
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingDto

fun AutomatedMessageSettingDto.toStatus() =
    if (messageTypeId == 1L) {
        AutomatedMessageSettingData(
            messageTypeId = messageTypeId,
            status = if (optedIn) {
                AutomatedMessageStatus.ON
            } else {
                AutomatedMessageStatus.OFF
            },
        )
    } else {
        // Every other messageTypeId yields null, so callers must handle a null result.
        null
    }
