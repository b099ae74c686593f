/*
 * Holds search keywords for one lead activity, built from its trimmed subject and message when the
 * activity's type makes it searchable.
 */
package com.norrino.pros.data

class ActivityKeywords {
    var activityId: Long = 0

    var leadId: Long = 0

    var keywords: String? = null

    constructor()

    constructor(activity: LeadActivity ) {
        this.activityId = activity.activityId
        this.leadId = activity.leadId
        this.keywords = buildKeywordField(activity)
    }


    /**
     * For subject " Hi " and message "there ", the result is "Hi there"; with a subject and no
     * message, it keeps a trailing space; a non-searchable activity gives "".
     */
    private fun buildKeywordField(activity: LeadActivity ) : String {
         val result = StringBuilder()

        if (isActivitySearchable(activity)) {
            var parts = activity.subject
            if (!parts.isNullOrEmpty()) {
                result.append(parts.trim()).append(" ")
            }

            parts = activity.message
            if (!parts.isNullOrEmpty()) {
                result.append(parts.trim())
            }
        }

        return result.toString()
    }

    private fun isActivitySearchable(activity: LeadActivity) : Boolean {
        // A MESSAGE counts only if user generated, and a NOTE only with subtype 1 to 6, so subtype
        // 7 is excluded.
        return ((activity.appActivityType == LeadActivityType.MESSAGE && activity.userGenerated)
                || (activity.appActivityType == LeadActivityType.NOTE && activity.activitySubType in 1L..6L))
    }
}
