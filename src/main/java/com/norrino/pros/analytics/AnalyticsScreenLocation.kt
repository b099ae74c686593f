package com.norrino.pros.analytics

/**
 * Screen locations used as the screen names of analytics events.
 */
enum class AnalyticsScreenLocation(val description: String) {
    /**
     * Menu - Home
     */
    HOME("home"),

    /**
     *  Bottom Navigation Bar Tabs
     */
    TAB("tab"),


    /**
     *  Bottom Navigation Bar
     */
    TAB_BAR("Tab bar"),

    /**
     * Menu - Account
     */
    ACCOUNT("account"),

    /**
     * Menu - Account - My account credentials
     */
    ACCOUNT_CREDENTIALS("account credentials"),

    /**
     * Home - Push Notification Banner
     */
    PUSH_NOTIFICATION_BANNER("push notification banner"),

    /**
     * Login
     */
    LOGIN("log in"),

    /**
     * Login (with no password)
     */
    LOGIN_V2("log in v2"),

    /**
     * Login - recover your account
     */
    RECOVER_YOUR_ACCOUNT("recover your account"),

    /**
     * Splash - Request Credit
     */
    REQUEST_CREDIT("request credit"),

    /**
     * Menu - Requests Feature
     */
    REQUEST_FEATURE("request feature"),

    /**
     * Menu - Services offered
     */
    SERVICES_OFFERED("servicesoffered"),

    /**
     * Menu - Services offered - Service locations
     */
    SERVICE_LOCATIONS("service locations"),

    /**
     * Not the same entry as SERVICE_LOCATIONS: the names differ by one letter and this description
     * uses underscores where most entries use spaces.
     */
    SERVICE_LOCATION("view_service_locations"),

    /**
     * Splash View
     */
    SPLASH("splash page"),

    /**
     * Menu - Notifications
     */
    PUSH_NOTIFICATION("notifications"),

    /**
     * Lead Details - branded hire requests
     */
    OPPORTUNITY_LEAD_DETAILS("ol details"),

    /**
     * Home(Opportunities) - Lead Details - branded hire requests
     */
    HOME_OPPORTUNITY_LEAD_DETAILS("opportunity on homepage"),

    /**
     * Opportunities  - branded hire requests
     */
    OPPORTUNITY_LEAD_ACCEPTED("opportunity lead accepted"),

    /**
     * Reviews List
     */
    REVIEWS("reviews"),

    /**
     * Max review request
     */
    MAX_REVIEW_REQUEST("max review request"),

    /**
     * Reviews List - Add Review
     */
    REQUEST_REVIEWS("request reviews"),

    /**
     * Reviews Request - Review request sent
     */
    REVIEW_REQUEST_SENT("review request sent"),

    /**
     * Account - Reviews
     */
    ACCOUNT_REVIEWS("account reviews"),

    /**
     * Account Tab | Reviews List - Review Details
     */
    REVIEW_DETAILS("review details"),

    /**
     * Reviews - Add Review Comment Dialog
     */
    ADD_REVIEW_COMMENT("add review comment"),

    /**
     * Review Details - Request Review Modal
     */
    REQUEST_REVIEW_MODAL("request review modal"),

    /**
     * Review Details - Review Request Sent Modal
     */
    REVIEW_REQUEST_SENT_MODAL("review request sent modal"),

    /**
     * Lead Details - Menu
     */
    LEAD_DETAILS_MENU("lead details menu"),

    /**
     * Lead Details - Error Dialog
     */
    LEAD_DETAILS_ERROR_DIALOG("lead details error dialog"),

    /**
     * Lead Details Error Dialog  - Network Error
     */
    LEAD_DETAILS_ERROR_DIALOG_NETWORK_ERROR("lead details network error"),

    /**
     * Lead Details Error Dialog  - http error thrown by backend services
     */
    LEAD_DETAILS_ERROR_DIALOG_HTTP_ERROR("lead details http error"),

    /**
     * Menu - Leads
     */
    LEADS("leads"),

    /**
     * Lead Details
     */
    LEADS_DETAILS("lead details"),

    /**
     * Lead Details - Auto status dismissal
     */
    LEADS_DETAILS_AUTO_STATUS_DISMISSAL("autostatusdismissal"),

