/*
 * Names the last review read, for marking reviews as read.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class MarkReviewsReadRequest(val lastReadReviewId: Long)
