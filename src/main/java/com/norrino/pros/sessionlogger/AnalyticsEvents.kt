/*
 * Holds the fixed strings used as analytics event names and event parameter keys, all gathered in
 * one stateless Kotlin object so every screen refers to the same text. Each member is a
 * compile-time String constant, so its value is copied into every use site and the object holds no
 * state. Most values are spaced labels such as "Lead Details: Call". A few are short camelCase or
 * lower-case keys. A few are format patterns that take a number or a reason before they are sent.
 * There is no required call order: any constant can be read at any time.
 */
package com.norrino.pros.sessionlogger

/**
 * Declared as an object that contains only const val members, so reading a constant never needs an
 * instance or runs any setup code. Several different constants hold the same string, for example
 * "Close", "Dismiss", "Edit City", "Toggle On" and "Outside ZIP Coverage". Anything that compares
 * only the recorded text cannot tell those pairs apart.
 */
object AnalyticsEvents {

    /**
     * An on/off pair for a single ZIP toggle. TOGGLE_ALL_ZIPS_ON and TOGGLE_ALL_ZIPS_OFF further
     * down carry different text, so single and bulk toggles stay distinct.
     */
    const val TOGGLE_ZIP_ON = "Toggle ZIP On"
    const val TOGGLE_ZIP_OFF = "Toggle ZIP Off"

    /**
     * These two values read like keys rather than spaced labels, unlike most of the values around
     * them. They should be kept exactly as written, because any change in case or spelling changes
     * the key text at every use.
     */
    const val ENTRY_POINT_ID = "EntryPointID"
    const val SPID = "SPID"

    // ------------------------------------------------------------------------
    // WIN JOBS
    const val WIN_JOBS_CHANGED_PRO_PUSH_OPENED = "Win Jobs Changed Pro Push Opened"
    /**
     * The four win-jobs push events differ only in the words "Changed Pro" or "Status Job" and the
     * extra word "Chase". Each value is unique, so each kind of push open can be counted on its
     * own.
     */
    const val WIN_JOBS_CHANGED_PRO_CHASE_PUSH_OPENED = "Win Jobs Changed Pro Chase Push Opened"
    const val WIN_JOBS_JOB_PUSH_OPENED = "Win Jobs Status Job Push Opened"
    const val WIN_JOBS_JOB_CHASE_PUSH_OPENED = "Win Jobs Status Job Chase Push Opened"

    /**
     * Both values are lower camelCase. They match the key style of LEAD_ID and LEAD_TYPE_ID rather
     * than the title-case event names.
     */
    const val LEAD_ID = "leadId"
    const val LEAD_TYPE_ID = "leadTypeId"

    // ABOUT
    const val OPP_CENTER_ABOUT_VIEW_AVAILABLE_OPPS = "View Available Opportunities"

    // EMPTY
    const val OPP_CENTER_EMPTY_LEARN_MORE = "Opportunity Center: Learn More - empty state"

    // CREDENTIALS
    const val PROFILE_CREDENTIALS = "Profile: Credentials"
    const val PROFILE_CREDENTIALS_VIEW_LICENSE = "View Individual License"
    const val PROFILE_CREDENTIALS_VIEW_INSURANCE = "View Individual Insurance"

    /**
     * Has the same value as IC_OPPORTUNITY_LEAD_OUTSIDE_ZIP_COVERAGE below. The recorded text
     * alone therefore does not show which of the two constants was used.
     */
    const val OPP_LEAD_OUTSIDE_ZIP_COVERAGE = "Outside ZIP Coverage"

    /**
     * Four outcome labels built from two actions, Connect and View, and two reasons, Too Slow and
     * Expired. They are joined by a hyphen with no spaces, e.g. "Connect-Expired".
     */
    const val IC_OPPORTUNITY_LEAD_CONNECT_TOO_SLOW = "Connect-Too Slow"
    const val IC_OPPORTUNITY_LEAD_CONNECT_EXPIRED = "Connect-Expired"
    const val IC_OPPORTUNITY_LEAD_VIEW_TOO_SLOW = "View-Too Slow"
    const val IC_OPPORTUNITY_LEAD_VIEW_EXPIRED = "View-Expired"
    /**
     * Same string as OPP_LEAD_OUTSIDE_ZIP_COVERAGE. Changing one value splits the two events;
     * today they are identical text.
     */
    const val IC_OPPORTUNITY_LEAD_OUTSIDE_ZIP_COVERAGE = "Outside ZIP Coverage"

    /**
     * Save and Cancel outcomes for the alert whose own event is IC_MOBILE_NUMBER_ALERT further
     * down. The outcome values repeat that alert's text and then add ": Save" or ": Cancel".
     */
    const val IC_MOBILE_NUMBER_ALERT_SAVE = "IC Mobile Number Alert: Save"
    const val IC_MOBILE_NUMBER_ALERT_CANCEL = "IC Mobile Number Alert: Cancel"

    // REFRESH SCROLL
    const val OPP_LEAD_REDESIGN_SCROLL = "Redesigned Screen Scroll"

    // IB RESCHEDULE SENT BOTTOM SHEET

    const val IB_RESCHEDULE_SENT_CLOSE = "Close"
    /**
     * The value is "Help Number" even though the constant name says CALL_NUMBER. The text that
     * gets recorded is the value, not the name.
     */
    const val IB_RESCHEDULE_SENT_CALL_NUMBER = "Help Number"

    const val IC_OPPORTUNITY_LEAD_CALLING_NOW = "Calling Now"
    const val IC_OPPORTUNITY_LEAD_CONNECT = "Connect"
    /**
     * Same text as OPP_LEAD_DISMISS below. Both constants record "Dismiss".
     */
    const val IC_OPPORTUNITY_LEAD_DISMISS = "Dismiss"

    // ------------------------------------------------------------------------

    const val MATCHED_PROS_PARAM = "matchedPros"
    const val PWC = "PWC"


