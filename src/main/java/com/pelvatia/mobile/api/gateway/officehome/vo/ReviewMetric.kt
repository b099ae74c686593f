/*
 * Review counts that may each be missing; overallReviewCount defaults to null.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo

data class ReviewMetric(val reviewCount: Long?, val newReviewCount: Long?, val overallReviewCount: Long? = null)
