/*
 * Lists feature-flag keys, with each constant carrying its exact flag name string in testName. A
 * testName can be passed as the featureFlag argument of SplitManager.getTreatment or
 * getTreatmentValue.
 */
package com.norrino.sharedcomponents.split

/**
 * testName, not the constant name, is the key string. Renaming a constant leaves its key
 * unchanged, while editing testName points at a different flag.
 */
enum class SplitTest(val testName: String) {
    A_A_TEST("pro_ads_android_randomized_spid_aa_test"),
    ADS_FORCE_UPDATE("pro_ads_android_force_update"),
    ADS_TERM_AND_CONDITIONS("pro_ads_android_terms_and_conditions"),
    GOOGLE_REVIEWS("pro_leads_import_google_reviews"),
    ADS_AUTOMATED_MESSAGES_CUSTOMIZATION("pro_ads_automatedmessages_customization_android"),
    CONNECTED_NUMBERS("pro_ads_connected_numbers"),
    LEAD_CALL_TRACKING_V2("pro_ads_leadcalltrackingv2"),
    LEADS_APP_RATING("pro_leads_app_rating"),
    LEADS_ONBOARDING_REVIEW_REDESIGN("pro_leads_onboarding_review_redesign"),
    LEADS_CREDIT_REQUEST_TASK_INFORMATION_TEST("pro_leads_creditRequestTaskInformationTest"),
    LEADS_APP_UPDATE("pro_leads_force_update"),
    /**
     * ADS_APP_UPDATE's key differs from ADS_FORCE_UPDATE's by the android segment, so the two
     * constants address separate flags.
     */
    ADS_APP_UPDATE("pro_ads_force_update"),
    MAINTENANCE_MODE("pro_leads_app_maintenanceModeEnabled"),
    LEADS_APP_STORE_FEEDBACK("pro_leads_appStoreFeedback"),
    ADS_APP_STORE_FEEDBACK("pro_ads_appStoreFeedback"),
    PRO_LEADS_USER_MIGRATION_PHASE_1("pro_leads_userMigrationPhase_1"),
    PRO_LEADS_USER_MIGRATION_PHASE_3_4("pro_leads_userMigrationPhase_3_4"),
    PRO_ADS_HCC("pro_ads_hcc"),
    PRO_LEADS_MOBILE_KMP_TEST("pro_leads_mobile_kmp_test"),
    LEAD_QUALITY_SURVEY("pro_leads_lead_quality_survey"),
    PRO_ADS_APP_TRANSITION_BANNER("pro_ads_app_transition_banner"),
    PRO_ADS_SIGN_LINK_REDIRECT("pro_ads_sign_link_redirect"),
    LEADS_DETAILS_AUTO_STATUS_BANNER("pro_leads_app_autoStatusBanner"),
    PRO_LEADS_APP_OPPORTUNITIESONHOMETAB("pro_leads_app_opportunitiesOnHomeTab"),
    PRO_LEADS_OPPORTUNITY_REDACT_HOMEOWNER_PII("pro_leads_opportunity_redact_homeowner_pii"),
    PRO_LEADS_SUBSCRIPTION_FAKE_DOOR_TEST("pro_leads_subscription_fake_door_test"),
    PRO_LEADS_LEAD_DETAILS_REDESIGN("pro_leads_lead_details_redesign"),
    /**
     * This key does not follow the pattern of the constant's name, so it cannot be derived from
     * that name.
     */
    PRO_LEADS_OL_LEAD_PRESENTATION("pro_OLLeadFeePresentation"),
    PRO_LEADS_ENABLE_SUBSCRIPTION_PRO_TYPE_FOR_OL_LEADS("pro_leads_enable_subscription_pro_type_for_opportunity_leads"),
    PRO_LEADS_SELF_SERVICE("pro_leads_self_service"),
    EMAIL_TEMPLATES_TO_MESSAGE_THREAD("pro_leads_email_templates_to_message_thread"),
    PRO_LEADS_REACT_NATIVE("pro_leads_react_native")
}
