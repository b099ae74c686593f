/*
 * Holds a Property with a Boolean value; Property turns its JSON strings into enum constants.
 */
package com.norrino.pros.home.onboard.tasks

data class ShownIf(
    val property: Property,
    val value: Boolean
) {
    enum class Property(val jsonValue: String) {
        /**
         * Fallback for every unmatched string, so parsing never throws.
         */
        UNKNOWN(""),
        SHOULD_SHOW_EMAIL_BUTTON("ShouldShowEmailButton"),
        SATISFIED_FIVE_REVIEWS("SatisfiedFiveReviews"),
        CUSTOMER_SERVICE_REP_ASSIGNED("CustomerServiceRepAssigned"),
        PUSH_NOTIFICATION("PushNotificationsOnboarding"),
        AFTER_FIRST_3_TASKS("AfterFirst3Tasks");

        companion object {
            fun fromString(string: String): Property {
                // Exact, case-sensitive scan: "AfterFirst3Tasks" gives AFTER_FIRST_3_TASKS, while
                // "afterfirst3tasks" gives UNKNOWN.
                return values().find { it.jsonValue == string } ?: UNKNOWN
            }
        }
    }
}