    /**
     * Seven duration choices stored only as labels, with no numeric length. "1 Week" is not turned
     * into 168 hours anywhere in this object, so any real pause length has to come from somewhere
     * else.
     */
    const val PAUSE_LEADS_DURATION_1_HOUR = "Pause Leads Duration: 1 Hour"
    const val PAUSE_LEADS_DURATION_2_HOURS = "Pause Leads Duration: 2 Hours"
    const val PAUSE_LEADS_DURATION_4_HOURS = "Pause Leads Duration: 4 Hours"
    const val PAUSE_LEADS_DURATION_8_HOURS = "Pause Leads Duration: 8 Hours"
    const val PAUSE_LEADS_DURATION_24_HOURS = "Pause Leads Duration: 24 Hours"
    const val PAUSE_LEADS_DURATION_48_HOURS = "Pause Leads Duration: 48 Hours"
    const val PAUSE_LEADS_DURATION_1_WEEK = "Pause Leads Duration: 1 Week"

    // Format strings take the hexagon number
    const val ONBOARDING_UNCOMPLETED_HEXAGON_TAP = "Onboarding Hexagon %d Tap"
    /**
     * Pattern for a completed hexagon tap. The pattern is meant to be formatted with an integer:
     * formatting it with 3 gives "Onboarding Hexagon 3 Completed Tap", while the uncompleted
     * pattern above gives "Onboarding Hexagon 3 Tap". If a non-integer argument is passed for %d,
     * Java's formatter throws an IllegalFormatConversionException.
     */
    const val ONBOARDING_COMPLETED_HEXAGON_TAP = "Onboarding Hexagon %d Completed Tap"

    /**
     * Each value is split onto the next line only for length. The two values differ only in their
     * first word, "Request" or "Resend".
     */
    const val REQUEST_REVIEW_V2_REQUEST_CVR_OPEN_REVIEW =
        "Ratings And Reviews V2: Request CVR Open Review"
    const val REQUEST_REVIEW_V2_RESEND_CVR_OPEN_REVIEW =
        "Ratings And Reviews V2: Resend CVR Open Review"

    // Onboarding Rep Cards
    const val ONBOARDING_REP_CARD_CALL_CTA = "Onboarding Rep Card Call CTA"
    const val ONBOARDING_REP_CARD_EMAIL_CTA = "Onboarding Rep Card Email CTA"
    /**
     * The two "Displayed" events differ only by the fused words F28WithRep and F28NoRep inside the
     * value. Those words have to match exactly where these events are counted.
     */
    const val ONBOARDING_REP_CARD_F28_WITH_REP_DISPLAYED = "Onboarding Rep Card F28WithRep Displayed"
    const val ONBOARDING_REP_CARD_F28_NO_REP_DISPLAYED = "Onboarding Rep Card F28NoRep Displayed"

    /**
     * These values carry no screen prefix. "New Leads On" and "New Leads Off" are the whole
     * recorded text.
     */
    const val SETTINGS_NEW_LEADS_ON = "New Leads On"
    const val SETTINGS_NEW_LEADS_OFF = "New Leads Off"

    const val FAKE_OPPORTUNITY_CARD = "Fake Opportunity Card"

    const val WELCOME_TO_HA_CONTINUE = "Continue To Your Account"

    /**
     * An explicit String type is written here even though a const val already infers String from
     * its literal. The annotation does not change the value.
     */
    const val WELCOME_TO_HA_PASSWORD_CREATION_FAILURE: String = "Password Creation Failure"
    const val WELCOME_TO_HA_PASSWORD_CREATION_SUCCESS: String = "Password Creation Success"
    const val WELCOME_TO_HA_PASSWORD_TERMS_AND_CONDITIONS: String = "Terms and Conditions"

    /**
     * Back and did-not-receive events are split by channel, email or text message. Each of the
     * four values is unique.
     */
    const val FIND_YOUR_ACCOUNT_CHECK_EMAIL_BACK = "Check Email Back"
    const val FIND_YOUR_ACCOUNT_CHECK_TEXT_MESSAGE_BACK = "Check Text Message Back"
    const val FIND_YOUR_ACCOUNT_DID_NOT_RECEIVE_EMAIL = "Did Not Receive Email"
    const val FIND_YOUR_ACCOUNT_DID_NOT_RECEIVE_TEXT = "Did Not Receive Text"


    /**
     * Success and failure labels for the email path of account finding. No text-message
     * counterpart with these words is declared in this object.
     */
    const val FIND_YOUR_ACCOUNT_EMAIL_SUCCESS: String = "Email Success"
    const val FIND_YOUR_ACCOUNT_EMAIL_FAILURE: String = "Email Failure"


    /**
     * Four entry-point events for a new opportunity: two push opens, one email link and one SMS
     * link. Each value is unique.
     */
    const val OPP_LEAD_PUSH_OPENED = "New Job Opportunity Push Opened"
    const val OPP_LEAD_ACCEPT_PUSH_OPENED = "Job Opportunity Accepted Push Opened"
    const val OPP_LEAD_EMAIL_OPENED = "New Job Opportunity Email Link Opened"
    const val OPP_LEAD_SMS_OPENED = "New Job Opportunity SMS Link Opened"

    /**
     * A generic pair: one event for receiving a push and one for launching from it. Both are
     * independent of the opportunity-specific push constants above.
     */
    const val RECEIVED_PUSH_NOTIFICATION = "Received Push Notification"
    const val LAUNCHED_APP_FROM_PUSH_NOTIFICATION = "Launched App from Push Notification"

    /**
     * Guided post-call card actions. All five values share the prefix "Guided Post Call Card: ",
     * which groups them together by that text.
     */
    const val GUIDED_SUCCESS_POST_CALL_ADD_FOLLOWUP = "Guided Post Call Card: Add Followup Reminder"
    const val GUIDED_SUCCESS_POST_CALL_ADD_APPT = "Guided Post Call Card: Add Appointment Reminder"
    const val GUIDED_SUCCESS_POST_CALL_DIDNT_WIN = "Guided Post Call Card: Did Not Win Job"
    const val GUIDED_SUCCESS_POST_CALL_COLLAPSE = "Guided Post Call Card: Collapse"
    const val GUIDED_SUCCESS_POST_CALL_EXPAND = "Guided Post Call Card: Expand"

