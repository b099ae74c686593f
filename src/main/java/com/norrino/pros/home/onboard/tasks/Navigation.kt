/*
 * Maps navigation target strings from JSON to enum values.
 */
package com.norrino.pros.home.onboard.tasks

enum class Navigation(val jsonValue: String) {
    UNKNOWN(""),
    RATING_AND_REVIEW_SUMMARY("RatingAndReviewSummary"),
    SERVICES_OFFERED("ServicesOffered"),
    SERVICE_LOCATIONS("ServiceLocations"),
    LEADS_PIPELINE("LeadsPipeline"),
    LEADS_PIPELINE_FILTER_BY_UNCONTACTED("LeadsPipelineUncontacted"),
    EDIT_BUSINESS_DESCRIPTION("EditBusinessDescription"),
    PROFILE_PHOTO_WIZARD("ProfilePhotoWizard"),
    ACCOUNT_NOTIFICATIONS("AccountNotifications")
    ;

    companion object {
        /**
         * Unlike the other decoders, this returns null rather than a default when nothing matches,
         * including for null input; an empty string yields UNKNOWN.
         */
        fun nullableFromString(string: String?): Navigation? {
            Navigation.values().forEach {
                if (it.jsonValue == string)
                    return it
            }
            return null
        }
    }
}
