/*
 * Reduces the message details screen state for each incoming action: paging through an
 * interaction's activities, sending messages, loading member info, selecting attachments and
 * receiving quick replies. Any action not matched falls through to the send-message text input
 * reducer. Fetched activities go through processActivities, which sends each activity to a builder
 * chosen by its type and joins the resulting display models in input order. A generic message
 * expands into one model per media item plus an optional text model, while lead-assigned and
 * deal-redeemed activities each become a single lead model.
 */
package com.pelvatia.sp.ui.messagedetails

import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Activity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.DealRedeemedActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GenericMessageActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.LeadAssignedActivity
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.core.ui.edittext.reduceEditTextState
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.sp.data.redux.api.gateway.reducePaginatedData
import com.pelvatia.sp.data.redux.api.gateway.reduceRequestPaginationState
import com.pelvatia.sp.data.redux.api.gateway.reduceSuccessPaginationState
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionRequest
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionsFailed
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionsSuccess
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.SendMessageFailed
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.SendMessageRequest
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.SendMessageSuccess
import com.pelvatia.sp.data.redux.api.mobile.GetMemberInfoFailed
import com.pelvatia.sp.data.redux.api.mobile.GetMemberInfoSuccess
import com.pelvatia.sp.util.ifInScope
import com.pelvatia.sp.util.isImage
import com.pelvatia.sp.util.spInitialsFromName

import java.util.Locale

import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter

/**
 * Month is unpadded, day and year are two digits, a bullet sits between double spaces, and the
 * time is 12-hour with an AM/PM marker; every caller lowercases the output so the marker reads
 * "am"/"pm".
 */
private val MESSAGE_DATETIME_FORMATTER = DateTimeFormatter.ofPattern("M/dd/yy  \u2022  h:mma")

/**
 * A subjectless when takes the first matching branch, so opening the screen resets it to a fresh
 * default state.
 */
fun reduceMessageDetailsScreenState(state: MessageDetailsScreenState, action: Any) = when {
    action is ToMessageDetailsScreen -> {
        MessageDetailsScreenState()
    }

    // Stores the interactor and sets the loading flag, clearing any earlier failure so a retry
    // hides the error state.
    action is GetActivitiesInInteractionRequest -> action.ifInScope(MessageDetailsScreen, state) {
        state.copy(
            pagi = reduceRequestPaginationState(state.pagi, action),
            interactorId = action.interactorId,
            isLoading = true,
            loadingFailed = false
        )
    }

    action is GetActivitiesInInteractionsFailed -> action.ifInScope(MessageDetailsScreen, state) {
        state.copy(isLoading = false, loadingFailed = true)
    }

    // Reads state.pagi before it is replaced, so the load-more flag comes from the request
    // recorded by the request branch and tells reducePaginatedData how to merge this page. A null
    // or empty activity list counts as an empty page.
    action is GetActivitiesInInteractionsSuccess -> action.ifInScope(MessageDetailsScreen, state) {
        state.copy(
            pagi = reduceSuccessPaginationState(
                state.pagi,
                action.response.activities?.isNotEmpty() == true
            ),
            messages = reducePaginatedData(
                state.messages,
                processActivities(
                    action.response.activities ?: emptyList(),
                    action.markDownProcessor
                ),
                state.pagi.lastRequest.loadingType.isMore
            ),
            isLoading = false,
            loadingFailed = false
        )
    }

    action is SendMessageRequest -> {
        state.copy(isSending = true)
    }

    // Only success clears the attachment; the failure branch leaves it selected.
    action is SendMessageSuccess -> {
        state.copy(isSending = false, attachment = null)
    }

    action is SendMessageFailed -> {
        state.copy(isSending = false)
    }

    // The name falls back to "Member" when either name part is null, and the phone number falls
    // back to an empty string.
    action is GetMemberInfoSuccess -> {
        state.copy(
            memberName = fullName(action.memberInfo.firstName(), action.memberInfo.lastName()) ?: "Member",
            memberId = action.memberInfo.userId().toLong(),
            memberPhoneNumber = action.memberInfo.contactInformation()?.primaryPhoneNumber() ?: ""
        )
    }

    action is GetMemberInfoFailed -> {
        state.copy(memberName = "Member")
    }

    action is AttachmentSelected -> {
        state.copy(attachment = action.media)
    }

    action is ClearMessageAttachment -> {
        state.copy(attachment = null)
    }

    action is GetQuickRepliesSuccess -> {
        state.copy(quickReplies = action.quickReplies)
    }

    else -> {
        // Every unmatched action still produces a copy, with the input field reduced by
        // reduceEditTextState.
        state.copy(sendMessageInput = reduceEditTextState(state.sendMessageInput, action))
    }
}

