/*
 * Callback that receives reviews-list user actions; as a fun interface, it can be given as a
 * lambda.
 */
package com.norrino.pros.ratingsandreviews.v3.reviewslist.ui.state

fun interface UserActionListener {
    fun onUserAction(
        userAction: ReviewsListUserAction
    )
}