    /**
     * Leads Message Dialog
     */
    LEAD_DETAILS_ENCOURAGE_OUTREACH_QUICK_REPLY("get more project details"),
    /**
     * Lead Details - Insight
     */
    LEAD_DETAILS_INSIGHT("lead details insight"),

    /**
     * Leads - Dialog - Filter
     */
    LEADS_FILTER("leads filter"),

    /**
     * Leads - Dialog - Sort
     */
    LEADS_SORT("leads sort"),

    /**
     * Leads - Dialog - Sort or filter - Cancel
     */
    LEADS_SORT_OR_FILTER_CANCEL("cancel"),

    /**
     * Menu - Leads - Enabled - Contact
     */
    LEADS_CONTACT_NOW("contact now"),

    /**
     * Menu - Pause leads - Help
     */
    HELP("help"),

    /**
     * Menu - Help - Get billing help
     */
    GET_BILLING_HELP("get billing help"),

    /**
     * Menu - Pause leads
     */
    PAUSE_LEADS("pause leads"),
    /**
     * These two descriptions keep sentence case. Each description becomes part of an event name,
     * so changing its text or casing starts a new name in reports.
     */
    PAUSE_YOUR_LEADS("Pause your leads"),
    ONLY_RECEIVE_LEADS_DURING_BUSINESS_HOURS("Only receive leads during business hours"),

    /**
     * Menu - Report Bug
     */
    REPORT_BUG("report bug"),

    /**
     *  Profile > membership level
     */
    ADJUST_MEMBERSHIP("adjust membership"),

    /**
     * Menu - Help - Pro Help Center
     */
    PRO_HELP_CENTER("pro help center"),

    /**
     * Menu - Profile
     */
    PROFILE("profile"),

    /**
     * Menu - Profile - Description
     */
    PROFILE_DESCRIPTION("description"),

    /**
     * Profile - Description
     */
    BUSINESS_DESCRIPTION("Business description"),

    /**
     * Profile - Areas
     */
    PROFILE_AREAS("areas of expertise"),

    /**
     * Profile - Areas - Detail
     */
    AREAS_OF_EXPERTISE_DETAIL("Area of expertise detail"),

    /**
     * Menu - Profile - Areas Of Expertise
     */
    PROFILE_AREAS_OF_EXPERTISE("areas of expertise"),

    /**
     * Menu - Profile - Health And Safety
     */
    PROFILE_HEALTH_AND_SAFETY("health and safety"),
    /**
     * Sentence case, unlike PROFILE_BUSINESS_HOURS ("business hours") further down.
     */
    SAVE_BUSINESS_HOURS("Save business hours"),

    /**
     * Profile - Highlights
     */
    BUSINESS_HIGHLIGHTS("Business highlights"),

    /**
     * Menu - Profile - Business hours
     */
    PROFILE_BUSINESS_HOURS("business hours"),

    /**
     * Menu - Profile - business hours - 24/7 wizard
     */
    PROFILE_BUSINESS_HOURS_24_7_WIZARD("profile business hours 24/7 wizard"),
    /**
     * The wizard steps share the prefix "profile business hours wizard". This one puts "24/7"
     * after "wizard", while PROFILE_BUSINESS_HOURS_24_7_WIZARD puts it before.
     */
    PROFILE_BUSINESS_HOURS_24_7_WIZARD_CONFIRMED("profile business hours wizard 24/7 confirmed"),
    PROFILE_BUSINESS_HOURS_WIZARD_WHICH_DAYS("profile business hours wizard which days"),
    PROFILE_BUSINESS_HOURS_WIZARD_SAME_VS_VARIABLE_HOURS("profile business hours wizard same vs. variable hours"),
    PROFILE_BUSINESS_HOURS_WIZARD_SAME_HOURS("profile business hours wizard same hours"),
    PROFILE_BUSINESS_HOURS_WIZARD_VARIABLE_HOURS("profile business hours wizard variable hours"),
    PROFILE_BUSINESS_HOURS_WIZARD_HOURS_CONFIRMED("profile business hours wizard hours confirmed"),
    /**
     * The two single-day entries say "business hour" (singular), so a filter on the prefix
     * "profile business hours" does not match them.
     */
    PROFILE_BUSINESS_HOURS_EDIT_SINGLE_DAY("profile business hour single day"),
    PROFILE_BUSINESS_HOURS_EDIT_SINGLE_DAY_SAVE_CHANGES("profile business hour single day save changes"),

