/*
 * States of the review-request button, each setting a text resource, an enabled flag and an
 * optional icon.
 */
package com.norrino.pros.home.recommendations.reviews

import com.norrino.pros.R

enum class ReviewRequestButtonStatus(
    val buttonText: Int = R.string.recommendations_bottom_sheet_request,
    val buttonEnabled: Boolean = true,
    val icon: Int? = null
) {
    INIT,
    SENT(
        buttonText = R.string.recommendations_bottom_sheet_sent,
        buttonEnabled = false,
        icon = R.drawable.ic_request_review_check
    ),
    /**
     * Keeps the default request text but disables the button and shows no icon.
     */
    DISABLED(
        buttonEnabled = false
    )
}
