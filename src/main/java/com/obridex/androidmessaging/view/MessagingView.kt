package com.obridex.androidmessaging.view

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.obridex.androidmessaging.model.ConversationMessage
import com.obridex.androidmessaging.model.SmartReplyMessage
import com.obridex.androidmessaging.view.state.MessagingProjectDetailsUiState

import kotlin.ReplaceWith

/**
 * This view contains all of the elements necessary to View the Message Thread.
 */
@Deprecated(message = "Replaced by Messaging V2", replaceWith = ReplaceWith("MessageThreadFragment", "com.obridex.androidmessaging.v2.messages.ui.thread.MessageThreadFragment"))
interface MessagingView : MessagingViewCallbacks {
    /**
     * Update the UI to show the new list of messages we should be viewing (usually from an API call).
     *
     * @param messages list of messages we should setup
     */
    fun setupMessages(messages: List<ConversationMessage>)

    /**
     * Both the activity and the code are supplied by the caller, and the interface places no
     * constraint on either.
     */
    fun setImage(activity: Activity, uri: Uri, code: Int)

    fun removeImageAndRestore()

    /**
     * Scroll the message list to the bottom.
     */
    fun scrollToBottom(shouldShowScrollAnimation: Boolean = true)

    /**
     * This is separate from setupMessages and receives one message rather than a full list.
     */
    fun onNewMessageAddedFromUser(message: ConversationMessage)

    /**
     * The text comes in as a single string.
     */
    fun setTextEntry(message: String)

    /**
     * Show the loading spinner.
     */
    fun showLoadingSpinner()

    /**
     * Hide the loading spinner and show the messages. Opposite operation of
     * [showLoadingSpinner]
     */
    fun hideLoadingSpinner()

    /**
     * Show the text entry box.
     */
    fun showTextEntry(onTextEntryAnimationEnd: (() -> Unit)? = null)

    /**
     * Hide the entire text entry view.
     */
    fun hideTextEntry()

    /**
     * Refresh the project details information shown in the chat view.
     *
     * @param uiState the object that contains the information
     */
    fun updateProjectDetails(uiState: MessagingProjectDetailsUiState)

    /**
     * Add the title shown above the smart reply messages.
     */
    fun addSmartReplyTitle(titleText: String)

    /**
     * Add a smart reply message to the view.
     */
    fun addSmartReplyMessage(smartReply: SmartReplyMessage)

    /**
     * Clear all smart replies.
     */
    fun clearSmartReplies()

    /**
     * This takes no arguments, so an implementation works only from state it already holds.
     */
    fun checkLayouts()

    /**
     * Switch the view to its error layout.
     */
    fun updateToErrorLayout()

    /**
     * Start a new activity for the given intent.
     */
    fun startNewActivity(intent: Intent)

    /**
     * Start a new activity for the given intent and request a result.
     */
    fun startNewActivityForResult(intent: Intent, code: Int)

    /**
     * Handle the intent for sharing a media item.
     */
    fun onMediaShared(intent: Intent)

    /**
     * Unlike onMediaShared and onMediaSaved, this receives no data about the media.
     */
    fun onMediaCopied()

    /**
     * The URI and filename are passed separately, so the filename does not have to be taken from
     * the URI.
     */
    fun onMediaSaved(uri: Uri, filename: String)

    /**
     * imageSource is typed Any, so implementations must check its runtime type themselves.
     */
    fun showImageGallery(imageSource: Any)

    /**
     * This is the read side of setRefreshing.
     */
    fun isRefreshing(): Boolean

    fun setRefreshing(isRefreshing: Boolean)

    /**
     * Called when the other user is typing.
     */
    fun onOtherUserTyping()
}