    /**
     * The no-answer card offers three preset reminder times, "Later today", "1 hour" and
     * "Tomorrow", plus Back and X. The followup reminder card further down uses the same five
     * suffixes.
     */
    const val GUIDED_SUCCESS_NO_ANSWER_MESSAGE = "Guided No Answer Card: Send Message"
    const val GUIDED_SUCCESS_NO_ANSWER_LATER_TODAY = "Guided No Answer Card: Later today"
    const val GUIDED_SUCCESS_NO_ANSWER_1_HOUR = "Guided No Answer Card: 1 hour"
    const val GUIDED_SUCCESS_NO_ANSWER_TOMORROW = "Guided No Answer Card: Tomorrow"
    const val GUIDED_SUCCESS_NO_ANSWER_BACK = "Guided No Answer Card: Back"
    const val GUIDED_SUCCESS_NO_ANSWER_X = "Guided No Answer Card: X"

    /**
     * Custom-time variant of the no-answer sheet. It is separated from the preset card by the word
     * "Custom" in the value.
     */
    const val GUIDED_SUCCESS_NO_ANSWER_REMINDER_CUSTOM_ADD = "Guided No Answer Custom Card: Add Reminder"
    const val GUIDED_SUCCESS_NO_ANSWER_REMINDER_CUSTOM_BACK = "Guided No Answer Custom Card: Back"
    const val GUIDED_SUCCESS_NO_ANSWER_REMINDER_CUSTOM_X = "Guided No Answer Custom Card: X"

    const val OPP_LEAD_INTERESTED = "Interested"
    /**
     * Shares its value with IC_OPPORTUNITY_LEAD_DISMISS.
     */
    const val OPP_LEAD_DISMISS = "Dismiss"

    const val OPP_LEAD_SCROLLED_MAP = "Map Scrolled in View"

    const val OPP_LEAD_HIDE_PROJECT_DESCRIPTION = "Hide Project Description"
    const val OPP_LEAD_ONBOARDING_OVERLAY = "Onboarding Overlay"

    const val OPP_LEAD_CONSUMER_OPTED_IN = "consumer Has Opted In"
    const val OPP_LEAD_CONSUMER_NOT_OPTED_IN = "Consumer Has Not Opted In"

    /**
     * Three ways to act after accepting a lead, Call, Message and Text, each recorded as a
     * separate suffix after a colon.
     */
    const val OPP_LEAD_ACCEPTED_CALL = "Job Opportunity Lead Accepted: Call"
    const val OPP_LEAD_ACCEPTED_MESSAGE = "Job Opportunity Lead Accepted: Message"
    const val OPP_LEAD_ACCEPTED_TEXT = "Job Opportunity Lead Accepted: Text"

    /**
     * Confirm and decline for adding a ZIP. The decline value is just "Cancel", which is the same
     * text as other cancel labels such as the tail of SETTINGS_LOG_OUT_CANCEL.
     */
    const val OPP_LEAD_ADD_ZIP_CONFIRM = "Add ZIP Code"
    const val OPP_LEAD_ADD_ZIP_DECLINE = "Cancel"

    const val OPP_LEAD_ALREADY_ACCEPTED_CLOSE = " Close"
    const val OPP_LEAD_ALREADY_ACCEPTED_VIEW_LEADS = "View Leads"
    const val OPP_LEAD_ALREADY_ACCEPTED_VIEW_SINGLE_LEAD = "View Lead"

    const val LOGIN_FAILED = "Login failed"
    /**
     * "reason" is a parameter key, not an event name. It is lower-case and has no spaces, unlike
     * LOGIN_FAILED just above.
     */
    const val LOGIN_FAILED_PARAMETER = "reason"
    const val LOGIN_V2_LOG_IN = "Login V2: Log In"

    /**
     * Two distinct ways a sheet is dismissed are kept as separate values: "Close sheet button" and
     * "X sheet button".
     */
    const val CLOSE_SHEET_BUTTON = "Close sheet button"
    const val X_SHEET_BUTTON = "X sheet button"

    // Format strings take the decline reason
    const val DECLINE_OL_FORMATSTR = "Job Opportunity Lead Declined: %s"
    /**
     * Same pattern shape as DECLINE_OL_FORMATSTR. Formatting it with DECLINE_REASON_BUDGET gives
     * "IC Opportunity Lead Declined: Outside my budget". The %s accepts any object, so a null
     * reason would appear as the text "null".
     */
    const val DECLINE_IC_FORMATSTR = "IC Opportunity Lead Declined: %s"

    /**
     * Third decline pattern. Formatting it with DECLINE_REASON_TOO_FAR_AWAY gives "SDS Opportunity
     * Declined: Too far away".
     */
    const val DECLINE_SDS_FORMATSTR = "SDS Opportunity Declined: %s"

    /**
     * Five reason texts that can fill the %s of the decline patterns above. They are written in
     * sentence case, and their exact wording becomes part of the formatted event.
     */
    const val DECLINE_REASON_NOT_SUITABLE = "Not suitable for my type of work"
    const val DECLINE_REASON_BUDGET = "Outside my budget"
    const val DECLINE_REASON_NOT_AVAILABLE = "Not available"
    const val DECLINE_REASON_TOO_FAR_AWAY = "Too far away"
    const val DECLINE_REASON_NOT_ENOUGH_INFO = "Not enough information"

    /**
     * The value "Close" equals IB_RESCHEDULE_SENT_CLOSE. If it were formatted into a decline
     * pattern, it would give "Job Opportunity Lead Declined: Close".
     */
    const val DECLINE_WITHOUT_REASON = "Close"

    // ------------------------------------------------------------------------

    const val PROFILE_AREAS_OF_EXPERTISE = "Profile: Areas of Expertise"

    /**
     * Separate add and edit note saves. NOTE_SAVED near the end is a third, distinct value.
     */
    const val NOTE_ADD = "Save New Note"
    const val NOTE_EDIT = "Save Existing Note"

