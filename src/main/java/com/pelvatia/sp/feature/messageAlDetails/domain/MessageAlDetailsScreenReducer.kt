/*
 * Reduces actions into the message details screen state and turns fetched interaction activities
 * into display models. The request, failure and success actions for activities change state only
 * when ifInScope matches this screen. The member info actions always update the member fields. On
 * success, each activity is mapped by its concrete type into zero or more models, and
 * reducePaginatedData merges them into the existing list. The request must come before its
 * success, because the success branch reads the loading type that the request stored in pagi.
 */
package com.pelvatia.sp.feature.messageAlDetails.domain

import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Activity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.DealRedeemedActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GenericMessageActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.LeadAssignedActivity
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.api.gateway.reducePaginatedData
import com.pelvatia.sp.data.redux.api.gateway.reduceRequestPaginationState
import com.pelvatia.sp.data.redux.api.gateway.reduceSuccessPaginationState
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionRequest
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionsFailed
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionsSuccess
import com.pelvatia.sp.data.redux.api.mobile.GetMemberInfoFailed
import com.pelvatia.sp.data.redux.api.mobile.GetMemberInfoSuccess
import com.pelvatia.sp.feature.messageAlDetails.ui.MessageAlDetailsScreen
import com.pelvatia.sp.ui.messagedetails.MarkDownProcessor
import com.pelvatia.sp.util.ifInScope
import com.pelvatia.sp.util.isImage
import com.pelvatia.sp.util.spInitialsFromName

import java.util.Locale

import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Month and hour are unpadded, while day and year are two digits; every caller lowercases the
 * result, so the time part reads like 3:05pm.
 */
private val MESSAGE_DATETIME_FORMATTER = DateTimeFormatter.ofPattern("M/dd/yy  •  h:mma")

/**
 * Any unlisted action returns the state unchanged, and navigating to the screen resets every field
 * to its default.
 */
fun reduceMessageAlDetailsScreenState(state: MessageAlDetailsScreenState, action: Any): MessageAlDetailsScreenState =
    when (action) {
        is ToMessageAlDetailsScreen -> MessageAlDetailsScreenState()

        is GetActivitiesInInteractionRequest -> action.ifInScope(MessageAlDetailsScreen, state) {
            // Clears any earlier failure and stores the request in pagi, so the later success
            // knows whether it was a load-more.
            state.copy(
                loadingFailed = false,
                interactorId = action.interactorId,
                pagi = state.pagi.reduceRequestPaginationState(action),
                isLoading = true
            )
        }
        is GetActivitiesInInteractionsFailed -> action.ifInScope(MessageAlDetailsScreen, state) {
            // Already loaded messages are kept on failure; only the flags change.
            state.copy(
                isLoading = false,
                loadingFailed = true
            )
        }
        is GetActivitiesInInteractionsSuccess -> action.ifInScope(MessageAlDetailsScreen, state) {
            // A null or empty activity list tells pagination that no more pages came back.
            // isLoadingMore comes from the stored request, not from the response.
            state.copy(
                pagi = state.pagi.reduceSuccessPaginationState(action.response.activities?.isNotEmpty() ?: false),
                messages = state.messages.reducePaginatedData(
                    processActivities(action.response.activities ?: listOf(), action.markDownProcessor),
                    isLoadingMore = state.pagi.lastRequest.loadingType.isMore
                ),
                isLoading = false,
                loadingFailed = false
            )
        }
        is GetMemberInfoSuccess -> {
            // Falls back to "Member" when either name part is null, not only when both are.
            val memberName = fullName(action.memberInfo.firstName(), action.memberInfo.lastName()) ?: "Member"
            // A missing contact record or primary phone leaves memberPhone as an empty string.
            state.copy(
                memberName = memberName,
                memberId = action.memberInfo.userId().toLong(),
                memberPhone = action.memberInfo.contactInformation()?.primaryPhoneNumber() ?: ""
            )
        }
        is GetMemberInfoFailed -> state.copy(memberName = "Member")
        else -> state
    }

/**
 * Models keep the order of the activities. An activity of an unhandled type adds nothing, while a
 * message with several attachments adds several models.
 */
fun processActivities(activities: List<Activity>, markDownProcessor: MarkDownProcessor): List<MessageAlModel> {
    val processedActivities = mutableListOf<MessageAlModel>()
    activities.forEach { processedActivities.addAll(it.processActivity(markDownProcessor)) }
    return processedActivities.toList()
}

/**
 * Converts [Activity] into [List] of MessageAlModel.
 */
