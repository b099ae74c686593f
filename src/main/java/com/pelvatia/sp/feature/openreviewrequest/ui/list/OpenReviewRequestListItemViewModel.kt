package com.pelvatia.sp.feature.openreviewrequest.ui.list

/** One card of the open review requests list; the icon shows how the request was sent. */
data class OpenReviewRequestListItemViewModel(
    val smsIconVisible: Int,
    val emailIconVisible: Int,
    val requestDetails: CharSequence,
    val descriptionOfWork: CharSequence
)