    /**
     * Lead Details
     */
    LEAD_DETAILS("lead details"),

    /**
     * Lead Details - Take Action
     */
    LEADS_DETAILS_NEXT_STEPS("next steps"),

    /**
     * Lead Details - Take Action - Reschedule
     */
    LEADS_DETAILS_RESCHEDULE_APPOINTMENT("reschedule appointment"),

    /**
     * Lead Details - Reschedule modal
     */
    LEADS_DETAILS_UPDATE_APPOINTMENT("update appointment time"),

    /**
     * Lead Details - Compose new email
     */
    LEADS_DETAILS_COMPOSE_NEW_EMAIL("compose a new email"),

    /**
     * Lead Details - Reschedule modal
     */
    LEADS_DETAILS_APPOINTMENT_PROPOSE_CALENDER("reschedule appointment propose new times calendar"),

    /**
     * Lead Details - Reschedule modal
     */
    LEADS_DETAILS_APPOINTMENT_PROPOSE_TIME_SELECTOR("reschedule appointment propose new times times selector"),

    /**
     * Lead Details - Take Action - Email
     */
    EMAIL("email"),

    /**
     * Lead Details - Take Action - Note
     */
    NOTES("notes"),

    /**
     * Profile - Areas - Detail - Areas Served
     */
    NEARBY_SERVICE_LOCATIONS("nearby service locations"),

    /**
     * Menu - Credentials
     */
    CREDENTIALS("credentials"),

    /**
     * Menu - Credentials - Insurance
     */
    ADD_INSURANCE("add insurance"),

    /**
     * Menu - Credentials - License
     */
    ADD_LICENSE("add license"),

    /**
     * Profile Websites
     */
    WEBSITES("websites"),

    /**
     * Calendar Sync
     */
    CALENDAR("calendar"),

    /**
     * Calendar Sync - settings
     */
    SYNC_SETTINGS("sync settings"),

    /**
     * Menu - Sync your Calendar
     */
    SYNC_SCHEDULE("sync your schedule"),

    /**
     * Menu - Help - Sync Calendar Help
     */
    CALENDAR_HELP("calendar help"),

    /**
     * Menu - Help - Google Calendar Help
     */
    GOOGLE_CALENDAR_HELP("google calendar help"),

    /**
     * Menu - Help - Apple iCloud Help
     */
    APPLE_CALENDAR_HELP("apple icloud help"),

    /**
     * Menu - Help - Outlook Calendar Help
     */
    OUTLOOK_CALENDAR_HELP("outlook help"),

    /**
     * Menu - Help - Office 365 Calendar Help
     */
    OFFICE_365_CALENDAR_HELP("office365 help"),

    /**
     * Menu - Help - mHelpDesk Help
     */
    M_HELP_DESK_CALENDAR_HELP("mhelpdesk help"),

    /**
     * Leads Restore
     */
    UNPAUSE_LEADS("unpause leads"),

    /**
     * Product Tour
     */
    PRODUCT_TOUR_WELCOME("product tour welcome"),
    /**
     * Product tour steps, each prefixed "product tour ", in the order their names suggest. Enum
     * order has no effect on the strings.
     */
    PRODUCT_TOUR_CONTACT_INFO("product tour contact info"),
    PRODUCT_TOUR_LEADS_OVERVIEW("product tour leads overview"),
    PRODUCT_TOUR_OPPORTUNITIES_OVERVIEW("product tour opportunities overview"),
    PRODUCT_TOUR_COLLECT_REVIEWS("product tour collect reviews"),
    PRODUCT_TOUR_YOURE_READY_TO_START_RECEIVING_LEADS("product tour youre ready to start receiving leads"),


    /**
     * Menu - About This App
     */
    ACCOUNT_ABOUT_THIS_APP("about this app"),

    /**
     * Menu - Terms and Conditions
     */
    TERMS_AND_CONDITION("terms and conditions"),

    /**
     * Menu - Privacy
     */
    ABOUT_THIS_APP_PRIVACY("privacy policy"),

