/*
 * Declares the typed remote settings the app reads. Each nested singleton pairs a server key with
 * a typed fallback, and its marker interface decides which getter in ProsAppPropertyExtensions
 * reads it: getBoolean, getInt, getLong, getString, getMinVersion or getTestFlag. Each of those
 * getters calls the generic get operator. It takes the first value stored under the property's
 * component and key and converts it by the runtime type of defaultValue. It returns defaultValue
 * when that value is absent, fails to parse or has another type. No object here overrides
 * component, and because the class is sealed, its set of subclasses is fixed at compile time.
 */
package com.norrino.pros.appproperty

/**
 * App property definitions for the application.
 *
 * Implementations of this abstract class define app property keys and default app property values that the application
 * references
 *
 * Made abstract to prevent instantiation. Subclass to define app property sets.
 */
sealed abstract class AppProp {

    /**
     * The get operator can produce these day values when a property's default is one of these
     * entries. It matches the server text against stringValue with exact, case-sensitive equality,
     * so "mon" maps to Monday, while "Mon" or "monday" matches nothing and the default is
     * returned.
     */
    enum class DaysOfWeek constructor(val stringValue: String, val jodaDayOfWeek: Int) {
        /**
         * Entries are declared Monday first, so ordinal runs 0 to 6 while jodaDayOfWeek runs 1 to
         * 7. For every entry jodaDayOfWeek equals ordinal + 1: Wednesday has ordinal 2 and number
         * 3, which fits Joda-Time's Monday-based numbering.
         */
        Monday("mon", 1),
        Tuesday("tue", 2),
        Wednesday("wed", 3),
        Thursday("thu", 4),
        Friday("fri", 5),
        Saturday("sat", 6),
        /**
         * The semicolon ends the entry list; Kotlin requires it because the enum body goes on with
         * a member after the entries.
         */
        Sunday("sun", 7);

        /**
         * Overriding toString makes string templates and logs show the short key ("tue") instead
         * of the entry name. The enum's name and valueOf still use "Tuesday", so
         * DaysOfWeek.valueOf("tue") throws, and server text has to be matched by scanning
         * stringValue as the get operator does.
         */
        override fun toString(): String {
            return stringValue
        }
    }

    // The properties the app reads. propName is the key under the component on the server;
    // defaultValue is used until the server gives one (features off, versions disabled).

    object AFMBizHoursNationalActive : AppProp(), BooleanAppProp {
        /**
         * Booleans are read with toBoolean, so only "true" in any letter case turns the flag on.
         * Any other text, such as "1" or "yes", reads as false rather than as the default, and
         * only an absent value yields defaultValue.
         */
        override val propName = "AFMBizHoursNationalActive"
        override val defaultValue: Boolean = false
    }

    object AFMBizHoursUI : AppProp(), BooleanAppProp {
        override val propName = "AFMBizHoursUI"
        override val defaultValue: Boolean = false
    }

    object AccountPasswordMaxLength : AppProp(), IntegerAppProp {
        override val propName = "AccountPasswordMaxLength"
        /**
         * Integers go through toIntOrNull, so "64" reads as 64. Text like "64.0", " 64" or a
         * number beyond the Int range parses to null, and the getter returns this 64 instead.
         */
        override val defaultValue: Int = 64
    }

    object AfmV3EndDate : AppProp(), StringAppProp {
        override val propName = "AfmV3EndDate"
        /**
         * getString reads this as raw text and never checks that it is a date, so any string the
         * server sends, well formed or not, comes back unchanged. With both defaults in place,
         * start and end hold the same string.
         */
        override val defaultValue: String = "1970-01-01"
    }

    object AfmV3StartDate : AppProp(), StringAppProp {
        override val propName = "AfmV3StartDate"
        override val defaultValue: String = "1970-01-01"
    }

    object AppConfigSessionTimeoutMinutes : AppProp(), LongAppProp {
        override val propName = "AppConfigSessionTimeoutMinutes"
        /**
         * Longs use toLongOrNull: "45" reads as 45, while "45.5" or non-numeric text falls back to
         * 30.
         */
        override val defaultValue: Long = 30L
    }

    object AppMessagesReminderMeLaterIntervalHours : AppProp(), DoubleAppProp {
        override val propName = "AppMessagesReminderMeLaterIntervalHours"
        override val defaultValue: Double = 24.0
    }

    object AppRatingSolicitationDelayDays : AppProp(), IntegerAppProp {
        override val propName = "AppRatingSolicitationDelayDays"
        override val defaultValue: Int = 7
    }

