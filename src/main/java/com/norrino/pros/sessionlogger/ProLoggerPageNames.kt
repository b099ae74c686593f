/*
 * Defines one object whose members are compile-time string constants, each pairing an uppercase
 * identifier with a readable label such as "Lead Pipeline Filter" or "Help: Report Bug". It holds
 * no state and no behavior: callers refer to a member by name and get the literal text. Related
 * labels sit together and often share a leading phrase, and some use a colon to mark a sub-screen
 * under a parent label, so the text itself can be grouped by prefix. Because the values are const,
 * the compiler copies them into each class that uses them, so an edit reaches only code rebuilt
 * against this object.
 */
package com.norrino.pros.sessionlogger

/**
 * With only const members there is nothing to initialize. Renaming an identifier breaks
 * compilation at each use, while changing a value still compiles and only alters the text that
 * callers receive.
 */
object ProLoggerPageNames {
    /**
     * Each of the next three values starts with this exact string followed by a colon, so a prefix
     * match on "SP App Message Thread" selects all four; this identifier lacks the APP its
     * siblings carry.
     */
    const val SP_MESSAGE_THREAD = "SP App Message Thread"
    const val SP_APP_MESSAGE_THREAD_FOLLOWUP_CANNED_DISPLAYED = "SP App Message Thread: Follow-up Canned Displayed"
    const val SP_APP_MESSAGE_THREAD_INTRODUCE_YOURSELF_CANNED_DISPLAYED = "SP App Message Thread: Introduce Yourself Canned Displayed"
    const val SP_APP_MESSAGE_THREAD_RESPONSE_CANNED_DISPLAYED = "SP App Message Thread: Response Canned Displayed"
    /**
     * A prefix match on "Lead Pipeline" catches the filter and sort labels but not the tour or
     * message preview labels, whose values begin with "Pipeline".
     */
    const val LEAD_PIPELINE = "Lead Pipeline"
    const val LEAD_PIPELINE_FILTER = "Lead Pipeline Filter"
    const val LEAD_PIPELINE_SORT = "Lead Pipeline Sort"
    const val LEAD_PIPELINE_TOUR_MEET_ICONS = "Pipeline Tour Meet Icons"
    /**
     * The LEAD_DETAILS values follow "Lead Details" with a space, while two payment labels further
     * down use "Lead Details:"; a prefix match on "Lead Details" returns both kinds.
     */
    const val LEAD_DETAILS = "Lead Details"
    const val LEAD_DETAILS_MORE = "Lead Details More"
    const val LEAD_DETAILS_STATUS = "Lead Details Status"
    /**
     * The value reads "Statusing", which still begins with "Status", so a prefix match on "Lead
     * Details Status" includes this dialog too.
     */
    const val LEAD_DETAILS_STATUS_WON_DIALOG = "Lead Details Statusing Won Dialog"
    const val REVIEW_COMMENT = "Review Comment"
    /**
     * PAUSE_LEADS_* values begin "Pause Leads", but the two alerts below begin "Lead Pause -" and
     * HELP_PAUSE_LEADS is "Help: Pause Leads", so no single prefix covers every pause label.
     */
    const val PAUSE_LEADS_REASON = "Pause Leads Reason"
    const val PAUSE_LEADS_DURATION = "Pause Leads Duration"
    const val AFFIRM_FINANCING_CALLOUT_PIPELINE_CARD = "Affirm Financing Callout Pipeline Card"
    const val PAUSE_LEADS_CUSTOM_RANGE = "Pause Leads Custom Range"
    /**
     * The words run "Upload Photo" here but "Photo Upload" in the completion label below, so a
     * search for "Profile Photo" finds only the latter.
     */
    const val PROFILE_PHOTO_WIZARD = "Profile Upload Photo"
    const val PROFILE_PHOTO_WIZARD_COMPLETE = "Profile Photo Upload Complete"
    /**
     * The four view and add labels below all start with this value, so a prefix match on it
     * collects five labels, though their identifiers drop CREDENTIALS.
     */
    const val PROFILE_CREDENTIALS = "Profile Credentials"
    const val PROFILE_VIEW_LICENSE = "Profile Credentials View License"
    const val PROFILE_ADD_LICENSE = "Profile Credentials Add License"
    const val PROFILE_VIEW_INSURANCE = "Profile Credentials View Insurance"
    const val PROFILE_ADD_INSURANCE = "Profile Credentials Add Insurance"
    const val PROFILE_WEB_SITES = "Profile Websites"
    /**
     * The value has "Hour" in the singular, so a prefix match on "Profile Business Hours" misses
     * it.
     */
    const val PROFILE_BUSINESS_HOURS_EDIT_SINGLE_DAY = "Profile Business Hour Single Day"
    const val LEAD_PAUSE_CALL_CUSTOMER_CARE_ALERT = "Lead Pause - Call Customer Care Alert"
    const val LEAD_PAUSE_CALL_CUSTOMER_CARE_TO_ADJUST_ALERT = "Lead Pause - Call Customer Care to Adjust Alert"
    const val CONFIRM_MOBILE_NUMBER = "Confirm Mobile Number"
    const val APP_SETTINGS = "App Settings"
    const val SUGGESTED_UPDATE_APP_MESSAGE = "Suggested Update App Message"
    const val FORCED_UPDATE_APP_MESSAGE = "Forced Update App Message"
    const val NEW_FEATURE_APP_MESSAGE = "New Feature App Message"
    const val GENERAL_APP_MESSAGE = "General App Message"
    const val PROFILE = "Profile"
    const val PROFILE_DESCRIPTION = "Profile Description"
    const val PPOL = "PPOL"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW = "Pipeline Message Preview"
    const val HOMEPAGE = "Homepage"
    const val SETTINGS = "Settings"
    const val NOTIFICATION_SETTINGS = "Notification Settings"
    const val NOTIFICATION_SETTINGS_MENU = "Notification Settings Menu"
    const val PUSH_NOTIFICATION_SETTINGS = "Push Notification Settings"
    const val IC_OPPORTUNITY_LEAD = "IC Opportunity Lead"
    const val IC_OPPORTUNITY_LEAD_DECLINED = "IC Opportunity Lead Declined"
    const val IC_OPPORTUNITY_LEAD_EXPIRED = "IC Opportunity Lead Expired"
    const val JOB_OPPORTUNITY_LEAD = "Job Opportunity Lead"
    const val JOB_OPPORTUNITY_LEAD_DECLINED = "Job Opportunity Lead Declined"
    /**
     * Unlike the IC and JOB families around it, this value lacks "Opportunity Lead", so grouping
     * on that phrase skips it.
     */
    const val JOB_DECLINED = "Job Declined"
    const val JOB_OPPORTUNITY_LEAD_EXPIRED = "Job Opportunity Lead Expired"
    const val LOGIN_V2 = "Login V2"
    /**
     * The identifier carries V2, but the value "Login Tour" does not begin with "Login V2".
     */
    const val LOGIN_V2_TOUR = "Login Tour"
    /**
     * The four labels below join this value and a step with ": ", so matching on "Find Your
     * Account" selects all five.
     */
    const val FIND_YOUR_ACCOUNT = "Find Your Account"
    const val FIND_YOUR_ACCOUNT_EMAIL = "Find Your Account: Email"
    const val FIND_YOUR_ACCOUNT_MOBILE_NUMBER = "Find Your Account: Mobile Number"
    const val FIND_YOUR_ACCOUNT_CHECK_YOUR_EMAIL = "Find Your Account: Check Your Email"
    const val FIND_YOUR_ACCOUNT_CHECK_YOUR_TEXT_MESSAGES = "Find Your Account: Check Your Text Messages"
    const val JOB_OPPORTUNITY_LEAD_ACCEPTED = "Job Opportunity Lead Accepted"
    /**
     * This value omits the "Lead" its neighbors include, so a match on "Job Opportunity Lead"
     * skips it.
     */
    const val JOB_OPPORTUNITY_LEAD_ALREADY_ACCEPTED = "Job Opportunity Already Accepted"
    const val JOB_OPPORTUNITY_LEAD_PENDING = "Job Opportunity Lead Pending"
    const val JOB_OPPORTUNITY_LEAD_FAQ = "Job Opportunity Lead FAQ"
    /**
     * These three share "Win Jobs Incentive Test: " and so also begin with "Win Jobs", meaning a
     * prefix match on that phrase returns them along with the WIN_JOBS_* labels.
     */
    const val INCENTIVE_TEST_ONE_LEAD = "Win Jobs Incentive Test: 1 Free Lead"
    const val INCENTIVE_TEST_THREE_LEADS = "Win Jobs Incentive Test: 3 Free Leads"
    const val INCENTIVE_TEST_DETERRENT = "Win Jobs Incentive Test: Deterrent"
    const val JOB_CENTER = "Job Center"
    const val JOB_CENTER_FILTER = "Job Center Filter"
    const val JOB_CENTER_SORT = "Job Center Sort"
    /**
     * Unlike its JOB_CENTER neighbors, this value contains no "Job Center" text.
     */
    const val JOB_CENTER_FORCE = "Force Status"
    const val JOB_DETAILS = "Job Details"
    const val JOB_ESTIMATE = "Job Estimate"
    const val JOB_WON = "Job Won"
    const val JOB_LOST = "Job Lost"
    const val JOB_ESTIMATE_CONFIRMATION = "Job Estimate Confirmation"
    const val JOB_SELLING = "Job Selling"
    const val BILLING_STATEMENT = "Billing Statement"
    const val STATEMENT = "Statement"
    const val STATEMENT_DETAILS_FILTER = "Statement Details Filter"
    const val STATEMENT_BILLING_WINDOW = "Statement Billing Window"
    const val SDS_OPPORTUNITY_LEAD = "SDS Opportunity Lead"
    const val SDS_OPPORTUNITY_LEAD_DETAILS = "SDS Opportunity Lead Details"
    const val SDS_OPPORTUNITY_DECLINED = "SDS Opportunity Declined"
    const val SDS_APPT_CONFIRM_OVERLAY = "SDS Appt Confirm Overlay"
    const val SDS_CONFIRMED_APPT = "SDS Confirmed Appt"
    const val SDS_EXPIRED_LEAD = "SDS Expired Lead"
    const val SDS_APP_INTERRUPT = "SDS App Interrupt"
    const val SDS_PUSH_OPENED = "SDS Push Opened"
    /**
     * Every SDS_* value starts with "SDS "; this one adds "Link", which its identifier lacks.
     */
    const val SDS_SMS_OPENED = "SDS SMS Link Opened"
    const val SDS_TOO_SLOW_JOE = "SDS Too Slow Joe"
    /**
     * The values use "OL" while the identifiers use OPP_LEAD, so a search by either spelling finds
     * only one side.
     */
    const val OPP_LEAD_ENGAGEMENT_PROMPT = "OL Engagement Prompt"
    const val OPP_LEAD_ADD_ZIP_PROMPT = "OL Add ZIP Code Prompt"