    /**
     * Staff Services offered and Services Provided -> Edit Individual Category
     */
    SERVICES_OFFERED_EDIT_CATEGORY("services offered edit category"),

    /**
     * Menu - Service Offered - Edit City
     */
    SERVICES_OFFERED_EDIT_CITY("edit city"),

    /**
     * Menu - Opportunities
     */
    OPPORTUNITIES("opportunities"),

    /**
     * Opportunities - Empty Modal
     */
    OPPORTUNITIES_EMPTY_MODAL("opportunities learn more modal"),

    /**
     * Opportunities
     */
    IC_OPPORTUNITY_LEAD("ic opportunity lead"),

    /**
     * Opportunities - About opportunities
     */
    OPPORTUNITIES_ABOUT("about opportunities"),

    /**
     * Back from opp lead details when the lead is opportunity branded hire requests
     */
    OPP_LEAD_DETAILS("opportunity lead details"),

    /**
     * Opportunities - About opportunities - Introducing jobs
     */
    OPPORTUNITIES_INTRODUCING_JOBS("introducing job opportunities"),

    /**
     * Opportunities - Lead declined
     */
    OPPORTUNITIES_LEAD_DECLINED(" opportunity declined"),

    /**
     * Lead Details - Ib Reschedule modal
     */
    IB_RESCHEDULE_UPDATE_TIME("ib reschedule update time"),

    /**
     * Lead Details - IB Propose New Times Selector modal
     */
    IB_RESCHEDULE_PROPOSE_TIME("ib reschedule propose time"),

    /**
     * Lead Details - IB Propose New Times Calendar modal
     */
    IB_RESCHEDULE_PROPOSE_DATE("ib reschedule propose date"),

    /**
     * Lead Details - IB Review Check proposed times modal
     */
    IB_RESCHEDULE_REVIEW("ib reschedule review proposed times"),

    /**
     * Lead Details - Take Action - IB Reschedule BottomSheet
     */
    IB_RESCHEDULE_FORK("ib reschedule fork"),

    /**
     * Lead Details - IB Reschedule Sent View
     */
    IB_RESCHEDULE_SENT("ib reschedule sent"),


    /**
     * Menu - Inbox
     */
    INBOX("Messages"),

    /**
     * Menu - Inbox > Message Thread
     */
    MESSAGE_THREAD("Message Thread"),

    /**
     * Menu - Inbox > Conversations
     */
    CONVERSATION("Conversation"),

    /**
     * Quick Message sheet
     */
    QUICK_MESSAGE("quick message sheet"),

    /**
     * Quick Message sheet
     */
    QUICK_MESSAGE_PERMISSIONS("Phone state permissions"),


    /**
     * Quick Message sheet
     */
    CANNED_MESSAGES_SCENARIO_1("TM Scenario 1"),

    /**
     * Quick Message sheet
     */
    CANNED_MESSAGES_SCENARIO_2("TM Scenario 2"),

    //Canned Message templates text
    /**
     * Quick Message sheet- CannedMessagesTemplates
     */
    TEMPLATE_MESSAGE_CANT_REACH("can't reach"),

    /**
     * Quick Message sheet- CannedMessages Templates
     */
    TEMPLATE_MESSAGE_HIRING_DECISION("hiring decision"),

    /**
     * Quick Message sheet- CannedMessages Templates
     */
    TEMPLATE_MESSAGE_THANKS("thanks for consideration"),

    /**
     * Quick Message sheet- CannedMessages Templates
     */
    TEMPLATE_MESSAGE_RUNNING_LATE("running late"),

    /**
     * Quick Message sheet- CannedMessages Templates
     */
    TEMPLATE_MESSAGE_UNKNOWN("unknown"),
    /**
     * View Lead Details
     */
    LEAD_PIPELINE_MESSAGE_PREVIEW_VIEW_LEAD_DETAILS("Pipeline Message Preview: View Lead Details"),
    /**
     * This description contains its own ": ". Joined as "screen: description", it gives an event
     * name with two colons, so splitting on the first ": " does not recover the description.
     */
    LEAD_PIPELINE_MESSAGE_PREVIEW_CLOSE("pipeline message preview: close"),
    PROFILE_CREDENTIALS_ADD_INSURANCE("Profile Credentials Add Insurance"),

