package com.pelvatia.sp.ui.requestareview.deliverymethod.text

import com.pelvatia.mobile.api.gateway.officehome.vo.v1.CreateOrEditShowcaseResponse
import com.pelvatia.mobile.api.gateway.review.vo.CreateSMSRequestReviewResponse
import com.pelvatia.mobile.api.gateway.showcase.vo.v1.CreateTemplateShowcaseResponse

/**
 * A text review request the server created: its draft review and the link sent to the customer.
 */
data class SMSReviewRequest(val draftReviewId: Long, val draftReviewUrl: String)

/**
 * The showcase made for the job's project.
 */
data class TemplateShowcase(val showcaseId: Long)

fun CreateSMSRequestReviewResponse.toEntity() = SMSReviewRequest(draftReviewId, draftReviewUrl)

fun CreateTemplateShowcaseResponse.toEntity() = TemplateShowcase(showcaseId)

/**
 * The project's showcase was saved; nothing of the answer is needed.
 */
fun CreateOrEditShowcaseResponse.toEntity() = UpdatedShowcaseResult