    /**
     * Lead details actions all begin with "Lead Details: ", while the items from the More menu
     * below begin with "Lead Details More: ". That difference in prefix is how the two groups are
     * told apart.
     */
    const val LEAD_DETAILS_ADDRESS = "Lead Details: Address"
    const val LEAD_DETAILS_CALL = "Lead Details: Call"
    const val LEAD_DETAILS_TEXT = "Lead Details: Text"
    const val LEAD_DETAILS_EMAIL = "Lead Details: Email"
    const val LEAD_DETAILS_ADD_NOTE = "Lead Details: Add Note"
    const val LEAD_DETAILS_EDIT_NOTE = "Lead Details: Edit Note"
    const val LEAD_DETAILS_MESSAGE = "Lead Details: Message button"
    const val LEAD_DETAILS_OPEN_NEW_MESSAGE = "Lead Details: Open New Message"
    const val LEAD_DETAILS_CONFIRM_APPOINTMENT = "Lead Details: Confirm Appointment"
    /**
     * Three calendar views, one for each appointment state: cancelled, rescheduled or confirmed.
     */
    const val LEAD_DETAILS_VIEW_IN_CALENDAR_CANCELLED = "Lead Details: Appointment Cancelled View in Calendar"
    const val LEAD_DETAILS_VIEW_IN_CALENDAR_RESCHEDULED = "Lead Details: Appointment Rescheduled View in Calendar"
    const val LEAD_DETAILS_VIEW_IN_CALENDAR_CONFIRMED = "Lead Details: Appointment Confirmed View in Calendar"
    const val LEAD_DETAILS_RESCHEDULE = "Lead Details: Reschedule"
    /**
     * The status button event itself. The chosen status values follow below with the prefix "Lead
     * Details Status: ".
     */
    const val LEAD_DETAILS_STATUS = "Lead Details: Status"
    const val LEAD_DETAILS_MARK_AS_CALLED = "Lead Details: Mark as called"
    const val LEAD_DETAILS_MORE = "Lead Details: More"
    /**
     * The send-email action from the More menu. Its sent confirmation,
     * LEAD_DETAILS_MORE_SEND_EMAIL_SENT, carries the shorter value "Send Email - Sent" with no
     * lead-details prefix.
     */
    const val LEAD_DETAILS_MORE_SEND_EMAIL = "Lead Details More: Send Email"
    const val LEAD_DETAILS_MORE_SEND_EMAIL_SENT = "Send Email - Sent"
    const val LEAD_DETAILS_MORE_ADD_NOTE = "Lead Details More: Add Note"
    const val LEAD_DETAILS_MORE_ADD_TO_CALENDAR = "Lead Details More: Add to Calendar"
    const val LEAD_DETAILS_MORE_ADD_TO_CONTACTS = "Lead Details More: Add to Contacts"
    const val LEAD_DETAILS_MORE_REQUEST_CREDIT = "Lead Details More: Request Credit"
    const val LEAD_DETAILS_MORE_REQUEST_REVIEW = "Lead Details More: Request Review"
    /**
     * These two homepage carousel values sit in the lead details block but carry no "Lead Details"
     * prefix in their text.
     */
    const val HOMEPAGE_NEW_LEADS_CAROUSEL_SCROLL = "New Leads Carousel Scroll"
    const val HOMEPAGE_NEW_LEADS_CONTACT_HOMEOWNER_CTA = "New Leads Contact Homeowner CTA"
    /**
     * Nine status choices, listed from Initial through the two closed outcomes. In-progress and
     * closed wins are told apart by the words before " - Won Job".
     */
    const val LEAD_DETAILS_STATUS_INITIAL = "Lead Details Status: Initial"
    const val LEAD_DETAILS_STATUS_CONTACT_AND_QUALIFY = "Lead Details Status: Contact & Qualify"
    const val LEAD_DETAILS_STATUS_SELLING = "Lead Details Status: Selling"
    const val LEAD_DETAILS_STATUS_CONNECTED = "Lead Details Status: Connected"
    const val LEAD_DETAILS_STATUS_IN_PROGRESS_WON_JOB = "Lead Details Status: In Progress - Won Job"
    const val LEAD_DETAILS_STATUS_INVOICE_SENT = "Lead Details Status: Invoice Sent"
    const val LEAD_DETAILS_STATUS_PAYMENT_RECEIVED = "Lead Details Status: Payment Received"
    const val LEAD_DETAILS_STATUS_CLOSED_WON_JOB = "Lead Details Status: Closed - Won Job"
    const val LEAD_DETAILS_STATUS_CLOSED_DID_NOT_WIN_JOB = "Lead Details Status: Closed - Did Not Win Job"
    /**
     * Two answers to the review alert that follows a status change: send a request or decline with
     * "No Thanks".
     */
    const val LEAD_DETAILS_STATUS_REVIEW_ALERT_SEND_REQUEST = "Lead Details Status Review Alert: Send Request"
    const val LEAD_DETAILS_STATUS_REVIEW_ALERT_NO_THANKS = "Lead Details Status Review Alert: No Thanks"
    const val LEAD_DETAILS_MAP = "Lead Details: Map"
    const val LEAD_HISTORY_VIEW_EMAIL = "Lead History: View Email"
    const val LEAD_DETAILS_SEE_MORE = "Lead Details: See more"
    const val LEAD_DETAILS_SEE_LESS = "Lead Details: See less"

    // APPOINTMENT CONFIRMATION
    const val APPOINTMENT_CONFIRMATION_ADD_TO_CALENDAR = "Add to Calendar"
    /**
     * Bare one-word labels such as "Call" and "Text". They get no screen prefix, so they match any
     * other event with exactly that word.
     */
    const val APPOINTMENT_CONFIRMATION_CALL_INITIATED = "Call"
    const val APPOINTMENT_CONFIRMATION_LEAD_DETAILS = "View Lead Details"
    const val APPOINTMENT_CONFIRMATION_TEXT = "Text"

    //OPPORTUNITIES IN ZIP CARD
    const val VIEW_OPPORTUNITY_CARD_CTA = "View Opportunities"

    /**
     * Three view actions for the opportunity center, one each for IC, pending OL and OL leads.
     */
    const val OPP_CENTER_VIEW_IC_LEAD = "View IC Lead"
    const val OPP_CENTER_VIEW_PENDING_OL_LEAD = "View Pending OL Lead"
    const val OPP_CENTER_VIEW_OL_LEAD = "View OL Lead"

    //FIRST TO RESPOND BADGE
    const val FIRST_TO_RESPOND_BADGE = "firstToRespondBadge"


    /**
     * Plain "Decline" and "Accept" labels with no prefix.
     */
    const val PPOL_DECLINE = "Decline"
    const val PPOL_ACCEPT = "Accept"

    //JOB OPPORTUNITY LEAD EXPIRED