    /**
     * Generic button labels not tied to one screen. "Close" here is a different string from the
     * lowercase "close" used by the Google review entries.
     */
    SAVE("Save"),

    CALL("Call"),

    NOT_NOW("Not Now"),

    CLOSE("Close"),
    PROFILE_CREDENTIALS_ADD_LICENSE("Profile Credentials Add License"),

    /**
     * Lowercase, unlike the sentence-case entries around it.
     */
    OPEN_REVIEW_REQUEST_ERROR_DIALOG("open review request error dialog"),
    /**
     * "monthly budget" and BUDGET's "Budget" are separate strings, and so separate names.
     */
    MONTHLY_BUDGET("monthly budget"),
    BUDGET("Budget"),

    // Connected Numbers
    CONNECTED_NUMBERS("connected numbers"),

    // Connected Numbers
    MANAGE_CONNECTED_NUMBER("manage connected number"),

    // LEAD FLOW MANAGEMENT

    LEAD_FLOW_MANAGEMENT("lead flow management"),
    /**
     * Sentence case, unlike LEAD_FLOW_MANAGEMENT above it.
     */
    MANAGE_LEAD_VOLUME("Manage lead volume"),
    /**
     * These lead-flow descriptions describe a user action rather than a screen.
     */
    LEAD_FLOW_MANAGEMENT_SURVEY_NUDGE_CLOSE_TAPPED("user dismisses lead volume nudge"),
    LEAD_FLOW_MANAGEMENT_SURVEY_NUDGE_TAPPED("user clicks lead volume nudge"),
    LET_US_KNOW_LEAD_VOLUME_FEEDBACK_TAPPED("Let us know lead volume feedback tapped"),
    LEAD_FLOW_MANAGEMENT_MONTHLY_BUDGET_NUDGE("reached monthly budget - want more leads nudge"),
    LEAD_FLOW_MANAGEMENT_COVERAGE_AREA_NUDGE("expand coverage area to get more leads nudge"),
    BUSINESS_LIST("business list"),
    /**
     * DELETE_ACCOUNT_SUCCESS's text extends this one with " success", so a prefix match on this
     * text also matches that one.
     */
    DELETE_ACCOUNT_CREDENTIALS("delete account credentials"),
    DELETE_ACCOUNT_SUCCESS("delete account credentials success"),

    //Menu - Credit Request
    CREDIT_REQUEST("credit request guidelines"),

    // Splash - Credit Request - Error Screen
    CREDIT_REQUEST_ERROR_SCREEN("credit request error screen"),

    //Credit Request - Reason Select
    CREDIT_REQUEST_REASON_SELECTION("credit request reason selection"),

    //Credit Request - Submission Result
    CREDIT_REQUEST_SUBMISSION_RESULT("credit request submission result"),

    /**
     * Splash - Menu - Push Notification Activity
     */
    PUSH_NOTIFICATION_RECEIVED("push notification activity"),

    /**
     * AutomatedMessage onboarding modal
     */
    AUTOMATED_MESSAGE_ONBOARDING_MODAL("automated message onboarding modal"),

    /**
     * AutomatedMessage template chooser
     */
    AUTOMATED_MESSAGE_TEMPLATE_CHOOSER("automated message template chooser"),
    /**
     * AutomatedMessage
     */
    CHANGE_YOUR_TEMPLATE_CTA_TAPPED("Change your template CTA tapped"),
    /**
     * Pairs with CHANGE_YOUR_TEMPLATE_CTA_TAPPED. Both are tap actions rather than screens.
     */
    WRITE_YOUR_MESSAGE_CTA_TAPPED("Write your message CTA tapped"),

    /**
     * AutomatedMessage
     */
    AUTOMATED_MESSAGE("automated message"),
    /**
     * Shares the "Messages - " prefix with MESSAGES_INBOX. AUTOMATED_MESSAGE and
     * ACCOUNT_AUTOMATED_MESSAGE both send "automated message".
     */
    MESSAGES_AUTOMATION("Messages - automations"),

    /**
     * automations - change your template screen
     */
    AUTOMATIONS_CHANGE_YOUR_TEMPLATE("Automations - change your template"),