/**
 * Folds into a single mutable list so each activity's zero or more models are flattened in order.
 * toList then returns a read-only list.
 */
fun processActivities(
    activities: List<Activity>,
    markDownProcessor: MarkDownProcessor
): List<MessageModel> = activities.fold(mutableListOf<MessageModel>()) { list, activity ->
    list.addAll(processActivity(activity, markDownProcessor))
    list
}.toList()

/**
 * Activities of any other type yield an empty list and are dropped from the output.
 */
private fun processActivity(activity: Activity, markDownProcessor: MarkDownProcessor) = when (activity) {
    is GenericMessageActivity -> processGenericMessageActivity(activity, markDownProcessor)
    is LeadAssignedActivity -> processLeadAssignedActivity(activity)
    is DealRedeemedActivity -> processLeadRedeemedActivity(activity)
    else -> emptyList()
}

private fun processGenericMessageActivity(
    activity: GenericMessageActivity,
    markDownProcessor: MarkDownProcessor
) = mutableListOf<MessageModel>().apply {
    // A missing sender gives an empty name for the initials.
    val name = activity.senderInfo?.fullName ?: ""
    val initials = spInitialsFromName(name)
    val time =
        MESSAGE_DATETIME_FORMATTER.format(activity.occurredAt.withZoneSameInstant(ZoneId.systemDefault()))
            .lowercase(Locale.getDefault())
    // The last flag is true only when the sender's entity type is SP.
    val detailedInfo = MessageDetails(initials, time, activity.senderInfo?.entityType == EntityType.SP)

    // Important that the messageHasText is determined by original text
    val messageHasText = !activity.originalText.isNullOrBlank()
    // Details show only on the last attachment and only when no text model follows. With three
    // media and no text, only index 2 shows them. With text present, no attachment shows them, and
    // the text model carries them instead.
    val numMedia = activity.media.size
    addAll(activity.media.mapIndexed { index, media ->
        val isImage = media.mimeType.isImage()
        AttachmentMessageModel(
            activityId = activity.activityId,
            occurredAt = activity.occurredAt,
            details = detailedInfo,
            messageDetailsVisibility = (index == (numMedia - 1) && !messageHasText).visibleIfTrue(),
            attachment = media,
            imageVisibility = isImage.visibleIfTrue(),
            docVisibility = (!isImage).visibleIfTrue()
        )
    })

    // Text present only in postProcessedText produces no text model, because the check uses
    // originalText.
    if (messageHasText) {
        add(
            TextMessageModel(
                activityId = activity.activityId,
                occurredAt = activity.occurredAt,
                details = detailedInfo,
                body = markDownProcessor.processOrDefault(
                    markdown = activity.postProcessedText ?: "",
                    default = activity.originalText ?: ""
                )
            )
        )
    }
}

/**
 * Returns null unless both parts are present, which lets the caller apply its own fallback.
 */
private fun fullName(firstName: String?, lastName: String?) =
    if (firstName == null || lastName == null) null else "$firstName $lastName"

/**
 * The lead id comes from the activity's entity id, there is no redemption, and the source is
 * marked as a quote request.
 */
private fun processLeadAssignedActivity(activity: LeadAssignedActivity) = listOf(
    LeadRedemptionMessageModel(
        activityId = activity.activityId,
        occurredAt = activity.occurredAt,
        dateTime = MESSAGE_DATETIME_FORMATTER.format(activity.occurredAt.withZoneSameInstant(ZoneId.systemDefault()))
            .lowercase(Locale.getDefault()),
        leadId = activity.activityTypeEntityId,
        redemption = null,
        title = activity.title,
        name = activity.senderInfo.fullName ?: "",
        additionalDetails = activity.additionalDetails ?: "",
        source = LeadSource.REQUEST_A_QUOTE.serializedName
    )
)

/**
 * Lead fields come from the nested lead, and the redemption is passed through with the source
 * marked as a redemption.
 */
private fun processLeadRedeemedActivity(activity: DealRedeemedActivity) = listOf(
    LeadRedemptionMessageModel(
        activityId = activity.activityId,
        occurredAt = activity.occurredAt,
        dateTime = MESSAGE_DATETIME_FORMATTER.format(activity.occurredAt.withZoneSameInstant(ZoneId.systemDefault()))
            .lowercase(Locale.getDefault()),
        leadId = activity.lead.id,
        redemption = activity.redemption,
        title = activity.lead.title,
        name = activity.senderInfo.fullName ?: "",
        additionalDetails = activity.lead.additionalDetails ?: "",
        source = LeadSource.REDEMPTION.serializedName
    )
)