    /**
     * All ten GUIDED values start with "Guided " and end with " Card"; the identifiers after this
     * one add SUCCESS, which no value contains.
     */
    const val GUIDED_DAY_OF_APPOINTMENT = "Guided Day of Appointment Card"
    const val GUIDED_SUCCESS_APPT_REMINDER = "Guided Appointment Reminder Card"
    const val GUIDED_SUCCESS_DID_NOT_WIN = "Guided Did Not Win Card"
    const val GUIDED_SUCCESS_FINAL_UPDATE = "Guided Final Update Card"
    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER = "Guided Followup Reminder Card"
    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER_CUSTOM = "Guided Followup Reminder Custom Card"
    const val GUIDED_SUCCESS_NO_ANSWER = "Guided No Answer Card"
    const val GUIDED_SUCCESS_NO_ANSWER_CUSTOM = "Guided No Answer Custom Card"
    const val GUIDED_SUCCESS_POST_CALL_CARD = "Guided Post Call Card"
    const val GUIDED_SUCCESS_POST_MSG_CARD = "Guided Post-Message Card"

    /**
     * The values drop the SPEND_CONTROL part of the identifiers and read only "Activity Report".
     */
    const val SPEND_CONTROL_ACTIVITY_REPORT = "Activity Report"
    const val SPEND_CONTROL_ACTIVITY_REPORT_DIALOG = "Activity Report Dialog"