    /**
     *Automated Message sheet
     */
    AUTOMATED_MESSAGE_CUSTOM_MESSAGE_SHEET("custom message sheet"),

    /**
     * Automated Message edit screen
     */
    AUTOMATIONS_WRITE_YOUR_MESSAGE("Automations - write your message"),

    /**
     * automations - preview your message screen
     */
    AUTOMATIONS_PREVIEW_YOUR_MESSAGE("Automations - preview your message"),

    /**
     * Tap actions in sentence case, like the other "... tapped" entries.
     */
    INBOX_TAPPED("Inbox tapped"),

    AUTOMATIONS_TAPPED("Automations tapped"),

    PREVIEW_YOUR_MESSAGE_CTA_TAPPED("Preview your message CTA tapped"),
    /**
     * Shares the "Messages - " prefix with MESSAGES_AUTOMATION.
     */
    MESSAGES_INBOX("Messages - inbox"),

    /**
     * The card entry and its tapped variant differ only by the " tapped" suffix.
     */
    RESPONSE_TIME_CARD_V2("response time card v2"),
    RESPONSE_TIME_CARD_V2_TAPPED("response time card v2 tapped"),

    /**
     * The recommendation taps put "v2" just before "tapped", not directly after "card".
     */
    RESPONSE_TIME_CARD_V2_REPLY_TO_LEADS_TAPPED("response time card reply to leads recommendation v2 tapped"),

    RESPONSE_TIME_CARD_V2_NOTIFICATION_TAPPED("response time card turn on push recommendation v2 tapped"),

    /**
     * Uppercase "V", unlike the lowercase "v1"/"v2" in the card and survey entries.
     */
    RESPONSE_TIME_DETAILS_V1("response time V1"),

    RESPONSE_TIME_DETAILS_V2("response time V2"),

    RESPONSE_TIME_DETAILS_NOTIFICATION_RECOMMENDATION_TAPPED("response time notifications recommendation tapped"),

    RESPONSE_TIME_DETAILS_LEADS_RECOMMENDATION_TAPPED("response time respond to leads recommendation tapped"),

    RESPONSE_TIME_DETAILS_INTERCOM_TAPPED("response time intercom link tapped"),

    /**
     * These descriptions carry no response-time wording.
     */
    RESPONSE_TIME_DETAILS_FEEDBACK_TAPPED("feedback button tapped"),

    /**
     * Same text as RESPONSE_TIME_SURVEY_CLOSE. Anything keyed on the description alone treats the
     * two as one.
     */
    RESPONSE_TIME_DETAILS_CLOSE("close button tapped"),

    /**
     * Survey screens, one per details version.
     */
    RESPONSE_TIME_V1_SURVEY("response time v1 survey"),

    RESPONSE_TIME_V2_SURVEY("response time v2 survey"),

    /**
     * Carries no survey wording, so it reads the same as any other submit tap.
     */
    RESPONSE_TIME_SURVEY_SUBMIT_BUTTON("submit button tapped"),

    /**
     * Same text as RESPONSE_TIME_DETAILS_CLOSE.
     */
    RESPONSE_TIME_SURVEY_CLOSE("close button tapped"),


    // Import google reviews
    IMPORT_GOOGLE_REVIEWS("import google reviews"),

    // Remove google reviews
    REMOVE_GOOGLE_REVIEWS("remove google reviews"),

    // select google businesses screen
    SELECT_GOOGLE_BUSINESSES("select google businesses"),

    // select google businesses error
    SELECT_GOOGLE_BUSINESSES_ERROR("select google businesses error"),

    /**
     * Shown when the account has no connected business profile.
     */
    SELECT_GOOGLE_BUSINESSES_NO_ACCOUNTS("select google businesses no connected business profile"),

    // select google error == no reviews
    SELECT_GOOGLE_BUSINESSES_NO_REVIEWS("select google businesses no reviews"),

    // select google businesses close
    SELECT_GOOGLE_BUSINESSES_CLOSE("close"),

    // select google businesses reload
    SELECT_GOOGLE_BUSINESSES_RELOAD("reload"),

    // select google businesses select
    SELECT_GOOGLE_BUSINESSES_SELECT("select"),

    // add google reviews
    ADD_GOOGLE_REVIEWS("add google reviews"),

