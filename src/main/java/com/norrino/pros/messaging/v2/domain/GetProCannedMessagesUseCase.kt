/*
 * Picks which set of canned reply suggestions a pro sees in a lead conversation, based on the
 * message history and the lead's call activity. `invoke` emits at most one `CannedMessageListDto`.
 * It emits the introduction set when there are no messages and the pro has not called. It emits
 * the follow-up set when the consumer has written, the pro has not, and the pro called but no
 * tracked call reached the minimum duration. Every text comes from a string resource through
 * `resolveString`, filled with the pro's info and the lead's details. The pro info and both call
 * flags are lazy, so each is computed once and then kept for the life of the instance.
 */
package com.norrino.pros.messaging.v2.domain

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import com.obridex.androidmessaging.v2.core.data.cache.entity.MessageEntity
import com.obridex.androidmessaging.v2.messages.data.canned.CannedMessageDto
import com.obridex.androidmessaging.v2.messages.data.canned.CannedMessageListDto
import com.obridex.androidmessaging.v2.messages.domain.canned.GetCannedMessagesUseCase
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.isCalled
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.ApiConstants
import com.norrino.pros.utilities.di.ResourceProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Use case for getting canned messages for the Pro app.
 */
class GetProCannedMessagesUseCase(
    private val spInfoManager: SpInfoManager,
    private val lead: SpLead,
    private val resourceProvider: ResourceProvider
) : GetCannedMessagesUseCase {

    /**
     * When neither branch matches, the flow completes without emitting, so a collector receives no
     * value at all.
     */
    override fun invoke(messages: List<MessageEntity>): Flow<CannedMessageListDto> = flow {
        if (messages.isEmpty() && !hasCalledConsumer) {
            // Show first scenario (introduction)
            emit(
                CannedMessageListDto(
                    introductionTitle(),
                    introductionMessages(),
                    AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_1.description
                )
            )
        } else if (hasConsumerMessages(messages) && !hasSpMessages(messages) && hasCalledConsumer && !hasTalkedToConsumer) {
            // Example: the consumer sent two messages, the pro sent none, the lead is called and
            // the longest tracked call lasted 45 seconds, so the follow-up set is shown; a
            // 60-second call would suppress it.
            emit(
                CannedMessageListDto(
                    followUpTitle(),
                    followUpMessages(),
                    AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_2.description
                )
            )
        }
    }

    @VisibleForTesting
    internal fun companyName() = spInfo.companyName

    @VisibleForTesting
    internal fun consumerFirstName(): String {
        return lead.consumerFirstName.orEmpty()
    }

    /**
     * Read on first use and cached, so later changes to the lead are not seen by this instance.
     */
    private val hasCalledConsumer: Boolean by lazy {
        lead.isCalled
    }

    /**
     * A null duration counts as 0, so a record without a duration never qualifies.
     */
    private val hasTalkedToConsumer: Boolean by lazy {
        // Info: Check for CallTrackingRecord activity duration >= 60 seconds
        lead.activities.any { activity ->
            activity.activityType == ApiConstants.LeadActivityType.CallTrackingRecord.id.toInt() &&
                    (activity.duration ?: 0) >= CANNED_MESSAGING_MIN_CALL_DURATION_IN_SECONDS
        }
    }

    // region messages for "Introduction" state
    private fun introductionTitle() =
        resolveString(R.string.canned_message_introduction_title)

    /**
     * The event names share the scenario description and differ only by the suffixes tm1 to tm3,
     * which tells analytics which suggestion was used; only the first template also takes the task
     * description.
     */
    private fun introductionMessages() = listOf(
        CannedMessageDto(
            message = resolveString(R.string.canned_message_introduction_1, contactFirstName, companyName(), taskDescription()),
            eventName = "${AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_1.description} tm1"
        ),
        CannedMessageDto(
            message = resolveString(R.string.canned_message_introduction_2, contactFirstName, companyName()),
            eventName = "${AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_1.description} tm2"
        ),
        CannedMessageDto(
            message = resolveString(R.string.canned_message_introduction_3, contactFirstName, companyName()),
            eventName = "${AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_1.description} tm3"
        )
    )
    // endregion

    // region messages for "Follow Up" state
    private fun followUpTitle(): String {
        return resolveString(
            R.string.canned_message_follow_up_title, consumerFirstName()
        )
    }

    private fun followUpMessages() = listOf(
        CannedMessageDto(
            message = resolveString(R.string.canned_message_follow_up_1),
            eventName = "${AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_2.description} tm1"
        ),
        CannedMessageDto(
            message = resolveString(R.string.canned_message_follow_up_2),
            eventName = "${AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_2.description} tm2"
        ),
        CannedMessageDto(
            message = resolveString(R.string.canned_message_follow_up_3),
            eventName = "${AnalyticsScreenLocation.CANNED_MESSAGES_SCENARIO_2.description} tm3"
        )
    )
    // endregion

    private val spInfo: SpInfo by lazy {
        // Resolved on first access, which may come from `companyName`, `contactFirstName` or
        // `hasSpMessages`, and reused afterwards.
        spInfoManager.requireSpInfo()
    }

    private val contactFirstName: String
        get() = spInfo.contactFirstName

    /**
     * Arguments are passed through in order, so they must match the placeholder order in each
     * string resource.
     */
    @VisibleForTesting
    internal fun resolveString(@StringRes res: Int, vararg args: String) =
        resourceProvider.getFormattedString(res, *args)

    @VisibleForTesting
    internal fun taskDescription(): String {
        return lead.taskDescription.orEmpty()
    }

    private fun hasConsumerMessages(messages: List<MessageEntity>): Boolean {
        // Authors are compared with the string form of the consumer id; any single match makes the
        // result true.
        val consumerMessageCount = messages.filter {
            it.author == lead.consumerId.toString()
        }.size
        return consumerMessageCount > 0
    }

    private fun hasSpMessages(messages: List<MessageEntity>): Boolean {
        // The author must equal the string form of the pro's entity id.
        val spMessageCount = messages.filter {
            it.author == spInfo.entityId.toString()
        }.size
        return spMessageCount > 0
    }

    companion object {
        /**
         * The check uses `>=`, so a call of exactly 60 seconds counts as having talked to the
         * consumer.
         */
        const val CANNED_MESSAGING_MIN_CALL_DURATION_IN_SECONDS = 60
    }
}