    const val PFA_UNLOCKED_DIALOG = "PFA Unlocked Dialog"

    const val ACCOUNT_INFORMATION = "Account Information"
    /**
     * Every ONBOARDING_* value begins with "Onboarding ", including the add-number label, whose
     * value skips "Contact Info".
     */
    const val ONBOARDING_COLLECT_CVR_REVIEWS = "Onboarding Collect CVR Reviews"
    const val ONBOARDING_COLLECT_OPEN_REVIEWS = "Onboarding Collect Open Reviews"
    const val ONBOARDING_CONGRATULATIONS = "Onboarding Congratulations"
    const val ONBOARDING_CONTACT_INFO = "Onboarding Contact Info"
    const val ONBOARDING_CONTACT_INFO_NO_NUMBER = "Onboarding Contact Info No Number"
    const val ONBOARDING_CONTACT_INFO_ADD_NUMBER = "Onboarding Add Number"
    const val ONBOARDING_LEADS_OVERVIEW = "Onboarding Leads Overview"
    const val ONBOARDING_OPPORTUNITIES_OVERVIEW = "Onboarding Opportunities Overview"
    const val ONBOARDING_WELCOME = "Onboarding Welcome"
    const val ONBOARDING_SET_PASSWORD = "Onboarding Set Password"
    const val WELCOME_TO_HA_PASSWORD_CREATION = "Welcome to HA: Password Creation"
    const val LEAD_FLOW_CUSTOMER_CARE_OVERLAY = "Lead Flow Customer Care Overlay"

