/*
 * Builds thunk-style actions for a message detail screen, each a function of dispatch and current
 * state that the middleware runs. Opening the screen fires the member info, first message page,
 * quick replies and first leads loads. Paging, reloading and retrying read the interaction id and
 * paging values back from messageDetailsScreenState rather than taking them as arguments, and all
 * message fetches go through loadMessages. Sending a message, with or without an attachment, ends
 * by reloading every loaded page and clearing the input. Image picking only dispatches the chosen
 * media; the attachment is uploaded later by sendMessageWithAttachment.
 */
package com.pelvatia.sp.ui.messagedetails

import android.content.res.Resources
import com.pelvatia.mobile.api.SPApi
import com.pelvatia.mobile.api.gateway.analytics.RxAnalyticsGatewayApi
import com.pelvatia.mobile.api.gateway.analytics.vo.Contact
import com.pelvatia.mobile.api.gateway.analytics.vo.ContactType
import com.pelvatia.mobile.api.gateway.analytics.vo.CreateContactRequest
import com.pelvatia.mobile.api.gateway.messagecenter.RxMessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.messagecenter.vo.CreateMedia
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Observer
import com.pelvatia.mobile.api.gateway.messagecenter.vo.PutMedia
import com.pelvatia.mobile.api.gateway.messagecenter.vo.SortDirection
import com.pelvatia.mobile.api.gateway.serviceproviderprofile.RxServiceProviderProfileGatewayApi
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.media.NativeMediaOwner
import com.pelvatia.mobile.core.ui.edittext.UpdateInputText
import com.pelvatia.sp.R
import com.pelvatia.sp.api.ExternalMediaApi
import com.pelvatia.sp.data.media.SPMedia
import com.pelvatia.sp.data.media.toSPMedia
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.PaginatedRequestState
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionRequest
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionsFailed
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.GetActivitiesInInteractionsSuccess
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.SendMessageFailed
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.SendMessageRequest
import com.pelvatia.sp.data.redux.api.gateway.messagecenter.SendMessageSuccess
import com.pelvatia.sp.data.redux.api.mobile.GetMemberInfoFailed
import com.pelvatia.sp.data.redux.api.mobile.GetMemberInfoRequest
import com.pelvatia.sp.data.redux.api.mobile.GetMemberInfoSuccess
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.middleware.asyncAction
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.messagedetailscontactinfo.MessageDetailsContactInfoScreenActionCreator
import com.pelvatia.sp.ui.messages.MessagesScreenActionCreator
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.formatPhoneNumber
import com.mlsdev.rximagepicker.Sources
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.threeten.bp.ZonedDateTime
import timber.log.Timber
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Action creator for the message detail screen; most methods return an action that is itself
 * dispatched, so nested calls such as reloadAllMessages run through the same middleware.
 */