    const val JOB_OPPORTUNITY_LEAD_EXPIRED_ERROR = "Error"
    /**
     * Together with the error label above, these are three expiry outcomes for an opportunity
     * lead: Error, Expiration and Too Slow.
     */
    const val JOB_OPPORTUNITY_LEAD_EXPIRED_EXPIRATION = "Expiration"
    const val JOB_OPPORTUNITY_LEAD_EXPIRED_TOO_SLOW = "Too Slow"

    // ------------------------------------------------------------------------
    const val PROFILE_BUSINESS_DETAILS = "Profile: Business Details"
    /**
     * Business-level license and insurance views. They are kept apart from the individual ones in
     * the credentials block by the words "business" and "Individual".
     */
    const val VIEW_BUSINESS_LICENSE = "View business license"
    const val VIEW_BUSINESS_INSURANCE = "View business insurance"
    const val PROFILE_SERVICES_OFFERED = "Profile: Services Offered"
    /**
     * The cancel outcome of the lead fees alert. SERVICES_OFFERED_LEAD_FEES_ALERT and its
     * add-tasks outcome are declared near the end of the object.
     */
    const val SERVICES_OFFERED_LEAD_FEES_ALERT_CANCEL = "Lead Fees Alert - Cancel"
    /**
     * "Edit Category" is also the value of ALL_SERVICES_EDIT_CATEGORY, so edits from both screens
     * record the same text.
     */
    const val SERVICES_OFFERED_EDIT_CATEGORY = "Edit Category"
    const val SERVICES_OFFERED_CALL_CUSTOMER_SERVICE = "Call Customer Service"
    /**
     * Single-task toggles use "Toggle Task", while the bulk actions use "Turn All Tasks" with
     * different wording.
     */
    const val TOGGLE_TASK_ON = "Toggle Task On"
    const val TOGGLE_TASK_OFF = "Toggle Task Off"
    const val TOGGLE_ALL_ZIPS_ON = "Toggle All ZIPs On"
    const val TOGGLE_ALL_ZIPS_OFF = "Toggle All ZIPs Off"
    /**
     * The business details toggles and the health and safety toggles below record the identical
     * "Toggle On" and "Toggle Off".
     */
    const val PROFILE_BUSINESS_DETAILS_TOGGLE_ON = "Toggle On"
    const val PROFILE_BUSINESS_DETAILS_TOGGLE_OFF = "Toggle Off"
    const val PROFILE_HEALTH_AND_SAFETY = "Profile: Health & Safety"
    const val PROFILE_HEALTH_SAFETY_TOGGLE_ON = "Toggle On"
    const val PROFILE_HEALTH_SAFETY_TOGGLE_OFF = "Toggle Off"
    const val PROFILE_DESCRIPTION = "Profile: Description"
    /**
     * All lower-case, unlike its neighbours. The text is recorded exactly as written.
     */
    const val PROFILE_DESCRIPTION_SAVE_CHANGES_SAVE = "save changes: save"
    const val PROFILE_BUSINESS_HOURS = "Profile: Business Hours"
    /**
     * Settings entries without the "Profile: " prefix. They are distinct from
     * PROFILE_SERVICE_LOCATIONS and PROFILE_SERVICES_OFFERED.
     */
    const val SETTINGS_SERVICES_OFFERED = "Services Offered"
    const val SETTINGS_SERVICE_LOCATIONS = "Service Locations"
    const val PROFILE_SERVICE_LOCATIONS = "Profile: Service Locations"
    const val SERVICE_LOCATIONS_EDIT_CITY = "Edit City"
    /**
     * Same value as SERVICES_OFFERED_CALL_CUSTOMER_SERVICE.
     */
    const val SERVICE_LOCATIONS_CALL_CUSTOMER_SERVICE = "Call Customer Service"
    const val EDIT_CITY_EDIT_ON_MAP = "Edit on Map"
    const val NEARBY_ZIPS_SEARCH = "Search"
    /**
     * Same value as SERVICE_LOCATIONS_EDIT_CITY.
     */
    const val NEARBY_ZIPS_EDIT_CITY = "Edit City"
    const val TURN_ALL_TASKS_ON = "Turn All Tasks On"
    const val TURN_ALL_TASKS_OFF = "Turn All Tasks Off"
    /**
     * Delete and save outcomes are stored as generic labels, "Delete Item" and "Save".
     */
    const val PROFILE_CREDENTIALS_AREA_OF_EXPERTISE_DELETE = "Delete Item"
    const val PROFILE_CREDENTIALS_AREA_OF_EXPERTISE_SAVE = "Save"
    const val PROFILE_CREDENTIALS_AREAS_OF_EXPERTISE_EDIT = "Edit an area of expertise"
    const val ALL_SERVICES_SEARCH = "All Services: Search"
    const val ALL_SERVICES_EDIT_CATEGORY = "Edit Category"
    const val PROFILE_PROJECT_PHOTOS = "Profile: Project Photos"
    const val PROFILE_WEBSITES = "Profile: Websites"
    const val CAMERA_ICON_SELECTED = "Camera icon selected"
    const val PHOTO_UPLOAD_ICON_SELECTED = "Photo upload icon selected"
    /**
     * An event name paired with a lower-case key of "attributes". The two values differ in both
     * case and wording.
     */
    const val USER_ATTRIBUTES = "UserAttributes"
    const val USER_ATTRIBUTES_PARAMETER = "attributes"

    /**
     * Two Learn More events for the opportunity center, below the list and in the empty state,
     * told apart only by the text after the dash.
     */
    const val OPP_CENTER_LEARN_MORE_BELOW_LIST = "Opportunity Center: Learn More - below list"
    const val OPP_CENTER_EMPTY = "Empty State"
    const val OPP_CENTER_TIME_EXPIRED = "Time Expired"

    const val DEEP_LINK_OPENED = "Deep Link Opened"
    /**
     * The key is just "url". Its value is lower-case, unlike the event name above.
     */
    const val DEEP_LINK_OPENED_URL_KEY = "url"
    /**
     * A lower camelCase value, like FIRST_TO_RESPOND_BADGE.
     */
    const val GET_MORE_DETAILS_NUDGE = "getMoreDetailsNudge"