    object BadDebtPipelineBannerVersionEnabled : AppProp(), NamedStringAppProp {
        override val propName = "BadDebtPipelineBannerVersionEnabled"
        /**
         * getMinVersion reads NamedStringAppProp values and returns the server string as it is,
         * with no parsing or version comparison. Until the server sends a value, callers receive
         * the manifest's APP_VERSION_DISABLED marker.
         */
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object BlockRootedEnabled : AppProp(), BooleanAppProp {
        override val propName = "BlockRootedEnabled"
        override val defaultValue: Boolean = false
    }

    object CoachMarkDismissalDurationHours : AppProp(), IntegerAppProp {
        override val propName = "CoachMarkDismissalDurationHours"
        override val defaultValue: Int = 24
    }

    object CoachMarkDismissalMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "CoachMarkDismissalMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object ConfirmContactMethodsEnabled : AppProp(), BooleanAppProp {
        override val propName = "ConfirmContactMethodsEnabled"
        override val defaultValue: Boolean = false
    }

    object ConfirmContactMethodsPromptIntervalMonths : AppProp(), IntegerAppProp {
        override val propName = "ConfirmContactMethodsPromptIntervalMonths"
        override val defaultValue: Int = 6
    }

    object ConfirmContactMethodsReminderIntervalDays : AppProp(), IntegerAppProp {
        override val propName = "ConfirmContactMethodsReminderIntervalDays"
        override val defaultValue: Int = 7
    }

    object CovidBannerActionText : AppProp(), StringAppProp {
        override val propName = "CovidBannerActionText"
        override val defaultValue: String = ""
    }

    object CovidBannerHeader : AppProp(), StringAppProp {
        override val propName = "CovidBannerHeader"
        override val defaultValue: String = ""
    }