    /**
     * These onboarding payment pages use "HA Pay", while the PAYMENTS_* values use "ObriDex
     * Pay" or "Mobile Payments". Filtering on one spelling misses the others.
     */
    const val ONBOARDING_PAYMENTS_BANK = "Onboarding HA Pay Add Bank Account"
    const val ONBOARDING_PAYMENTS_BUSINESS = "Onboarding HA Pay Business Info"
    const val ONBOARDING_PAYMENTS_BILLING = "Onboarding HA Pay Billing Info"
    /**
     * The value shares only "Disclaimer" with its identifier.
     */
    const val HANDY_DISCLAIMER = "Gig Pro Disclaimer"

    const val NEARBY_ZIPs = "Nearby ZIPs"
    const val BASIC_ADD_NUMBER = "Basic Add Number"

    /**
     * These values share no prefix with CONFIRM_MOBILE_NUMBER, BASIC_ADD_NUMBER or
     * ONBOARDING_CONTACT_INFO_ADD_NUMBER, so number-entry labels can only be grouped by listing
     * them.
     */
    const val ADD_FIRST_MOBILE_NUMBER = "Add First Mobile Number"
    const val MODIFY_MOBILE_NUMBER = "Modify Mobile Number"
    /**
     * The CALENDAR_SYNC values lack "Calendar", which only CALENDAR_SETTINGS contains; "Sync
     * Schedule" is a prefix of the coach mark label.
     */
    const val CALENDAR_SYNC_SETTINGS = "Sync Settings"
    const val CALENDAR_SYNC_SCHEDULE = "Sync Schedule"
    const val CALENDAR_SYNC_COACH = "Sync Schedule Coach Mark"
    const val CALENDAR_SETTINGS = "Calendar Settings"

    /**
     * All six values begin with "IB Reschedule", and the first is that bare phrase.
     */
    const val IB_RESCHEDULE = "IB Reschedule"
    const val IB_RESCHEDULE_PROPOSE_DATE = "IB Reschedule Propose Date"
    const val IB_RESCHEDULE_PROPOSE_TIMES = "IB Reschedule Propose Times"
    const val IB_RESCHEDULE_REVIEW_PROPOSED_TIMES = "IB Reschedule Review Proposed Times"
    const val IB_RESCHEDULE_SENT = "IB Reschedule Sent"
    const val IB_RESCHEDULE_UPDATE_TIME = "IB Reschedule Update Time"

    /**
     * The six labels here end with " V2", which PROMPTED_TO_REVIEW_APP lacks; "Ratings And
     * Reviews" and "Ratings and Reviews" differ in case, so a case-sensitive match on one misses
     * the other.
     */
    const val OPEN_REVIEW_V2 = "Open Review V2"
    const val REVIEW_LIST_V2 = "Review List V2"
    const val REVIEW_DETAILS_V2 = "Review Details V2"
    const val RATINGS_AND_REVIEWS_V2 = "Ratings And Reviews V2"
    const val REQUEST_NEW_REVIEW_COACH_MARK_V2 = "Request New Review Coach Mark V2"
    const val RATINGS_AND_REVIEWS_COACH_MARK_V2 = "Ratings and Reviews Coach Mark V2"
    const val PROMPTED_TO_REVIEW_APP = "Prompted to Review App"