    /**
     * Pipeline preview events share the prefix "Pipeline Message Preview: ". Each of the seventeen
     * suffixes in this block also appears after the "SP App Message Thread: " prefix further down,
     * so the same action can be told apart by prefix alone.
     */
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_MAP = "Pipeline Message Preview: Address"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_URL = "Pipeline Message Preview: URL"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_APPOINTMENT_RESCHEDULE = "Pipeline Message Preview: Reschedule"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_APPOINTMENT_CONFIRM = "Pipeline Message Preview: Confirm"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_PHONE_DIALER = "Pipeline Message Preview: Phone Number"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_EMAIL_CLIENT = "Pipeline Message Preview: Email"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_EMAIL_ENTRY = "Pipeline Message Preview: Email Entry"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_PUSH_ENTRY = "Pipeline Message Preview: Push Notification Entry"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_SEND = "Pipeline Message Preview: Send"
    /**
     * Three send-state labels: Sent with Timestamp, Sending and the error states that follow. Each
     * is one value per state.
     */
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_SENT_W_TIMESTAMP = "Pipeline Message Preview: Sent with Timestamp"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_SENDING = "Pipeline Message Preview: Sending"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_ERROR_LOADING = "Pipeline Message Preview: Error Loading Messages"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_ERROR_SENDING = "Pipeline Message Preview: Error Sending"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_RETRY_SEND = "Pipeline Message Preview: Retry"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_CAMERA_ICON_TAP = "Pipeline Message Preview: Camera Icon Tap"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_SEND_PHOTO = "Pipeline Message Preview: Send Photo"
    const val LEAD_PIPELINE_MESSAGE_PREVIEW_SENT_PHOTO_TAP = "Pipeline Message Preview: Sent Photo Tap"
    /**
     * The gallery open event has its own "Preview Gallery: Open" wording. Its count key follows.
     */
    const val SP_APP_MESSAGE_THREAD_IMAGE_PREVIEW_TAP = "SP App Message Thread Preview Gallery: Open"
    /**
     * A snake_case key, "num_in_preview", unlike the camelCase keys elsewhere in the object.
     */
    const val SP_APP_NUMBER_OF_GALLERY_ITEMS_PARAMETER = "num_in_preview"

    /**
     * Photo events for the message thread, including the allow and deny answers to the camera
     * permission prompt. The deny value contains an apostrophe, "Don't Allow".
     */
    const val SP_APP_MESSAGE_THREAD_CAMERA_ICON_TAP = "SP App Message Thread: Camera Icon Tap"
    const val SP_APP_MESSAGE_THREAD_CAMERA_ALLOW = "SP App Camera Permissions: Allow"
    const val SP_APP_MESSAGE_THREAD_CAMERA_DENY = "SP App Camera Permissions: Don't Allow"
    const val SP_APP_MESSAGE_THREAD_SEND_PHOTO = "SP App Message Thread: Send Photo"
    const val SP_APP_MESSAGE_THREAD_SENT_PHOTO_TAP = "SP App Message Thread: Sent Photo Tap"

    const val AREA_OF_EXPERTISE_TAPPED = "Area of expertise tapped"

    /**
     * The confirm value is only "Log Out". The cancel value adds ": Cancel" to the same text.
     */
    const val SETTINGS_LOG_OUT_CONFIRM = "Log Out"
    const val SETTINGS_LOG_OUT_CANCEL = "Log Out: Cancel"

    /**
     * An offline and online pair that share the "Connection Status: " prefix.
     */
    const val CONNECTION_STATUS_OFFLINE = "Connection Status: Offline"
    const val CONNECTION_STATUS_ONLINE = "Connection Status: Online"

    /**
     * A single free-standing label with no prefix.
     */
    const val NOTIFY_ME_WHEN_AVAILABLE = "Notify me when available"

    // SP APP
    const val SP_APP_MESSAGE_EMAIL_ENTRY = "SP App Message Thread: Email Entry"
    /**
     * Message thread entry and send-state events. With the photo events above, they match the
     * pipeline preview suffixes one for one.
     */
    const val SP_APP_MESSAGE_PUSH_ENTRY = "SP App Message Thread: Push Notification Entry"
    const val SP_APP_MESSAGE_SEND = "SP App Message Thread: Send"
    const val SP_APP_MESSAGE_SENT_W_TIMESTAMP = "SP App Message Thread: Sent with Timestamp"
    const val SP_APP_MESSAGE_SENDING = "SP App Message Thread: Sending"
    const val SP_APP_MESSAGE_ERROR_LOADING = "SP App Message Thread: Error Loading Messages"
    const val SP_APP_MESSAGE_ERROR_SENDING = "SP App Message Thread: Error Sending"
    const val SP_APP_MESSAGE_RETRY_SEND = "SP App Message Thread: Retry"
    const val SP_APP_MESSAGE_APPOINTMENT_RESCHEDULE = "SP App Message Thread: Reschedule"
    const val SP_APP_MESSAGE_APPOINTMENT_CONFIRM = "SP App Message Thread: Confirm"
    const val SP_APP_MESSAGE_MAP = "SP App Message Thread: Address"
    const val SP_APP_MESSAGE_PHONE_DIALER = "SP App Message Thread: Phone Number"
    const val SP_APP_MESSAGE_EMAIL_CLIENT = "SP App Message Thread: Email"
    const val SP_APP_MESSAGE_URL = "SP App Message Thread: URL"

    // IC APP
    const val IC_APP_INTERRUPT = "IC App Interrupt"
    /**
     * Push and SMS open events for IC leads. The matching interrupt event is just above.
     */
    const val IC_PUSH_OPENED = "IC Push Opened"
    const val IC_SMS_LINK_OPENED = "IC SMS Link Opened"

    const val IC_MOBILE_NUMBER_ALERT = "IC Mobile Number Alert"

    // CHASE
    const val OPP_LEAD_CHASE_PUSH_OPENED = "Job Opportunity Chase Push Opened"
    /**
     * The value's wording does not repeat the constant name. Go by the value when matching
     * recorded events.
     */
    const val ROOTED_DEVICE_ALERT_SHOWN = "Jailbroken Device Alert"
    const val GUIDED_SUCCESS_FINAL_UPDATE_COLLAPSE = "Guided Final Update Card: Collapse"
    const val GUIDED_SUCCESS_FINAL_UPDATE_EXPAND = "Guided Final Update Card: Expand"

