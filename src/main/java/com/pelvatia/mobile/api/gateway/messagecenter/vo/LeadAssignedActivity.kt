/*
 * Implements Activity for a lead assignment, carrying the fields of Lead except its id, plus the
 * sender's named observer.
 */
package com.pelvatia.mobile.api.gateway.messagecenter.vo

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class LeadAssignedActivity(
   override val activityId: Long,
   override val activityType: ActivityType,
   override val activityTypeEntityId: Long,
   override val occurredAt: ZonedDateTime,
   @SerializedName("read") override val isRead: Boolean,
   override val location: Location,
   val postalCode: String,
   val contactInfo: LeadMemberContactInfo,
   val title: String,
   val additionalDetails: String?,
   val urgency: String,
   val questionsAndAnswers: List<QuestionAndAnswer>,
   val category: Category,
   val senderInfo: ObserverWithName
): Activity
