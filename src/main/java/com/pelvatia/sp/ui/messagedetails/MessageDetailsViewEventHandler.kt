/*
 * Turns taps and menu picks on the message details screen into store dispatches. Each handler
 * reads the store's current state if it needs it, builds an action through
 * MessageDetailsScreenActionCreator or a shared navigation or UI action, and dispatches it. Some
 * handlers also record analytics or contact tracking first. Two call ExternalIntentOwner to open
 * the dialer or view a URL. The class keeps no mutable fields, so each handler works only from the
 * state at the moment of the tap.
 */
package com.pelvatia.sp.ui.messagedetails

import android.content.res.Resources
import android.net.Uri
import android.view.MenuItem
import com.pelvatia.mobile.api.gateway.analytics.vo.ContactType
import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource
import com.pelvatia.mobile.api.gateway.messagecenter.vo.Media
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.bottomsheet.list.BottomSheetListItem
import com.pelvatia.mobile.core.ui.bottomsheet.list.ShowListBottomSheet
import com.pelvatia.mobile.core.ui.edittext.UpdateInputText
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.attachmentpreview.toAttachmentPreviewScreen
import com.pelvatia.sp.ui.leaddetails.LeadDetailsScreenActionCreator
import com.pelvatia.sp.ui.messagedetailscontactinfo.toMessageDetailsContactInfoScreen
import com.pelvatia.sp.util.isImage
import javax.inject.Inject

@ApplicationScope
class MessageDetailsViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val screenActionCreator: MessageDetailsScreenActionCreator,
    private val leadDetailsScreenActionCreator: LeadDetailsScreenActionCreator,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val externalIntentOwner: ExternalIntentOwner
) {
    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun sendTapped() {
        val state = store.currentState()
        val screenState = state.messageDetailsScreenState

        // The input text is passed on unchanged; nothing here trims it or checks it for emptiness.
        val message = screenState.sendMessageInput.text

        // Relies on hasAttachment being true only when attachment is non-null; otherwise the !!
        // below throws.
        val action = if (screenState.hasAttachment) {
            val attachment = screenState.attachment!!
            screenActionCreator.sendMessageWithAttachment(message, attachment)
        } else {
            screenActionCreator.sendMessage(message)
        }

        store.dispatch(action)
    }

    fun loadMore() {
        store.dispatch(screenActionCreator.loadNextMessages())
    }

    fun retryTapped() {
        store.dispatch(screenActionCreator.retryLoadMessages())
    }

    /**
     * Returns true only for the two handled ids, so any other menu item goes on to default
     * handling.
     */
    fun onMenuItemClick(it: MenuItem): Boolean {
        when (it.itemId) {
            R.id.action_call -> {
                store.dispatch(screenActionCreator.trackContact(ContactType.PHONE_NUMBER_TAPPED))
                MessageDetailsScreenAnalytics.callTapped(analytics, store.currentState())

                val state = store.currentState()
                val contactInfoState = state.messageDetailsContactInfoScreenState
                val leadDetails = contactInfoState.firstLeadDetails

                // With no lead details or phone number loaded, the dialer is still opened, given
                // an empty string.
                val phoneNumber = leadDetails?.customerInfo?.phoneNumber ?: ""
                externalIntentOwner.openDialer(phoneNumber)

                return true
            }

            R.id.action_info -> {
                store.dispatch(screenActionCreator.trackContact(ContactType.CONTACT_BUTTON_CLICKED))
                // Contact tracking is dispatched before navigating to the contact info screen.
                store.dispatch(toMessageDetailsContactInfoScreen())

                return true
            }

            else -> return false
        }
    }

    fun addAttachmentTapped() {
        // Each item pairs an icon and label with the action for that choice, and both actions are
        // built now, before the user picks one.
        val listItems = listOf(
            BottomSheetListItem(
                R.drawable.ic_photo_library_black_24px,
                R.string.gallery_photo_library_label,
                screenActionCreator.toPhotoLibrary()
            ),
            BottomSheetListItem(
                R.drawable.ic_add_a_photo_black_24px,
                R.string.gallery_take_photo_label,
                screenActionCreator.toTakePhoto()
            )
        )
        store.dispatch(ShowListBottomSheet(R.string.gallery_bottom_sheet_title, listItems))
    }

    fun cancelAttachmentTapped() {
        // Only the pending attachment is cleared; the typed text is left alone.
        store.dispatch(ClearMessageAttachment)
    }

    fun attachmentTapped(media: Media) {
        // Media without a URL is ignored with no feedback.
        val url = media.url ?: return

        // Images open in the in-app preview through a parsed Uri. Any other MIME type goes to
        // viewURL, and the value it returns is dispatched.
        if (media.mimeType.isImage()) {
            val uri = Uri.parse(url)
            store.dispatch(toAttachmentPreviewScreen(uri))
        } else {
            store.dispatch(externalIntentOwner.viewURL(url))
        }
    }

    fun quickReplyTapped(quickReply: String) {
        val state = store.currentState()
        // The first message's activityId is the reference id for analytics, with 0L when the
        // message list is empty.
        val messageId = state.messageDetailsScreenState.messages
            .firstOrNull()
            ?.activityId ?: 0L

        MessageDetailsScreenAnalytics.quickReplyTapped(analytics, store.currentState(), messageId, quickReply)

        // Fills the send input with the quick reply instead of sending it, so the user still has
        // to tap send.
        store.dispatch(
            UpdateInputText(
                MessageDetailsScreen,
                R.id.send_message_inputs,
                quickReply,
                true
            )
        )
    }

    fun leadTapped(leadId: Long, source: String) {
        // Any source string other than REDEMPTION's serialized name, including unknown values, is
        // tracked as a quote tap.
        if (source == LeadSource.REDEMPTION.serializedName) {
            MessageDetailsScreenAnalytics.eoItemTapped(analytics, store.currentState(), leadId)
        } else {
            MessageDetailsScreenAnalytics.quoteTapped(analytics, store.currentState(), leadId)
        }
        // Navigation to lead details is dispatched first, then LEAD_READ contact tracking.
        store.dispatch(leadDetailsScreenActionCreator.toLeadDetailsScreen(leadId))
        store.dispatch(screenActionCreator.trackContact(ContactType.LEAD_READ))
    }
}
