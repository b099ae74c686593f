/*
 * The total of unread reviews, with the last review's id when there is one.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class GetUnreadReviewCountResponse(val total: Long, val lastReviewId: Long? = null)
