package com.obridex.androidmessaging.view

import com.obridex.androidmessaging.domain.pros.model.Pro
import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.model.ConversationVO

import kotlin.ReplaceWith

/**
 * This is deprecated along with MessagingView, which extends it, so every MessagingView
 * implementation must also provide these callbacks. Several of them come in found/not-found pairs
 * (proRatingFound/noProRating, onNameFound/onNoName, taskIdFound/noTaskIdFound), and an
 * implementation should handle both sides of each pair.
 */
@Deprecated(message = "Replaced by Messaging V2", replaceWith = ReplaceWith("MessageThreadFragment", "com.obridex.androidmessaging.v2.messages.ui.thread.MessageThreadFragment"))
interface MessagingViewCallbacks {
    /**
     * Save the updated active conversation object so that it can be used in later
     * actions.
     */
    fun saveActiveConversation(conversationVO: ConversationVO)

    /**
     * Called when no pro rating is available.
     */
    fun noProRating()

    /**
     * Allow the receiver of this call back to handle the pro rating.
     */
    fun proRatingFound(rating: Pro.Rating)

    /**
     * Allow the receiver of this call back to handle when a given name is found
     */
    fun onNameFound(name: String)

    /**
     * Allow the receiver of this callback to handle when no name is found
     */
    fun onNoName()

    /**
     * Allow the receiver of this callback to handle the ids of the
     * conversation's participants once they are available.
     */
    fun onParticipantsAvailable(spId: String, consumerId: String)

    /**
     * Allow the receiver of this callback to handle what to do when the taskId
     * is found.
     */
    fun taskIdFound(taskId: Long)

    /**
     * Called when no taskId was found.
     */
    fun noTaskIdFound()

    /**
     * This method is the launch point for showing a given project details.
     */
    fun launchProjectDetails(srOid: Long)

    /**
     * Launch the camera.
     */
    fun launchCamera()

    /**
     * Allow the receiver to handle messages being loaded from the API.
     * @param messages the list of messages loaded from the API
     */
    fun onMessagesLoaded(messages: List<ConversationMessage>, gapTime: Long)
}