    object CovidBannerMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "CovidBannerMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object CovidBannerUrl : AppProp(), StringAppProp {
        override val propName = "CovidBannerUrl"
        override val defaultValue: String = ""
    }

    object DebitCardOnboardingMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "DebitCardOnboardingMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object DisplayLeadMappedExtensions : AppProp(), BooleanAppProp {
        override val propName = "DisplayLeadMappedExtensions"
        override val defaultValue: Boolean = false
    }

    object ForceExplicitTermsAction : AppProp(), BooleanAppProp {
        override val propName = "ForceExplicitTermsAction"
        override val defaultValue: Boolean = false
    }

    object FraudMinPayments : AppProp(), IntegerAppProp {
        override val propName = "FraudMinPayments"
        override val defaultValue: Int = 0
    }

    object FraudValidationFlag : AppProp(), BooleanAppProp {
        override val propName = "FraudValidationFlag"
        override val defaultValue: Boolean = false
    }

    object HAPayForAllFraudBlockerMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "HAPayForAllFraudBlockerMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object HAPayMissingDataDialogDismissRepromptSeconds : AppProp(), LongAppProp {
        override val propName = "HAPayMissingDataDialogDismissRepromptSeconds"
        /**
         * 86400 seconds is 24 × 60 × 60, one day. As a LongAppProp, a value like "3600" reads as
         * 3600, while "1h" falls back to this default.
         */
        override val defaultValue: Long = 86400L
    }

    object HAPayReminderNotificationAppVersion : AppProp(), NamedStringAppProp {
        override val propName = "HAPayReminderNotificationAppVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object HAPaySearchFreeTestGroupPercentage : AppProp(), IntegerAppProp {
        override val propName = "HAPaySearchFreeTestGroupPercentage"
        /**
         * The getter reads this as an Int and checks no range, so a value outside 0 to 100 is
         * returned unchanged. Fractional text such as "12.5" fails toIntOrNull and falls back to
         * 0.
         */
        override val defaultValue: Int = 0
    }

    object HealthAndSafteyRepromptSeconds : AppProp(), LongAppProp {
        /**
         * propName is the server key and is compared character for character. Its spelling here
         * must stay identical to the key stored on the server, or every read returns the default.
         */
        override val propName = "HealthAndSafteyRepromptSeconds"
        /**
         * 604800 seconds is 7 × 86400, one week.
         */
        override val defaultValue: Long = 604800L
    }

    object HelpPageInterview : AppProp(), BooleanAppProp {
        override val propName = "HelpPageInterview"
        override val defaultValue: Boolean = false
    }

    object InactivePaymentReminderDays : AppProp(), StringAppProp {
        override val propName = "InactivePaymentReminderDays"
        /**
         * The default is numeric but the property is typed as a string, so getString returns text
         * and any conversion to a day count happens in the caller. It cannot be passed to getInt,
         * which accepts only an IntegerAppProp.
         */
        override val defaultValue: String = "14"
    }

    object InactivePaymentReminderMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "InactivePaymentReminderMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object KeycloakEnabled : AppProp(), BooleanAppProp {
        override val propName = "KeycloakEnabled"
        override val defaultValue: Boolean = false
    }

    object MHCViaPFAEnabledMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "MHCViaPFAEnabledMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object OnBoardingCardEnabled : AppProp(), BooleanAppProp {
        override val propName = "OnBoardingCardEnabled"
        override val defaultValue: Boolean = false
    }

    object OnboardedPaymentReminderMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "OnboardedPaymentReminderMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object OppLeadDontForceDecisionTest : AppProp(), TestFlagProperty {
        override val propName = "OppLeadDontForceDecisionTest"
        /**
         * Test flags are Ints read through getTestFlag. The manifest's CHECK_USER_ATTRIBUTE value
         * is returned until the server sends an integer, and also whenever it sends non-integer
         * text.
         */
        override val defaultValue: Int = ProsAppPropertyManifest.CHECK_USER_ATTRIBUTE
    }

    object OppLeadEngagementPromptAppVersion : AppProp(), NamedStringAppProp {
        override val propName = "OppLeadEngagementPromptAppVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object OppLeadEngagementPromptReminderDays : AppProp(), IntegerAppProp {
        override val propName = "OppLeadEngagementPromptReminderDays"
        override val defaultValue: Int = 7
    }

    object OppLeadEngagementPromptRetriggerOnNoActionDays : AppProp(), IntegerAppProp {
        override val propName = "OppLeadEngagementPromptRetriggerOnNoActionDays"
        override val defaultValue: Int = 7
    }

    object OppLeadEngagementPromptRetriggerOnOpenedDays : AppProp(), IntegerAppProp {
        override val propName = "OppLeadEngagementPromptRetriggerOnOpenedDays"
        override val defaultValue: Int = 14
    }

    object OppLeadEngagementPromptTenuredSpDaysWithoutOptIn : AppProp(), IntegerAppProp {
        /**
         * The tenured and untenured thresholds are separate keys with separate defaults, 30 and 14
         * days, so the server can change each one without the other.
         */
        override val propName = "OppLeadEngagementPromptTenuredSpDaysWithoutOptIn"
        override val defaultValue: Int = 30
    }

    object OppLeadEngagementPromptTestFlag : AppProp(), TestFlagProperty {
        override val propName = "OppLeadEngagementPromptTestFlag"
        override val defaultValue: Int = ProsAppPropertyManifest.CHECK_USER_ATTRIBUTE
    }

    object OppLeadEngagementPromptUntenuredSpDaysWithoutOptIn : AppProp(), IntegerAppProp {
        override val propName = "OppLeadEngagementPromptUntenuredSpDaysWithoutOptIn"
        override val defaultValue: Int = 14
    }

    object OppLeadMessagingAppVersion : AppProp(), NamedStringAppProp {
        override val propName = "OppLeadMessagingAppVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object OppLeadMessagingTestFlag : AppProp(), TestFlagProperty {
        override val propName = "OppLeadMessagingTestFlag"
        override val defaultValue: Int = ProsAppPropertyManifest.CHECK_USER_ATTRIBUTE
    }

    object OppLeadNumProsAcceptedTestFlag : AppProp(), TestFlagProperty {
        override val propName = "OppLeadNumProsAcceptedTestFlag"
        override val defaultValue: Int = ProsAppPropertyManifest.CHECK_USER_ATTRIBUTE
    }

    object OppLeadPauseDurationHours : AppProp(), IntegerAppProp {
        override val propName = "OppLeadPauseDurationHours"
        override val defaultValue: Int = 24
    }

    object OppLeadsBudgetDisclaimerTestFlag : AppProp(), TestFlagProperty {
        override val propName = "OppLeadsBudgetDisclaimerTestFlag"
        override val defaultValue: Int = ProsAppPropertyManifest.CHECK_USER_ATTRIBUTE
    }

    object OppLeadsViewDeclinedOpportunities : AppProp(), BooleanAppProp {
        override val propName = "OppLeadsViewDeclinedOpportunities"
        override val defaultValue: Boolean = false
    }

    object PauseLeadDurationEnabled : AppProp(), BooleanAppProp {
        override val propName = "PauseLeadDurationEnabled"
        override val defaultValue: Boolean = false
    }

    object PaymentOnboardingReminderMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "PaymentOnboardingReminderMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object PaymentTipsLocalPushMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "PaymentTipsLocalPushMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object PaymentsBlockPayForAll : AppProp(), TestFlagProperty {
        override val propName = "PaymentsBlockPayForAll"
        override val defaultValue: Int = ProsAppPropertyManifest.CHECK_USER_ATTRIBUTE
    }

    object PaymentsCompareToLeadFee : AppProp(), NamedStringAppProp {
        override val propName = "PaymentsCompareToLeadFee"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object PaymentsConfirmationCheckbox : AppProp(), NamedStringAppProp {
        override val propName = "PaymentsConfirmationCheckbox"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object PaymentsIntroInitialDelaySeconds : AppProp(), LongAppProp {
        override val propName = "PaymentsIntroInitialDelaySeconds"
        /**
         * The first prompt waits one day (86400 seconds), while the reprompt below waits 604800
         * seconds, one week.
         */
        override val defaultValue: Long = 86400L
    }

    object PaymentsIntroRepromptSeconds : AppProp(), LongAppProp {
        override val propName = "PaymentsIntroRepromptSeconds"
        override val defaultValue: Long = 604800L
    }

    object PaymentsMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "PaymentsMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object PaymentsOnboardingInitialReminderHours : AppProp(), IntegerAppProp {
        override val propName = "PaymentsOnboardingInitialReminderHours"
        override val defaultValue: Int = 24
    }

    object PaymentsOnboardingReminderHours : AppProp(), IntegerAppProp {
        override val propName = "PaymentsOnboardingReminderHours"
        /**
         * 72 hours is three days, three times the 24-hour initial reminder above. The two keys are
         * read independently, and nothing here makes the initial value the smaller one.
         */
        override val defaultValue: Int = 72
    }

    object PaymentsProInitiatedBlockAngiMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "PaymentsProInitiatedBlockAngiMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object PaymentsProInitiatedMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "PaymentsProInitiatedMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object PaymentsProInitiatedRequestedStatusText : AppProp(), StringAppProp {
        override val propName = "PaymentsProInitiatedRequestedStatusText"
        /**
         * Most string properties here default to APP_VERSION_DISABLED or empty text, but this one
         * defaults to visible text. The status label reads "Requested" until the server supplies
         * another string.
         */
        override val defaultValue: String = "Requested"
    }

    object PaymentsTaxVerificationOverlayReprompt : AppProp(), LongAppProp {
        override val propName = "PaymentsTaxVerificationOverlayReprompt"
        override val defaultValue: Long = 1440L
    }

    object QuickMessageCallDurationThresholdInSeconds : AppProp(), IntegerAppProp {
        override val propName = "QuickMessageCallDurationThresholdInSeconds"
        override val defaultValue: Int = 30
    }

    object RatingReviewSendLimit : AppProp(), IntegerAppProp {
        override val propName = "RatingReviewSendLimit"
        override val defaultValue: Int = 50
    }

    object RepresentativeCardProp : AppProp(), BooleanAppProp {
        override val propName = "RepresentativeCardProp"
        override val defaultValue: Boolean = false
    }

    object SdsSnoozeEnabled : AppProp(), BooleanAppProp {
        override val propName = "SdsSnoozeEnabled"
        override val defaultValue: Boolean = false
    }

    object ShimmerLoadingEnabled : AppProp(), BooleanAppProp {
        override val propName = "ShimmerLoadingEnabled"
        override val defaultValue: Boolean = false
    }

    object ShimmerLoadingMinVersion : AppProp(), NamedStringAppProp {
        override val propName = "ShimmerLoadingMinVersion"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object SingleSpendTarget : AppProp(), BooleanAppProp {
        override val propName = "SingleSpendTarget"
        override val defaultValue: Boolean = false
    }

    object SpendControlTestFlag : AppProp(), TestFlagProperty {
        override val propName = "SpendControlTestFlag"
        override val defaultValue: Int = ProsAppPropertyManifest.CHECK_USER_ATTRIBUTE
    }

    object TermsAndConditionsProAlertVersionEnabled : AppProp(), NamedStringAppProp {
        override val propName = "TermsAndConditionsProAlertVersionEnabled"
        override val defaultValue: String = ProsAppPropertyManifest.APP_VERSION_DISABLED
    }

    object UnifiedAccountRecovery : AppProp(), BooleanAppProp {
        override val propName = "UnifiedAccountRecovery"
        override val defaultValue: Boolean = false
    }

    object WinJobsEstimateUITestFlag : AppProp(), TestFlagProperty {
        override val propName = "WinJobsEstimateUITestFlag"
        override val defaultValue: Int = ProsAppPropertyManifest.CHECK_USER_ATTRIBUTE
    }

    /** The state list is read per platform: the position of "android" in the name picks it. */
    object AngiIndicator : AppProp(), StringAppProp {
        /**
         * The whole dotted string is the key used in the server lookup, unsplit. Its segments
         * after the first are web, android and ios, at positions 1 to 3.
         */
        override val propName = "AngiIndicator.web.android.ios"
        /**
         * The default holds four comma-separated states, matching the four dot-separated segments
         * of propName position for position. Counting from 0, "android" is segment 2 of the name,
         * so the Android state is entry 2 of this list, "off" by default.
         */
        override val defaultValue: String = "off,off,off,off"
    }
}