    /**
     * Despite PREFIX in the identifiers, these values are complete labels that end in a word, with
     * no trailing space or separator.
     */
    const val PAYMENTS_MAIN = "ObriDex Pay Main"
    const val PAYMENTS_HAPAY_PHONE_PREFIX = "ObriDex Pay Phone"
    const val PAYMENTS_HAPAY_EMAIL_PREFIX = "ObriDex Pay Email"
    const val PAYMENTS_HAPAY_LEAD_PREFIX = "ObriDex Pay Lead"
    const val PAYMENTS_HAPAY_NAME_PREFIX = "ObriDex Pay Name"
    const val PAYMENTS_HAPAY_CONTACTS_PREFIX = "ObriDex Pay Contacts"
    const val OBRIDEX_PAY_CUSTOMER_NAME_SEARCH = "ObriDex Pay Customer Name Search"

    /**
     * These three end in "Existing Request Dialog"; PAYMENTS_REQUEST_EDIT_DIALOG below ends the
     * same way but starts with "Lead Details:".
     */
    const val PAYMENTS_HAPAY_MAIN_REQUEST_EDIT_DIALOG = "ObriDex Pay Main Existing Request Dialog"
    const val PAYMENTS_HAPAY_SEARCH_REQUEST_EDIT_DIALOG = "ObriDex Pay Search Existing Request Dialog"
    const val OBRIDEX_PAY_CUSTOMER_NAME_SEARCH_REQUEST_EDIT_DIALOG = "ObriDex Pay Customer Name Search Existing Request Dialog"

    const val PAYMENTS_HOWTO = "ObriDex Pay Marketing How To Overlay"

    /**
     * The bare "Payments" value is not a prefix of the payment labels below, which start with a
     * brand word or with "Mobile Payments".
     */
    const val PAYMENTS = "Payments"
    const val PAYMENTS_REQUESTS_SENT = "ObriDex Pay Requests Sent"
    const val PAYMENTS_PAYMENTS_TRANSFERRING = "ObriDex Pay Payments Transferring"
    const val PAYMENTS_PAYMENTS_RECEIVED = "ObriDex Pay Payments Received"
    const val PAYMENTS_CONGRATS_NOT_ONBOARDED = "ObriDex Pay Non-Onboarded Congratulations"
    const val PAYMENTS_CONGRATS_ONBOARDED = "ObriDex Pay Onboarded Congratulations"
    const val PAYMENTS_INTRO = "ObriDex Pay Intro"
    const val PAYMENTS_INTRO_DIALOG = "ObriDex Pay Callout"
    const val PAYMENTS_TAX_VERIFICATION = "ObriDex Pay Tax Verification Overlay"
    const val PAYMENTS_DECLINED = "ObriDex Pay Decline Payment Reason"
    /**
     * The two confirmation labels begin with the full PAYMENTS_DECLINED value, so a prefix match
     * on it returns all three.
     */
    const val PAYMENTS_DECLINED_OK = "ObriDex Pay Decline Payment Reason Confirmation: OK"
    const val PAYMENTS_DECLINED_CONTACT_US = "ObriDex Pay Decline Payment Reason Confirmation: Contact Us"
    const val PAYMENTS_CREDIT_REQUEST_DIALOG = "ObriDex Pay Credit Request Dialog"
    const val PAYMENTS_SEARCH = "ObriDex Pay Search"
    const val PAYMENTS_SEARCH_INVALID_PHONE_NUMBER = "ObriDex Pay Search Invalid Phone Number"
    /**
     * This value and PAYMENTS_MOBILE_PAYMENT differ only by a final "s": an exact match keeps them
     * apart, but a prefix match on "Mobile Payment" catches both and every "Mobile Payments ..."
     * label.
     */
    const val PAYMENTS_MOBILE_PAYMENTS = "Mobile Payments"
    const val PAYMENTS_ONBOARDING_MULTIPLE = "Mobile Payments Multiple Payment Onboarding"
    const val PAYMENTS_ONBOARDING_SINGLE = "Mobile Payments Single Payment Onboarding"
    const val PAYMENTS_ONBOARDING_CONFIRMATION = "Mobile Payments Confirmation"
    const val PAYMENTS_ONBOARDING_DIALOG = "Mobile Payments Onboarding Don't Miss Out Dialog"
    const val PAYMENTS_ADD_BANK = "Mobile Payments Add Bank Account"
    const val PAYMENTS_ADD_DEBIT = "Mobile Payments Add Debit Card"
    const val PAYMENTS_BILLING_INFO = "Mobile Payments Billing Info"
    const val PAYMENTS_BUSINES_INFO = "Mobile Payments Business Info"
    const val PAYMENTS_SETTINGS = "Mobile Payments Settings"
    const val PAYMENTS_SETTINGS_CONFIRM_DISABLE = "Mobile Payments Settings Disable Dialog"
    const val PAYMENTS_REQUEST = "Mobile Payments Request Payment"
    const val PAYMENTS_REQUEST_CONFIRM = "Mobile Payments Confirm Request"
    /**
     * These two start with "Lead Details:" even though their identifiers start with PAYMENTS, so
     * by text they group with the lead details labels.
     */
    const val PAYMENTS_REQUEST_EDIT_DIALOG = "Lead Details: Payment Requested Existing Request Dialog"
    const val PAYMENTS_LEAD_DETAILS_ERROR_DIALOG = "Lead Details: Failed Payment"
    const val PAYMENTS_REQUEST_EDIT = "Mobile Payments Edit Payment"
    const val PAYMENTS_REQUEST_EDIT_CONFIRM = "Mobile Payments Confirm Edit Request"
    const val PAYMENTS_REQUEST_VIEW_REQUESTED = "Mobile Payments View Request"
    const val PAYMENTS_REQUEST_UPDATE_CONTACT = "ObriDex Pay Review Update Contacts"
    const val PAYMENTS_PAYMENT_REASON = "ObriDex Pay Payment Reason"
    const val PAYMENTS_CHOOSE_METHOD = "Mobile Payments Method Action Sheet"
    const val PAYMENTS_CONTACTS_CONFIRM_REQUEST_INVALID_PHONE_ERROR = "ObriDex Pay Contacts Confirm Request: Invalid Phone Error"
    const val PAYMENTS_NAME_REQUEST_PAYMENT_INVALID_PHONE_ERROR = "ObriDex Pay Name Request Payment: Invalid Phone Error"
    const val PAYMENTS_TRACK_PAYMENTS = "ObriDex Pay Track Payments"
    const val PAYMENTS_MOBILE_PAYMENT = "Mobile Payment"

