/*
 * Declares suspend calls for reading and writing automated messages, their templates and opt-in
 * settings. The deprecated calls pass a single AutomatedMessageDto, which carries the provider id
 * itself. The V1 calls take serviceProviderId as a separate argument and use request and response
 * DTOs from the v1 package. Every method defaults rVersion to "1", and each getter returns a
 * nullable result.
 */
package com.norrino.sharedcomponents.automatedmessages.api

import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageRequestDto
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingRequestDto
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingsDto
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessagesDto

interface AutomatedMessageApi {
    /**
     * Its replacement, getAutomatedMessageV1, also takes entityId and an optional messageTypeId.
     */
    @Deprecated("use getAutomatedMessageV1 instead")
    suspend fun getAutomatedMessage(
            serviceProviderId: Long,
            leadType: String?,
            isCustomMessage: Boolean? = null,
            rVersion: String = "1"
    ): AutomatedMessageDto?

    suspend fun getOptInStatusV1(
            serviceProviderId: Long,
            entityId: Long,
            leadType: String?,
            messageTypeId: Long? = null,
            rVersion: String = "1"
    ): AutomatedMessageSettingsDto?

    suspend fun getAutomatedMessageTemplates(
            leadType: String?,
            messageTypeId: Long,
            rVersion: String = "1"
    ): AutomatedMessageTemplates?

    @Deprecated("use setAutomatedMessageV1 instead")
    suspend fun setAutomatedMessage(
            request: AutomatedMessageDto,
            rVersion: String = "1"
    )

    /**
     * Unlike the deprecated setter, the provider id is passed here as a separate argument.
     */
    suspend fun setAutomatedMessageV1(
            serviceProviderId: Long,
            request: AutomatedMessageRequestDto,
            rVersion: String = "1"
    )

    suspend fun getAutomatedMessageV1(
            serviceProviderId: Long,
            entityId: Long,
            leadType: String?,
            messageTypeId: Long? = null,
            rVersion: String = "1"
    ): AutomatedMessagesDto?

    suspend fun optInV1(
            serviceProviderId: Long,
            request: AutomatedMessageSettingRequestDto,
            rVersion: String = "1"
    )
}