    /**
     * Calendar provider events use four stages: initiate, select, complete and disable. The value
     * text differs from stage to stage, for example "Start", "Complete" and "sync complete", and
     * the case is not consistent, so each string has to be matched exactly.
     */
    const val CALENDAR_SYNC_INITIATE_OFFICE_365 = "Enable Office 365 Cal Sync Start"
    const val CALENDAR_SYNCED_OFFICE_365 = "Sync Settings: Select Office 365 Cal Sync Start"
    const val CALENDAR_SYNC_COMPLETE_OFFICE_365 = "Sync Settings: Enable Office 365 Cal Sync Complete"
    const val CALENDAR_SYNC_DISABLE_OFFICE_365 = "Sync Settings: Disable Office 365 Cal sync complete"

    /**
     * Another provider with the same four stages. Some values have a "Sync Settings: " prefix and
     * others do not.
     */
    const val CALENDAR_SYNCED_OUTLOOK = "Sync Settings: Select Outlook.com Calendar"
    const val CALENDAR_SYNC_INITIATE_OUTLOOK = "Enable Outlook.com Cal Sync Start"
    const val CALENDAR_SYNC_COMPLETE_OUTLOOK = "Sync Settings: Enable Outlook.com Cal Sync Complete"
    const val CALENDAR_SYNC_DISABLE_OUTLOOK = "Sync Settings: Disable Outlook.com Cal Sync Complete"

    // Google Calendar
    const val CALENDAR_SYNCED_GOOGLE = "Sync Settings: Select Google Calendar"
    /**
     * The complete and disable values for this provider end in "sync complete". Its initiate event
     * is declared further down, after the other providers.
     */
    const val CALENDAR_SYNC_COMPLETE_GOOGLE = "Sync Settings: Enable Google Calendar sync complete"
    const val CALENDAR_SYNC_DISABLE_GOOGLE = "Sync Settings: Disable Google Calendar sync complete"

    // iCloud Calendar
    const val CALENDAR_SYNCED_I_CLOUD = "Sync Settings: Select iCloud Calendar"
    const val CALENDAR_SYNC_COMPLETE_I_CLOUD = "Sync Settings: Enable iCloud sync completed"
    const val CALENDAR_SYNC_DISABLE_I_CLOUD = "Sync Settings: Disable iCloud sync completed"

    // mHelpDesk Calendar
    const val CALENDAR_SYNC_INITIATE_M_HELP_DESK = "Setup mHelpDesk"
    /**
     * This provider's complete and disable texts say "Integration Complete" and "Remove" rather
     * than enable or disable.
     */
    const val CALENDAR_SYNC_COMPLETE_M_HELP_DESK = "Sync Settings: mHelpDesk Integration Complete"
    const val CALENDAR_SYNC_DISABLE_M_HELP_DESK = "Sync Settings: Remove mHelpDesk Calendar"

    /**
     * Three stages for this provider. The start value has no "Sync Settings: " prefix.
     */
    const val CALENDAR_SYNC_INITIATE_MARKET_SHARP = "Enable MarketSharp sync start"
    const val CALENDAR_SYNC_COMPLETE_MARKET_SHARP = "Sync Settings: Enable MarketSharp sync completed"
    const val CALENDAR_SYNC_DISABLE_MARKET_SHARP = "Sync Settings: Disable MarketSharp sync completed"

    // Google Calendar
    const val CALENDAR_SYNC_INITIATE_GOOGLE = "Start Sync with Google Calendar"

    // iCloud Calendar
    const val CALENDAR_SYNC_INITIATE_I_CLOUD = "Enable iCloud sync start"

    // ServiceTitan Calendar
    const val CALENDAR_SYNC_INITIATE_SERVICE_TITAN = "Enable ServiceTitan sync start"

    /**
     * The complete and disable events for the provider whose start event is declared just above.
     */
    const val CALENDAR_SYNC_COMPLETE_SERVICE_TITAN = "Sync Settings: Enable ServiceTitan sync completed"

    /**
     * Ends in "sync completed", with a trailing "d", matching the wording of the complete value
     * above.
     */
    const val CALENDAR_SYNC_DISABLE_SERVICE_TITAN = "Sync Settings: Disable ServiceTitan sync completed"

    // NUD

    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER_LATER_TODAY = "Guided Followup Reminder Card: Later today"
    /**
     * These values use the same preset-time suffixes as the no-answer card but the prefix "Guided
     * Followup Reminder Card: ".
     */
    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER_1_HOUR = "Guided Followup Reminder Card: 1 hour"
    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER_TOMORROW = "Guided Followup Reminder Card: Tomorrow"
    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER_BACK = "Guided Followup Reminder Card: Back"
    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER_X = "Guided Followup Reminder Card: X"

    // NUD Custom Sheet

    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER_CUSTOM_ADD = "Guided Followup Reminder Custom Card: Add Reminder"
    /**
     * Custom-time followup sheet. It is marked by "Custom Card" in the value, and the top-card
     * edit event is GUIDED_SUCCESS_FOLLOWUP_REMINDER_CUSTOM_EDIT below.
     */
    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER_CUSTOM_BACK = "Guided Followup Reminder Custom Card: Back"
    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER_CUSTOM_X = "Guided Followup Reminder Custom Card: X"

    // DNWJ
    const val GUIDED_SUCCESS_DID_NOT_WIN_CLOSE = "Guided Did Not Win Card: Close Lead"
    /**
     * Did-not-win sheet outcomes: close the lead, go back, or dismiss with X.
     */
    const val GUIDED_SUCCESS_DID_NOT_WIN_BACK = "Guided Did Not Win Card: Back"
    const val GUIDED_SUCCESS_DID_NOT_WIN_X = "Guided Did Not Win Card: X"

    // Follow-up edit reminder
    const val GUIDED_FOLLOWUP_EDIT_REMINDER_X = "Guided Followup Edit Reminder: X"
    /**
     * Save and delete actions on an existing followup reminder.
     */
    const val GUIDED_FOLLOWUP_EDIT_REMINDER_SAVE_REMINDER = "Guided Followup Edit Reminder: Save Reminder"
    const val GUIDED_FOLLOWUP_EDIT_REMINDER_DELETE_REMINDER = "Guided Followup Edit Reminder: Delete Reminder"

