/*
 * String constants shared by the analytics code, covering event names such as login results,
 * message outcomes and item taps, plus property keys for ids, entry point, split treatment and
 * location.
 */
package com.norrino.pros.analytics

object AnalyticsConstants {
    const val LOGIN_SUCCESS = "Login Success"
    const val LOGIN_FAILURE = "Login Failure"
    const val DEEP_LINKED_OPENED = "Deep Link Opened"
    const val CONVERSION = "Conversion"
    const val ERROR = "Error"
    const val ITEM_TAPPED = "Item Tapped"
    const val CONVERSATION_SID = "conversationSid"
    const val SP_ID = "spId"
    const val SR_ID = "srId"

    /**
     * Kept as a Pair rather than a const, because a Pair cannot be a compile-time constant. The
     * first element is the property key and the second is its value.
     */
    val REVIEWS_V3_META_DATA = Pair("endpoint", "JCN reviews")


    const val MESSAGE_FAILED = "Message Failed"

    const val MESSAGE_SENT = "Message Sent"

    const val MESSAGE_UUID = "messageUuid"

    const val SESSION_ENTRY_POINT_ID = "entryPointId"

    const val SPLIT_TREATMENT = "splitTreatment"

    const val ACTIVITY_LOCATION = "activityLocation"

    const val ON_BOARDING_CARD_DISPLAYED = "onboardingCardDisplayed"

    const val TASK_ID = "taskId"
    const val STATUS = "status"
    const val DESCRIPTION = "description"
    const val NAME = "name"
    const val LOCATION = "location"

}
