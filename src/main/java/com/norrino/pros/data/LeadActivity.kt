/*
 * Holds one activity record for a lead, serializable through kotlinx.serialization (dates need
 * contextual serializers) and Java serialization, with flags derived from the subject and the open
 * date.
 */
package com.norrino.pros.data

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.io.Serializable as JavaSerializable
import java.util.Date
import java.util.Locale

/**
 * Only the constructor properties take part in equals, hashCode, copy and toString, so questions
 * does not.
 */
@Serializable @Instrumented
data class LeadActivity(
		var leadId: Long = 0,
		var activityId: Long = 0,
		@Contextual var createDate: Date? = null,
		@Contextual var modifyDate: Date? = null,
		var activity: String? = null,
		var subject: String? = null,
		var message: String? = null,
		var activityType: Int? = null,
		var activitySubType: Long = 0,
		var appActivityType: LeadActivityType? = null,
		var toUserId: Long = 0,
		var fromUserId: Long = 0,
		var serviceRequestId: Long = 0,
		var commTodoId: Long = 0,
		var replyToMessageId: Long = 0,
		var replyAllowed: Boolean = false,
		var copySender: Boolean = false,
		@Contextual var recipientOpenDate: Date? = null,
		var userGenerated: Boolean = false,
		var numberDialedString: String? = null,
		var numberConnectedToString: String? = null,
		var duration: Int? = 0,
		var details: String? = null
		) : JavaSerializable
{
	// Reads never return null: a null value, even one just assigned, is replaced by a new empty
	// ArrayList that is stored and returned.
	var questions: List<Question>? = null
		get() {
			if (field == null) {
				field = ArrayList()
			}
			return field
		}

	// Substring match anywhere in subject; null subject gives false. Lowercasing uses the root
	// locale, so the match does not depend on the device locale.
	val isEstimate: Boolean
		get() = subject?.lowercase(Locale.ROOT)?.contains("estimate") ?: false

	// Matches the same way as isEstimate, so the subject "Estimate and invoice" makes both flags
	// true.
	val isInvoice: Boolean
		get() = subject?.lowercase(Locale.ROOT)?.contains("invoice") ?: false

	// True once any open date is set; the date itself is not checked.
	val isViewed: Boolean
		get() = recipientOpenDate != null
}
