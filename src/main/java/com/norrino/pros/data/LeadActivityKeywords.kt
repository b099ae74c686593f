/*
 * Builds a keyword record for one lead activity: the secondary constructor copies its activity and
 * lead ids and fills keywords through buildText, which joins trimmed subject and message only if
 * isIndexable accepts the activity.
 */
package com.norrino.pros.data

class LeadActivityKeywords() {

    var activityId: Long = 0

    var leadId: Long = 0

    var keywords: String? = null

    constructor(activity: LeadActivity) : this() {
        activityId = activity.activityId
        leadId = activity.leadId
        keywords = buildText(activity)
    }

    fun buildText(activity: LeadActivity) = buildString {
        if (isIndexable(activity)) {
            // A subject keeps a trailing space even without a message, so "Hi" alone gives "Hi ";
            // a rejected activity gives an empty string, never null.
            if (!(activity.subject.isNullOrEmpty())) {
                append(activity.subject?.trim() ?: "")
                append(" ")
            }

            if (!(activity.message.isNullOrEmpty())) {
                append(activity.message?.trim() ?: "")
            }
        }
    }

    // Only user-written messages and notes with sub-types 1 to 6 contribute keywords.
    fun isIndexable(activity: LeadActivity): Boolean {
        return (
                (activity.appActivityType == LeadActivityType.MESSAGE && activity.userGenerated) ||
                        (activity.appActivityType == LeadActivityType.NOTE && activity.activitySubType in 1L..6L)
                )
    }
}
