package com.norrino.pros.ratingsandreviews.v3.reviewdetails.ui.state

import com.norrino.pros.ratingsandreviews.v3.data.model.RetortStatus

/**
 * Events describing user taps or reply changes for the screen to react to.
 */
sealed interface ReviewDetailsEvent {
    /**
     * Event prompting to display the media gallery with the
     * given [photoUrls] and [position].
     */
    data class ReviewPhotoTapped(val position: Int, val photoUrls: List<String>) :
        ReviewDetailsEvent

    /**
     * Event prompting to navigate to the Add Or Edit a Pro Reply screen. If [isEdit]
     * is equal to true, the mode of the 'view' will be in that of editing the reply;
     * else, it'll be adding the reply to the review.
     */
    data class AddOrEditProReplyTapped(val isEdit: Boolean) : ReviewDetailsEvent

    /**
     * Event prompting to update the review details with the given [reply]
     * and [replyStatus].
     */
    data class ProReplyUpdated(val reply: String, val replyStatus: RetortStatus?) :
        ReviewDetailsEvent

    /**
     * Event that triggers nothing. As an object, it is a single shared instance.
     */
    object NoOpEvent : ReviewDetailsEvent
}
