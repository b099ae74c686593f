/*
 * Carries a lead's postal code, contact info, title, urgency, category and answered questions;
 * only additionalDetails is nullable.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.vo

data class Lead(
   val id: Long,
   val postalCode: String,
   val memberContactInfo: LeadMemberContactInfo,
   val title: String,
   val additionalDetails: String?,
   val urgency: String,
   val questionsAndAnswers: List<QuestionAndAnswer>,
   val category: Category
)