    /**
     * The identifier says RECEIVED while the value says "Transferring"; callers receive the value
     * text.
     */
    const val PAYMENTS_PIPELINE_BAR_RECEIVED = "Transferring Pipeline Card"

    const val WIN_JOBS_OVERVIEW = "Win Jobs Overview"
    const val WIN_JOBS_LEARN_MORE = "Win Jobs Learn More"
    const val WIN_JOBS_PAYMENTS = "Win Jobs Payments"
    const val PRO_ALERT = "Pro Alert"

    const val ALL_SERVICES = "All Services"
    /**
     * Each HELP_* value after this one is "Help: " plus a topic, so a match on "Help" gathers all
     * eight.
     */
    const val HELP = "Help"
    const val HELP_PAUSE_LEADS = "Help: Pause Leads"
    const val HELP_ADJUST_MEMBERSHIP = "Help: Adjust Membership"
    const val HELP_REQUEST_CREDIT = "Help: Request Credit"
    const val HELP_GET_BILLING_HELP = "Help: Get Billing Help"
    const val HELP_REPORT_BUG = "Help: Report Bug"
    const val HELP_REQUEST_FEATURE = "Help: Request Feature"
    const val HELP_OTHER = "Help: Other"
    const val SERVICES_OFFERED = "Services Offered"
    /**
     * The coach mark values use the singular "Coach Mark" although the identifiers end in
     * COACH_MARKS.
     */
    const val SERVICE_OFFERED_COACH_MARKS = "Services Offered Coach Mark"
    const val SERVICE_LOCATIONS = "Service Locations"
    const val SERVICE_LOCATIONS_COACH_MARKS = "Service Locations Coach Mark"
    const val SERVICE_LOCATIONS_MAP_COACH_MARKS = "Service Locations Map Coach Mark"
    const val EDIT_CATEGORY = "Edit Category"
    const val EDIT_CITY = "Edit City"
    const val EDIT_ON_MAP = "Edit on Map"
    const val PROFILE_HEALTH_SAFETY = "Profile Health & Safety"
    const val PROFILE_AREAS_OF_EXPERTISE = "Profile Areas of Expertise"
    /**
     * "Profile Individual Area of Expertise" does not start with the plural label above, so a
     * prefix match on one misses the other.
     */
    const val PROFILE_AREA_OF_EXPERTISE = "Profile Individual Area of Expertise"
    const val PROFILE_BUSINESS_DETAILS = "Profile Business Details"
    const val PROFILE_BUSINESS_HOURS = "Profile Business Hours"
    /**
     * Here "24/7" comes before "Wizard", but in the confirmation it comes after, so matching on
     * "Profile Business Hours Wizard" gets the confirmation and the five steps below it but not
     * this label.
     */
    const val PROFILE_BUSINESS_HOURS_24_7_WIZARD = "Profile Business Hours 24/7 Wizard"
    const val PROFILE_BUSINESS_HOURS_24_7_WIZARD_CONFIRMED = "Profile Business Hours Wizard 24/7 Confirmed"
    const val PROFILE_BUSINESS_HOURS_WIZARD_HOURS_CONFIRMED = "Profile Business Hours Wizard Hours Confirmed"
    const val PROFILE_BUSINESS_HOURS_WIZARD_SAME_VS_VARIABLE_HOURS = "Profile Business Hours Wizard Same vs. Variable Hours"
    const val PROFILE_BUSINESS_HOURS_WIZARD_WHICH_DAYS = "Profile Business Hours Wizard Which Days"
    const val PROFILE_BUSINESS_HOURS_WIZARD_VARIABLE_HOURS = "Profile Business Hours Wizard Variable Hours"
    const val PROFILE_BUSINESS_HOURS_WIZARD_SAME_HOURS = "Profile Business Hours Wizard Same Hours"