    // APPOINTMENT EDIT REMINDER SHEET
    const val GUIDED_SUCCESS_APPT_EDIT_REMINDER_X = "Guided Appointment Edit Reminder: X"
    /**
     * Actions on an appointment reminder. GUIDED_SUCCESS_APPT_EDIT_REMINDER below has no suffix
     * and records the sheet name alone.
     */
    const val GUIDED_SUCCESS_APPT_EDIT_REMINDER_SAVE_REMINDER = "Guided Appointment Edit Reminder: Save Reminder"
    const val GUIDED_SUCCESS_APPT_EDIT_REMINDER_DELETE_REMINDER = "Guided Appointment Edit Reminder: Delete Reminder"
    /**
     * Value without a colon suffix, so it is distinct from every action value that begins with the
     * same words.
     */
    const val GUIDED_SUCCESS_APPT_EDIT_REMINDER = "Guided Appointment Edit Reminder"
    const val GUIDED_SUCCESS_APPT_EDIT_REMINDER_BACK = "Guided Appointment Edit Reminder: Back"

    // APPOINTMENT SHEET
    const val GUIDED_SUCCESS_APPT_REMINDER_SET_TOP_CARD_EDIT = "Guided Appointment Reminder Set Top Card: Edit"
    /**
     * The top card appears once a reminder is set. Its add-to-calendar action is distinct from the
     * reminder card's add action below.
     */
    const val GUIDED_SUCCESS_APPT_REMINDER_SET_TOP_CARD_ADD_TO_CALENDAR = "Guided Appointment Reminder Set Top Card: Add to Calendar"
    const val GUIDED_SUCCESS_APPT_REMINDER_ADD = "Guided Appointment Reminder Card: Add Reminder"
    const val GUIDED_SUCCESS_APPT_REMINDER_X = "Guided Appointment Reminder Card: X"
    const val GUIDED_SUCCESS_APPT_REMINDER_BACK = "Guided Appointment Reminder Card: Back"

    /**
     * The constant name says CUSTOM_EDIT, but the value names the followup "Set Top Card: Edit".
     */
    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER_CUSTOM_EDIT = "Guided Followup Reminder Set Top Card: Edit"

    // TPP
    const val GUIDED_SUCCESS_POST_MSG_ADD_FOLLOWUP = "Guided Post-Message Card: Add Follow Up Reminder"
    /**
     * Post-message card events use the past-tense "Expanded" and "Collapsed", while other guided
     * cards use "Expand" and "Collapse".
     */
    const val GUIDED_SUCCESS_POST_MSG_ADD_APPT = "Guided Post-Message Card: Add Appointment Reminder"
    const val GUIDED_SUCCESS_POST_MSG_CALL = "Guided Post-Message Card: Call"
    const val GUIDED_SUCCESS_POST_MSG_MESSAGE = "Guided Post-Message Card: Message"
    const val GUIDED_SUCCESS_POST_MSG_EXPAND = "Guided Post-Message Card: Expanded"
    const val GUIDED_SUCCESS_POST_MSG_COLLAPSE = "Guided Post-Message Card: Collapsed"
    const val GUIDED_SUCCESS_POST_MSG_MARK_CALLED = "Guided Post-Message Card: Mark as Called"

    // DOC
    const val GUIDED_DAY_OF_APPOINTMENT_CARD_TEXT = "Guided Day of Appointment Card: Text"
    /**
     * Day-of-appointment contact actions: Text, Call, Email and Message, plus collapse and expand.
     */
    const val GUIDED_DAY_OF_APPOINTMENT_CARD_CALL = "Guided Day of Appointment Card: Call"
    const val GUIDED_DAY_OF_APPOINTMENT_CARD_EMAIL = "Guided Day of Appointment Card: Email"
    const val GUIDED_DAY_OF_APPOINTMENT_CARD_MESSAGE = "Guided Day of Appointment Card: Message"
    const val GUIDED_DAY_OF_APPOINTMENT_CARD_COLLAPSE = "Guided Day of Appointment Card: Collapse"
    const val GUIDED_DAY_OF_APPOINTMENT_CARD_EXPAND = "Guided Day of Appointment Card: Expand"

    // CONTACT NOW
    const val GUIDED_FOLLOW_UP_CONTACT_NOW_SHEET_TEXT = "Guided Followup Contact Now Card: Text"
    /**
     * Contact-now sheet actions. Unlike the day-of-appointment card, this set includes Mark as
     * Called.
     */
    const val GUIDED_FOLLOW_UP_CONTACT_NOW_SHEET_CALL = "Guided Followup Contact Now Card: Call"
    const val GUIDED_FOLLOW_UP_CONTACT_NOW_SHEET_EMAIL = "Guided Followup Contact Now Card: Email"
    const val GUIDED_FOLLOW_UP_CONTACT_NOW_SHEET_MESSAGE = "Guided Followup Contact Now Card: Message"
    const val GUIDED_FOLLOW_UP_CONTACT_NOW_SHEET_MARK_AS_CALLED = "Guided Followup Contact Now Card: Mark as Called"

    //FINAL UPDATE
    const val GUIDED_SUCCESS_FINAL_UPDATE_MARK_COMPLETE = "Guided Final Update Card: Mark as Job Completed"
    /**
     * Final update card actions. The collapse and expand events for this card are declared
     * earlier, next to the chase push constant.
     */
    const val GUIDED_SUCCESS_FINAL_UPDATE_ADD_APPT = "Guided Final Update Card: Add Appointment Reminder"

    /**
     * Alert action whose value ends in "Call HA", the short form as written.
     */
    const val TASK_NOT_ADDED_ALERT_CALL_HA = "Task Not Added Alert: Call HA"

    /**
     * The lead fees alert and its add-tasks outcome. Its cancel outcome, "Lead Fees Alert -
     * Cancel", is declared in the services block above.
     */
    const val SERVICES_OFFERED_LEAD_FEES_ALERT = "Lead Fees Alert"
    const val SERVICES_OFFERED_LEAD_FEES_ALERT_ADD_TASKS = "Lead Fees Alert - Add Tasks"

    /**
     * Sentence-case "Note saved". It is distinct from NOTE_ADD and NOTE_EDIT, which record "Save
     * New Note" and "Save Existing Note".
     */
    const val NOTE_SAVED = "Note saved"

}
