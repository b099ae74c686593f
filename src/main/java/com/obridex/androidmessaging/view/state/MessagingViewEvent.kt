/*
 * Defines every one-off event the messaging screen reacts to, from sent messages and loaded
 * conversations to media long-press actions and project-detail taps; MessagingViewEventObserver
 * maps each to one MessagingView call.
 */
package com.obridex.androidmessaging.view.state

import android.content.Intent
import android.net.Uri

import com.obridex.androidmessaging.domain.pros.model.Pro
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.model.ConversationVO

sealed class MessagingViewEvent {
    data class NewMessageAddedFromUser(val message: ConversationMessage) : MessagingViewEvent()
    /**
     * Objects carry no data, so one shared instance serves every emission of that event.
     */
    object SmartRepliesInvalidated : MessagingViewEvent()
    data class ConversationLoaded(val conversationVO: ConversationVO) : MessagingViewEvent()
    data class ConversationSaved(val conversationVO: ConversationVO) : MessagingViewEvent()
    object CameraTapped : MessagingViewEvent()
    /**
     * The image is untyped and nullable; the observer ignores a null image.
     */
    data class ImageTapped(val image: Any?) : MessagingViewEvent()
    object ConversationsClientReset : MessagingViewEvent()
    data class ProRatingFound(val proRating: Pro.Rating) : MessagingViewEvent()
    object NoProRating : MessagingViewEvent()
    /**
     * Copied, Share and Save extend MessagingViewEvent directly, not this class, so the observer
     * must match each by its full nested name.
     */
    sealed class MediaMessageLongPressed : MessagingViewEvent() {
        object Copied : MessagingViewEvent()
        data class Share(val intent: Intent) : MessagingViewEvent()
        data class Save(val uri: Uri, val filename: String) : MessagingViewEvent()
    }

    data class SeeProjectDetailsTapped(val srOid: Long) : MessagingViewEvent()
}