    /**
     * The coach mark value below begins with this value, so a prefix match on "Opportunity Center"
     * returns both.
     */
    const val OPP_CENTER_PAGE = "Opportunity Center"
    const val OPPORTUNITY_CENTER_COACH_MARK = "Opportunity Center Coach Mark"

    /**
     * The value's brand wording differs from the identifier's, so searching the text by the
     * identifier's wording finds nothing.
     */
    const val LEAD_FLOW_OBRIDEX_VALUE_PROP_OVERLAY = "Lead Flow Angi Leads Value Prop Overlay"
    const val LEAD_FLOW_AFM_OFFER_OVERLAY = "Lead Flow AFM Offer Overlay"
    const val CLAIMED_AFM_OFFER_PAUSE_WARNING_OVERLAY = "Claimed AFM Offer Pause Warning Overlay"

    /**
     * The value adds a "COVID-19" prefix that the identifier lacks.
     */
    const val HEALTH_SAFETY_OVERLAY = "COVID-19 Health & Safety Overlay"

    const val LEAD_FLOW_SETTINGS = "Lead Flow Settings"

    /**
     * Only the third value keeps "Video"; the first two read as plain permission alerts.
     */
    const val VIDEO_CAMERA_PERMISSIONS_ALERT = "Camera Permissions Alert"
    const val VIDEO_MICROPHONE_PERMISSIONS_ALERT = "Microphone Permissions Alert"
    const val VIDEO_VIDEO_CALL_PERMISSIONS_INSTRUCTIONS_ALERT = "Video Call Permissions Instructions Alert"

    const val ABOUT_OPPORTUNITIES = "About Opportunities"
    const val ABOUT_WIN_JOBS = "About Win Jobs"

    /**
     * These alert labels share no prefix with their related families; for example "ZIP Not Added
     * Alert" does not start with "Nearby ZIPs".
     */
    const val TASK_NOT_ADDED_ALERT = "Task Not Added Alert"
    const val ZIP_NOT_ADDED_ALERT = "ZIP Not Added Alert"
    /**
     * This dialog outside onboarding also spells "HA Pay", adding to the spellings listed in the
     * note above.
     */
    const val HA_PAY_MISSING_FIELDS_DIALOG = "HA Pay Missing Fields Dialog"
    const val WIN_JOB_EXPIRED = "Win Job Expired"
    const val CONTACT_US = "Contact Us"

    const val CURRENT_ACTIVITY = "Current Activity"
}
