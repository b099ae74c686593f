/*
 * Declares asynchronous operations on automated messages, their opt-in settings and templates,
 * mostly keyed by spId. Every call returns a Flow of Result, so a failure can arrive as a value in
 * the stream. Several reads come in a plain and a V1 form with different result types.
 */
package com.norrino.sharedcomponents.automatedmessages.repo

import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageDto
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageTemplates
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingRequestDto
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingsData
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessagesDto
import kotlinx.coroutines.flow.Flow

/**
 * Automated Message repository for retrieving and modifying automated message data/settings
 */
interface AutomatedMessageRepository {

    /**
     * Result<Any> gives callers no typed payload, only success or failure and an untyped value.
     */
    fun createAutomatedMessage(spId: Long, requestDto: AutomatedMessageSettingRequestDto, forceRefresh: Boolean): Flow<Result<Any>>

    fun getAutomatedMessage(spId: Long, leadType: AutomatedMessageLeadType? = null): Flow<Result<AutomatedMessageDto>>

    fun getLeadMessageText(spId: Long, leadType: AutomatedMessageLeadType): Flow<Result<String>>

    /**
     * Unlike most methods here, leadType is a raw String rather than an AutomatedMessageLeadType.
     */
    fun getOptInStatusV1(spId: Long, leadType: String? = null, messageTypeId: Long? = null): Flow<Result<AutomatedMessageSettingsData>>

    fun updateLeadMessage(spId: Long, text: String, leadType: AutomatedMessageLeadType?, automatedMessageTemplateId: Int?): Flow<Result<Any>>

    /**
     * The optional leadType comes before the required messageTypeId, so a caller omitting leadType
     * must pass messageTypeId by name.
     */
    fun getAutomatedMessageTemplates(leadType: AutomatedMessageLeadType? = null, messageTypeId: Long): Flow<Result<AutomatedMessageTemplates>>

    fun getCachedOptInStatusV1(spId: Long, leadType: String? = null): Flow<Result<AutomatedMessageSettingsData>>

    fun getAutomatedMessageV1(spId: Long, leadType: AutomatedMessageLeadType? = null, messageTypeId: Long? = null): Flow<Result<AutomatedMessagesDto>>

    fun sendLeadMessage(spId: Long, text: String, leadType: AutomatedMessageLeadType): Flow<Result<Any>>

    fun sendLeadMessageWithType(spId: Long, text: String, leadType: AutomatedMessageLeadType?, messageTypeId: Long?): Flow<Result<Any>>

    fun clearCache()

}
