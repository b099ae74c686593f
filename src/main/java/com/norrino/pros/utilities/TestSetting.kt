/*
 * Lists the test overrides, each tied to a fixed preferences key string.
 */
package com.norrino.pros.utilities

/**
 * The keys do not follow one naming pattern, so callers must read prefsKey rather than build a key
 * from the constant name.
 */
enum class TestSetting(val prefsKey: String) {

    /**
     * This key starts with PRO_ and ends with TEST_OVERRIDE, unlike the constant name.
     */
    TasksAndGeos("PRO_TASK_AND_GEO_TEST_OVERRIDE"),
    /**
     * Uses the singular TEST_SETTING_ prefix, while most entries use TEST_SETTINGS_.
     */
    DisableTwilioMessaging("TEST_SETTING_DISABLE_TWILIO"),
    OppLeadNumberOfProsAccepted("TEST_SETTINGS_OL_NUM_PROS_ACCEPTED"),
    OppLeadFee("TEST_SETTINGS_OL_FEE"),
    Onboarding("TEST_SETTINGS_ONBOARDING"),
    SkipOnboarding("TEST_SETTINGS_SKIP_ONBOARDING"),
    /**
     * Uses the TEST_OVERRIDE_ prefix.
     */
    LeadStatusOverhaul("TEST_OVERRIDE_LEAD_STATUS_OVERHAUL"),
    Profile("TEST_SETTINGS_PROFILE"),
    GuidedSuccessCallReminder("TEST_SETTINGS_GUIDED_SUCCESS_CALL_REMINDER"),
    /**
     * The key ends in _NOTIFICATION, which the constant name leaves out.
     */
    AppointmentReminder("TEST_SETTINGS_APPOINTMENT_REMINDER_NOTIFICATION"),
    ShimmerLoading("TEST_SETTINGS_SHIMMER_LOADING"),
    /**
     * Another singular TEST_SETTING_ prefix.
     */
    QuickMessage("TEST_SETTING_QUICK_MESSAGE"),
    /**
     * One of two keys that do not start with TEST_.
     */
    MockDataInterceptor("MOCK_DATA_INTERCEPTOR"),
    /**
     * From here to the end, the constants run in alphabetical order by name.
     */
    BlockPayForAll("TEST_SETTINGS_BLOCK_PAY_FOR_ALL"),
    HAPayFraudProtection("TEST_SETTINGS_HA_PAY_FRAUD_PROTECTION"),
    HAPayReminderNotification("TEST_SETTINGS_HA_PAY_REMINDER_NOTIFICATION"),
    HAPaySearchFreeExperience("TEST_SETTINGS_HA_PAY_SEARCH_FREE_EXPERIENCE"),
    HelpPageInterview("TEST_SETTINGS_HELP_PAGE_INTERVIEW"),
    InactivePaymentReminder("TEST_SETTINGS_INACTIVE_PAYMENT_REMINDER"),
    JobEstimateUI("TEST_SETTINGS_JOB_ESTIMATE_UI"),
    MobilePayments("TEST_SETTINGS_MOBILE_PAYMENTS"),
    MobilePaymentsProInitiated("TEST_SETTINGS_MOBILE_PAYMENTS_PRO_INITIATED"),
    OnBoardingTasksCard("TEST_SETTINGS_ONBOARDING_TASKS_CARD"),
    OppLeadBudgetDisclaimer("TEST_SETTINGS_OPP_LEAD_BUDGET_DISCLAIMER"),
    OppLeadDontForceDecision("TEST_SETTINGS_OPP_LEAD_DONT_FORCE_DECISION"),
    OppLeadEngagementPrompt("TEST_SETTINGS_OPP_LEAD_ENGAGEMENT_PROMPT"),
    OppLeadMessaging("TEST_SETTINGS_OPP_LEAD_MESSAGING"),
    PaymentOnboardingReminder("TEST_SETTINGS_PAYMENT_ONBOARDING_REMINDER"),
    PaymentTipsNotification("TEST_SETTINGS_PAYMENT_TIPS_NOTIFICATION"),
    RequestPaymentsReminder("TEST_SETTINGS_REQUEST_PAYMENTS_REMINDER"),
    SpendControl("TEST_SETTINGS_SPEND_CONTROL"),
}
