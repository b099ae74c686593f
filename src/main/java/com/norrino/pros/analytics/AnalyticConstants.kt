/*
 * Holds string constants for analytics logging, with values split between camelCase keys and
 * space-separated title-case labels.
 */
package com.norrino.pros.analytics

object AnalyticConstants {
    const val ACTIVITY_LOCATION = "activityLocation"
    const val CARDS_DISPLAYED = "cardsDisplayed"

    /**
     * Title-case values keep their spaces and capitals exactly, so any change to a string produces
     * a different analytics name.
     */
    const val DEEP_LINKED_OPENED = "Deep Link Opened"
    const val DESCRIPTION = "description"
    const val ERROR = "Error"
    const val ITEM_TAPPED = "Item Tapped"
    const val LOCATION = "location"
    const val LOGIN_FAILURE = "Login Failure"
    const val LOGIN_SUCCESS = "Login Success"
    const val NAME = "name"
    const val ON_BOARDING_CARD_DISPLAYED = "onboardingCardDisplayed"

    const val PAYMENT_TYPE = "paymentType"
    const val SP_ID = "spId"
    const val CONVERSION: String = "Conversion"
}