    // add google reviews error
    ADD_GOOGLE_REVIEWS_ERROR("add google reviews error"),

    // add google reviews close
    ADD_GOOGLE_REVIEWS_CLOSE("close"),

    // add google reviews reload
    ADD_GOOGLE_REVIEWS_RELOAD("reload"),

    // add google reviews
    ADD_GOOGLE_REVIEWS_ADD_REVIEWS("add reviews"),

    // success add google reviews screen
    SUCCESS_ADD_GOOGLE_REVIEWS("success import google reviews"),

    // success add google reviews close
    SUCCESS_ADD_GOOGLE_REVIEWS_CLOSE("close"),

    // success
    SUCCESS_ADD_GOOGLE_REVIEWS_VIEW_IN_PROFILE("view in profile"),

    /**
     * Account - Automated Message
     */
    ACCOUNT_AUTOMATED_MESSAGE("automated message"),

    // onboarding start
    ONBOARDING("Onboarding"),

    // onboarding google business Profile Selection
    ONBOARDING_GOOGLE_BUSINESS_PROFILE_SELECTION("Onboarding Google Business Profile Selection"),

    // onboarding Add Reviews Screen
    ONBOARDING_ADD_REVIEWS_SCREEN("Onboarding Add Reviews Screen"),

    // Contact Us
    CONTACT_US("Contact Us"),

    /**
     * Password Creation
     */
    //Login - FindYourAccount Screen
    FIND_YOUR_ACCOUNT("find your account"),

    //Login - Welcome message screen
    WELCOME_TO_HA_PASSWORD_CREATION("welcome to ha: password creation"),


    /**
     * Title case, unlike the other opportunity entries.
     */
    OPPORTUNITY_LEAD_FAKE_DOOR("Opportunity Lead Fake Door"),


    //////Credit request details Screen
    CREDIT_REQUEST_DETAILS("Credit request details"),

    //////Credit request under review Screen
    CREDIT_REQUEST_UNDER_REVIEW("Credit request under review"),

    //////Credit request Approved Screen
    CREDIT_REQUEST_APPROVED("Credit request Approved"),

    CREDIT_REQUEST_WARNING_THRESHOLD_CONFIRMED("Credit request warning threshold confirmed"),

    ACCOUNT_INFORMATION("account information"),
    MONTHLY_LEADS_BUDGET_ACCOUNT_INFORMATION("monthly leads budget account information"),
    SELECT_CUSTOMER("select customer"),
    OPPORTUNITY_LEAD_ACCEPT_DIALOG("opportunity lead accept dialog"),
    ANGI_PAY("pay"),
    BANK_ACCOUNT_FORM("bank account form"),
    BUSINESS_ORGANIZATION_FORM("business organization form"),
    HA_PAY_REQUEST_FORM("pay request form"),
    PFA_REQUEST_PAYMENTS("pay for all request payments"),
    REQUEST_PAYMENTS("request payments"),
    CONFIRM_PAYMENT_REQUEST("confirm payment request"),
    SIGN_UP_CAROUSEL("sign up carousel"),
    SIGNUP("sign up"),
    ABOUT_THIS_END_USER_LICENSE("end user license agreement"),
    ABOUT_THIS_TERMS_AND_CONDITION("terms and conditions"),
    BILLING_INFORMATION("billing information"),
    BILLING_INFORMATION_CURRENT_ACTIVITY("billing current activity"),
    BILLING_INFORMATION_PAYMENT_HISTORY("billing payment history"),
    BILLING_INFORMATION_STATEMENT_DETAIL("billing statement detail"),
    ONBOARDING_DISPLAYED("onboarding displayed"),
    OPPORTUNITY_TAB_CUSTOMER_INFO("customer info"),
    OPPORTUNITIES_OL_DETAILS("opportunities ol details"),
    PAYMENT_REQUEST_SUCCESS("payment request success"),
    REQUEST_PAYMENTS_SCREEN("request payments screen"),
    SIGN_UP_CAROUSEL_SCREEN_ONE("sign up carousel screen one"),
    SIGN_UP_CAROUSEL_SCREEN_TWO("sign up carousel screen two"),
    SIGN_UP_CAROUSEL_SCREEN_THREE("sign up carousel screen three")
}
