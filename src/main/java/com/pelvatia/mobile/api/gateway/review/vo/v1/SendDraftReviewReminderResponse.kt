/*
 * Answer to a draft review reminder: the draft review URL, possibly null.
 */
package com.pelvatia.mobile.api.gateway.review.vo.v1

data class SendDraftReviewReminderResponse(val draftReviewUrl: String?)
