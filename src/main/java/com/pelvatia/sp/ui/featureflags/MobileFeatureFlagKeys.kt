/*
 * Gathers the string keys for mobile flags as compile-time constants, so code can refer to a flag
 * by a constant name instead of repeating its key text. Each constant only holds a name and
 * carries no default or state.
 */
package com.pelvatia.sp.ui.featureflags

/**
 * The feature flag keys for mobile-specific flags.
 */
object MobileFeatureFlagKeys {
    const val ADS_INBOX_EXPERIENCE = "inbox"
    const val ADS_INBOX_V2 = "inboxV2"
    const val PHOTO_EDIT_EXPERIENCE = "photoEditHub"
    const val RAR_EXPERIENCE = "rarOldExperience"
    const val DELINQUENCY = "mobileDelinquency"
    const val APP_UNIFICATION_MESSAGE = "AppUnificationMessageAndroid"
    const val APP_UNIFICATION_MESSAGE_DISMISSIBLE = "AppUnificationMessageAndroidDismissable"
    const val INTRODUCING_ANGI_PAY = "introducingAngiPayAndroid"
    const val SBA_LOAN_BANNER = "sbaLoanBannerAndroid"
    const val VIDEO_CALLING = "videoCallingAndroid"
    const val FORCED_UPDATE = "AndroidProForcedUpdate"
    const val QUICK_MESSAGES = "quickMessagesAndroid"
}
