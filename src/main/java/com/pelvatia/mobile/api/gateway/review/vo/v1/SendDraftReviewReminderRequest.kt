/*
 * Names the draft review and its provider for a reminder.
 */
package com.pelvatia.mobile.api.gateway.review.vo.v1

data class SendDraftReviewReminderRequest(val draftReviewId: Long, val serviceProviderId: Long)