@ApplicationScope
class MessageDetailsScreenActionCreator @Inject constructor(
        private val messageCenterGatewayApi: RxMessageCenterGatewayApi,
        private val serviceProviderProfileGatewayApi: RxServiceProviderProfileGatewayApi,
        private val analyticsGatewayApi: RxAnalyticsGatewayApi,
        private val spApi: SPApi,
        private val markDownProcessor: MarkDownProcessor,
        private val messagesScreenActionCreator: MessagesScreenActionCreator,
        private val messageDetailsContactInfoScreenActionCreator: MessageDetailsContactInfoScreenActionCreator,
        private val resources: Resources,
        private val analytics: ALAnalytics,
        private val nativeMediaOwner: NativeMediaOwner,
        private val externalMediaApi: ExternalMediaApi
) {

    /**
     * Every message-center call and request action in this class uses this one entity type,
     * including the Observer built when marking messages read.
     */
    private val entityType = EntityType.MEMBER

    /**
     * The same list instance is passed to both the request action and the API call on every load,
     * so any change to it would affect all later loads.
     */
    private val activityTypes: MutableList<ActivityType> = mutableListOf<ActivityType>().apply {
        add(ActivityType.GENERIC_MESSAGE)
        add(ActivityType.DEAL_REDEEMED)
        add(ActivityType.LEAD_ASSIGNED)
    }

    /**
     * Each nested load is dispatched in this order but runs its own subscription, so their results
     * can arrive in any order.
     */
    fun toMessageDetailsScreen(interactorId: Long): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        dispatch(ToMessageDetailsScreen)
        dispatch(loadMemberInfo(interactorId))
        dispatch(loadFirstMessages(interactorId))
        dispatch(loadQuickReplies())
        dispatch(messageDetailsContactInfoScreenActionCreator.loadFirstLeads(interactorId))
    }


    /**
     * Fire-and-forget tracking: both results are ignored, the lead id is null when no first lead
     * is loaded, and the SP id falls back to 0 when the session has no SP.
     */
    fun trackContact(contactType: ContactType): ((Any) -> Unit, () -> AppState) -> Unit = asyncAction {
        val request = listOf(Contact(
                contactType,
                currentState.messageDetailsContactInfoScreenState.firstLeadDetails?.leadId,
                currentState.messageDetailsScreenState.memberId,
                ZonedDateTime.now()
        ))

        analyticsGatewayApi.createContact(currentState.session.sp?.id ?: 0L, CreateContactRequest(request))
                .subscribe({ }, { })
    }


    /**
     * The first page is offset 0, limit 20, and opening it marks the conversation read.
     */
    fun loadFirstMessages(interactorId: Long): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        loadMessages(interactorId, 0, 20, PagiLoadingType.INITAL, dispatch, markRead = true)
    }

    /**
     * Nothing is dispatched when the paging state says there is no more data.
     */
    fun loadNextMessages(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        val currentOffset = currentState.messageDetailsScreenState.pagi.currentOffset
        // Pages are fixed at 20, so a current offset of 20 requests offset 40.
        val offset = currentOffset + 20
        val interactorId = currentState.messageDetailsScreenState.interactorId
        if (currentState.messageDetailsScreenState.pagi.hasMore) {
            loadMessages(interactorId, offset, 20, PagiLoadingType.MORE, dispatch)
        }
    }

    fun reloadAllMessages(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        // Refetches everything loaded so far plus one page in a single request from offset 0; a
        // current offset of 40 gives limit 60.
        val limit = (currentState.messageDetailsScreenState.pagi.currentOffset + 20).toInt()
        val interactorId = currentState.messageDetailsScreenState.interactorId
        loadMessages(interactorId, 0, limit, PagiLoadingType.ALL, dispatch, markRead = true)
    }

    fun retryLoadMessages(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        // Replays the last request's offset, limit and loading type exactly; markRead is left at
        // its default, so a retry never marks messages read.
        val lastRequest: PaginatedRequestState = currentState.messageDetailsScreenState.pagi.lastRequest
        val interactorId = currentState.messageDetailsScreenState.interactorId
        loadMessages(interactorId, lastRequest.offset, lastRequest.limit, lastRequest.loadingType, dispatch)
    }

    /**
     * The request action is dispatched before the network call; the delay holds the success result
     * for half a second before the screen is updated.
     */
    fun sendMessage(text: String): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        val interactorId = currentState.messageDetailsScreenState.interactorId
        dispatch(SendMessageRequest(entityType = entityType, interactorId = interactorId, message = text))
        messageCenterGatewayApi.sendMessage(entityType, interactorId, text)
                // short pause before handling the sent message
                .delay(500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sendResponse ->
                    MessageDetailsScreenAnalytics.messageSent(analytics, currentState, sendResponse.messageId)
                    dispatch(SendMessageSuccess(sendMessageResponse = sendResponse))
                    dispatch(reloadAllMessages())
                    // Clears the compose field by sending empty text to the view id held in state,
                    // after the reload has been dispatched.
                    dispatch(UpdateInputText(MessageDetailsScreen, currentState.messageDetailsScreenState.sendMessageInput.viewId, "", true))
                }, { error ->
                    dispatch(SendMessageFailed(error = error))
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))

                })
    }

    /**
     * Chains four steps: send the text, create a media record on the sent message, upload the
     * bytes to the returned put URL, then update the media on the message. Any throw inside the
     * chain, including the non-null assertions on mime type, name and bitmap, ends in the same
     * failure handling as a network error.
     */
    fun sendMessageWithAttachment(text: String, media: SPMedia): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        val interactorId = currentState.messageDetailsScreenState.interactorId
        dispatch(SendMessageRequest(entityType = entityType, interactorId = interactorId, message = text ))
        messageCenterGatewayApi.sendMessage(entityType, interactorId, text)
                // short pause before attaching the media
                .delay(500, TimeUnit.MILLISECONDS)
                .flatMap { sendResponse ->
                    messageCenterGatewayApi.attachMedia(sendResponse.messageId, mutableListOf(CreateMedia(media.mimeType!!, media.name!!, media.bitmap!!.byteCount.toLong())))
                            .map { createMediaResponse ->
                                MessageWithAttachment(rsp = sendResponse, createMediaResponse = createMediaResponse, uploadedMedia = null)
                            }
                }
                .flatMap { messageWithAttachment ->
                    val putMediaInfo = messageWithAttachment.createMediaResponse.media[0] as PutMedia
                    val putUrl = putMediaInfo.putUrl
                    val mediaId = putMediaInfo.mediaId

                    // The copy carries the server-issued id and upload URL so the upload knows its
                    // destination.
                    val putMedia = media.copy(mediaId = mediaId, putUrl = putUrl)
                    // If the upload emits nothing, single falls back to the record without
                    // uploadedMedia, and the assertion in the next step then fails the chain.
                    externalMediaApi.uploadMedia(putMedia)
                            .map { uploadResponse -> messageWithAttachment.copy(uploadedMedia = uploadResponse) }
                            .single(messageWithAttachment)
                }
                .flatMap { messageWithAttachment ->
                    messageCenterGatewayApi.updateMedia(messageWithAttachment.rsp.messageId, listOf(messageWithAttachment.uploadedMedia!!.mediaId), true)
                            .toSingle { messageWithAttachment.rsp }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ sendResponse ->
                    MessageDetailsScreenAnalytics.messageSent(analytics, currentState, sendResponse.messageId)
                    dispatch(SendMessageSuccess(sendMessageResponse = sendResponse))
                    dispatch(reloadAllMessages())
                    dispatch(UpdateInputText(MessageDetailsScreen, currentState.messageDetailsScreenState.sendMessageInput.viewId, "", true))
                }, { error ->
                    dispatch(SendMessageFailed(error = error))
                    dispatch(ShowSnackbar(resources.getString(R.string.snackbar_network_error), -1))
                })
    }

    /**
     * Opens the gallery as the image source.
     */
    fun toPhotoLibrary(): ((Any) -> Unit, () -> AppState) -> Unit = asyncAction {
        dispatch(pickImage(Sources.GALLERY))
    }

    /**
     * Opens the camera as the image source.
     */
    fun toTakePhoto(): ((Any) -> Unit, () -> AppState) -> Unit = asyncAction {
        dispatch(pickImage(Sources.CAMERA))
    }

    /**
     * Skipped entirely when the session has no SP; a failed profile fetch is only logged and
     * leaves quick replies unchanged.
     */
    private fun loadQuickReplies(): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        currentState.session.sp?.id?.let { spId ->
            serviceProviderProfileGatewayApi.getProfileFromAddress(spId, "46204")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ profileResponse ->
                        val primaryPhoneNumber = profileResponse.primaryContactInfo?.primaryPhoneNumber
                        val formattedPhoneNumber = formatPhoneNumber(primaryPhoneNumber)
                        val quickRepliesTemplates = resources.getStringArray(R.array.quick_replies)
                        // Each template is formatted with the one phone number, so a template
                        // without a format placeholder comes through unchanged.
                        val quickRepliesFormattedWithPhoneNumber = quickRepliesTemplates
                                .map { template -> String.format(template, formattedPhoneNumber) }
                        dispatch(GetQuickRepliesSuccess(quickRepliesFormattedWithPhoneNumber))

                    }, { error ->
                        Timber.e(error, "unable to load service provider info for $spId for quick replies")
                    })
        }
    }

    /**
     * Dispatches the picked media as the pending attachment; errors and cancellations from the
     * picker are ignored.
     */
    private fun pickImage(source: Sources): ((Any) -> Unit, () -> AppState) -> Unit = asyncAction {
        nativeMediaOwner.requestMediaFrom(source)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ selectedImage ->
                    val selectedSPMedia = selectedImage.nativeMedia!!.toSPMedia()
                    dispatch(AttachmentSelected(selectedSPMedia))
                }, {})
    }

    /**
     * Requires a logged-in SP, since the assertion throws without one; both ids are narrowed to
     * Int for this API.
     */
    private fun loadMemberInfo(interactorId: Long): ((Any) -> Unit, () -> AppState) -> Unit = authedAsyncAction {
        val memberId = currentState.session.sp!!.id
        dispatch(GetMemberInfoRequest(MessageDetailsScreen, memberId, interactorId))
        spApi.getMemberInfo(memberId.toInt(), interactorId.toInt())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ memberInfo ->
                    dispatch(GetMemberInfoSuccess(MessageDetailsScreen, memberInfo))
                }, { error ->
                    dispatch(GetMemberInfoFailed(MessageDetailsScreen, error))
                })
    }

    /**
     * Takes dispatch as a parameter because it is called from inside several action lambdas; the
     * request action is dispatched before the fetch, which asks for newest first.
     */
    private fun loadMessages(interactorId: Long, offset: Long, limit: Int, loadingType: PagiLoadingType, dispatch: (Any) -> Unit, markRead: Boolean = false) {
        dispatch(GetActivitiesInInteractionRequest(MessageDetailsScreen, activityTypes, entityType, interactorId, offset, limit, loadingType))
        messageCenterGatewayApi.getActivitiesInInteraction(
                entityType,
                interactorId,
                activityTypes, offset, limit,
                SortDirection.NEWEST,
                true
        )
                .subscribe({ activitiesResponse ->
                    dispatch(GetActivitiesInInteractionsSuccess(MessageDetailsScreen, activitiesResponse, markDownProcessor))
                    // Only the initial load and the full reload pass markRead, so paging further
                    // back does not mark the conversation read again.
                    if (markRead) {
                        dispatch(messagesScreenActionCreator.updateReadState(Observer(entityType, interactorId), true))
                    }
                }, { error ->
                    dispatch(GetActivitiesInInteractionsFailed(MessageDetailsScreen, error))
                })
    }
}