private fun Activity.processActivity(markDownProcessor: MarkDownProcessor): List<MessageAlModel> =
    when (this) {
        is GenericMessageActivity -> this.processGenericMessageActivity(markDownProcessor)
        is LeadAssignedActivity -> this.processLeadAssignedActivity()
        is DealRedeemedActivity -> this.processLeadRedeemedActivity()
        else -> listOf()
    }

/**
 * Converts [Activity] into [List] of AttachmentAlMessageModels and an optional single TextMessageAlModel.
 */
private fun GenericMessageActivity.processGenericMessageActivity(
    markDownProcessor: MarkDownProcessor
): List<MessageAlModel> {
    val processedModels = mutableListOf<MessageAlModel>()
    // A missing sender gives the initials of an empty name.
    val initials = spInitialsFromName(this.senderInfo?.fullName ?: "")
    val friendlyDate: String = MESSAGE_DATETIME_FORMATTER.format(
        this.occurredAt.withZoneSameInstant(ZoneId.systemDefault())
    ).lowercase(Locale.getDefault())

    // Every model from this activity shares this one details object; the flag marks messages whose
    // sender has the SP entity type.
    val messageAlDetails = MessageAlDetails(initials, friendlyDate, this.senderInfo?.entityType == EntityType.SP)
    // Null or whitespace-only text counts as no text, so no text model is made.
    val hasText = originalText?.isNotBlank() == true
    val mediaCount = media.size
    processedModels.addAll(
        media.mapIndexed { index, mediaAttachment ->
            val isImage = mediaAttachment.mimeType.isImage()
            // Only the last attachment shows the details row, and only when no text follows. With
            // three attachments and no text, index 2 shows it; with text, none of them do.
            AttachmentAlMessageModel(
                activityId = activityId,
                occurredAt = occurredAt,
                details = messageAlDetails,
                messageAlDetailsVisibility = (index == mediaCount - 1 && !hasText).visibleIfTrue(),
                attachment = mediaAttachment,
                imageVisibility = isImage.visibleIfTrue(),
                docVisibility = (!isImage).visibleIfTrue()
            )
        }
    )
    // The text model is appended after all attachments, so it is last and is the one whose details
    // are visible.
    if (hasText) {
        val originalText = this.originalText ?: ""
        // The original text is passed as the fallback for processing the post-processed text.
        val postProcessedText = this.postProcessedText ?: ""
        processedModels.add(
            TextMessageAlModel(
                activityId = activityId,
                occurredAt = occurredAt,
                details = messageAlDetails,
                body = markDownProcessor.processOrDefault(postProcessedText, originalText)
            )
        )
    }

    return processedModels
}

/**
 * Returns null if either part is missing; otherwise the parts are joined with one space.
 */
private fun fullName(firstName: String?, lastName: String?): String? {
    if (firstName == null || lastName == null) return null
    return "$firstName $lastName"
}

/**
 * Lead assignments carry no redemption, are tagged with the request-a-quote source and take the
 * lead id from the activity's entity id.
 */
private fun LeadAssignedActivity.processLeadAssignedActivity(): List<MessageAlModel> {
    val friendlyDate: String = MESSAGE_DATETIME_FORMATTER.format(
        this.occurredAt.withZoneSameInstant(ZoneId.systemDefault())
    ).lowercase(Locale.getDefault())

    return listOf(
        LeadRedemptionAlMessageModel(
            activityId = this.activityId,
            occurredAt = this.occurredAt,
            dateTime = friendlyDate,
            leadId = this.activityTypeEntityId,
            redemption = null,
            title = this.title,
            name = this.senderInfo.fullName ?: "",
            additionalDetails = this.additionalDetails ?: "",
            source = LeadSource.REQUEST_A_QUOTE.serializedName
        )
    )
}

/**
 * The lead id, title and details come from the nested lead object, and the redemption is passed on
 * under the redemption source tag.
 */
private fun DealRedeemedActivity.processLeadRedeemedActivity(): List<MessageAlModel> {
    val friendlyDate: String = MESSAGE_DATETIME_FORMATTER.format(
        this.occurredAt.withZoneSameInstant(ZoneId.systemDefault())
    ).lowercase(Locale.getDefault())

    return listOf(
        LeadRedemptionAlMessageModel(
            activityId = this.activityId,
            occurredAt = this.occurredAt,
            dateTime = friendlyDate,
            leadId = this.lead.id,
            redemption = this.redemption,
            title = this.lead.title,
            name = this.senderInfo.fullName ?: "",
            additionalDetails = this.lead.additionalDetails ?: "",
            source = LeadSource.REDEMPTION.serializedName
        )
    )
}
