/*
 * Lists 23 feature constants that have no fields or methods, so each is known only by its name and
 * position.
 */
package com.norrino.pros.userpermissions

enum class ProFeature {
    MANAGE_TEAM,
    ALL_LEADS,
    APPOINTMENTS,
    SERVICES_AND_TASKS,
    SERVICE_LOCATIONS,
    MANAGE_LEAD_VOLUME,
    OPPORTUNITIES,
    ALL_REVIEWS,
    REQUEST_REVIEWS,
    FEEDBACK,
    BUSINESS_PROFILE,
    MONTHLY_BUDGET,
    STATEMENTS,
    MANAGE_PAYMENTS,
    NOTIFICATION_PREFERENCES,
    APP_INTEGRATIONS,
    CONNECTED_NUMBERS,
    MESSAGES,
    RECOMMENDED_ZIP,
    BILLING_AND_PAYMENTS,
    /**
     * Adding or reordering entries changes the ordinal of every entry after that point.
     */
    APP_HELP_GET_BILLING,
    APP_HELP_PAUSE_LEADS,
    APP_HELP_ADJUST_MEMBERSHIP
}
