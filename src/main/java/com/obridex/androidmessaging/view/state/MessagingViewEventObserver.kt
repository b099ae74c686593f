/*
 * Turns each emitted MessagingViewEvent into calls on the MessagingView it was built with, so the
 * view gets its one-off actions through a LiveData-style Observer. Each event type maps to a fixed
 * call, mostly a single one, and its payload fields are handed straight to the view. The observer
 * keeps no state of its own; anything a call needs must travel inside the event.
 */
package com.obridex.androidmessaging.view.state

import androidx.lifecycle.Observer

import com.obridex.androidmessaging.view.MessagingView

class MessagingViewEventObserver(private val messagingView: MessagingView) :
    Observer<MessagingViewEvent> {
    override fun onChanged(event: MessagingViewEvent) {
        when (event) {
            is MessagingViewEvent.ConversationsClientReset -> {
                // A client reset calls both view methods, hiding text entry before re-checking
                // layouts.
                messagingView.hideTextEntry()
                messagingView.checkLayouts()
            }
            is MessagingViewEvent.NewMessageAddedFromUser -> messagingView.onNewMessageAddedFromUser(
                event.message
            )
            is MessagingViewEvent.SmartRepliesInvalidated -> messagingView.clearSmartReplies()
            is MessagingViewEvent.CameraTapped -> messagingView.launchCamera()
            is MessagingViewEvent.ConversationLoaded -> {
                // Only the participant ids are passed on; the rest of the loaded conversation is
                // not used here.
                messagingView.onParticipantsAvailable(
                    event.conversationVO.spId,
                    event.conversationVO.consumerId
                )
            }
            is MessagingViewEvent.ConversationSaved -> messagingView.saveActiveConversation(
                event.conversationVO
            )
            is MessagingViewEvent.ImageTapped -> event.image?.let(messagingView::showImageGallery)
            is MessagingViewEvent.ProRatingFound -> messagingView.proRatingFound(event.proRating)
            is MessagingViewEvent.NoProRating -> messagingView.noProRating()
            is MessagingViewEvent.MediaMessageLongPressed.Copied -> messagingView.onMediaCopied()
            is MessagingViewEvent.MediaMessageLongPressed.Share -> messagingView.onMediaShared(
                event.intent
            )
            is MessagingViewEvent.MediaMessageLongPressed.Save -> messagingView.onMediaSaved(
                event.uri,
                event.filename
            )
            is MessagingViewEvent.SeeProjectDetailsTapped -> messagingView.launchProjectDetails(
                event.srOid
            )
            else -> {}
        }
    }
}
