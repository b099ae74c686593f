package com.norrino.pros.utilities

/**
 * prefsKey holds the stored preference key, so changing a string orphans the values already saved
 * under it.
 */
enum class TestSetting(val prefsKey: String) {

    TasksAndGeos("PRO_TASK_AND_GEO_TEST_OVERRIDE"),
    DisableTwilioMessaging("TEST_SETTING_DISABLE_TWILIO"),
    OppLeadNumberOfProsAccepted("TEST_SETTINGS_OL_NUM_PROS_ACCEPTED"),
    OppLeadFee("TEST_SETTINGS_OL_FEE"),
    Onboarding("TEST_SETTINGS_ONBOARDING"),
    SkipOnboarding("TEST_SETTINGS_SKIP_ONBOARDING"),
    LeadStatusOverhaul("TEST_OVERRIDE_LEAD_STATUS_OVERHAUL"),
    Profile("TEST_SETTINGS_PROFILE"),
    GuidedSuccessCallReminder("TEST_SETTINGS_GUIDED_SUCCESS_CALL_REMINDER"),
    AppointmentReminder("TEST_SETTINGS_APPOINTMENT_REMINDER_NOTIFICATION"),
    ShimmerLoading("TEST_SETTINGS_SHIMMER_LOADING"),
    QuickMessage("TEST_SETTING_QUICK_MESSAGE"),
    MockDataInterceptor("MOCK_DATA_INTERCEPTOR"),
}
