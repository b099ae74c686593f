/*
 * Shared string constants for analytics calls, in three groups: event names in title case,
 * property keys in camel case, and lowercase phrases.
 */
package com.pelvatia.sp.analytics

const val EVENT_ITEM_TAPPED = "Item Tapped"
const val EVENT_MODAL_FIRED = "Modal Fired"
const val EVENT_CALL_TAPPED = "Call Tapped"
const val EVENT_ERROR = "Error"

/**
 * The key actually sent is "name", not the constant's longer wording.
 */
const val PROP_SCREEN_NAME = "name"
const val PROP_REVIEW_ID = "reviewId"
const val PROP_LEAD_ID = "leadId"
const val PROP_USER_ID = "userId"
const val PROP_SP_ID = "serviceProviderId"
const val PROP_ERROR_COUNT = "errorCount"
const val PROP_ERROR_MESSAGE = "errorMessage"
const val PROP_DESCRIPTION = "description"
const val PROP_ERRORS = "errors"
const val PROP_DAYS_DELINQUENT = "daysDelinquent"
const val PROP_IS_ADVERTISER = "isAdvertiser"
const val PROP_ACTIVITY_LOCATION = "activityLocation"
/**
 * The exact casing of these key strings, such as "Ctadisplayed", is what gets sent, so renaming a
 * constant is safe but editing its value changes the reported key.
 */
const val PROP_DELINQUENCY_CTA = "delinquencyCtadisplayed"
const val PROP_PROJECT_SHOWCASE = "projectShowcaseCardDisplayed"
const val PROP_BUS_MGMT_TOOLS = "leadMonetizationFeatureDisplayed"
const val PROP_SMS_CARD_DISPLAYED = "enableSmsCardDisplayed"

/**
 * Lowercase phrases, written differently from the title-case event names above.
 */
const val QUICK_MESSAGE = "quick message"
const val PHONE_STATE_PERMISSIONS = "phone state permissions"
const val NO_THANKS = "no thanks"
const val SEND = "send"
const val LOCATION = "location"
const val EDITED_MESSAGE = "edited message"
