/*
 * Holds constant strings that name cards, leads, screens, payments, profile pages, onboarding
 * steps and alerts. As const val, each value is inlined wherever it is used.
 */
package com.norrino.pros.sessionlogger

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
object SessionLogEvents {
    /**
     * The guided card names all start with "Guided" and end with "Card".
     */
    const val GUIDED_DAY_OF_APPOINTMENT = "Guided Day of Appointment Card"
    const val GUIDED_SUCCESS_FINAL_UPDATE = "Guided Final Update Card"
    const val GUIDED_SUCCESS_POST_MSG_CARD = "Guided Post-Message Card"
    const val GUIDED_SUCCESS_POST_CALL_CARD = "Guided Post Call Card"
    const val GUIDED_SUCCESS_APPT_REMINDER = "Guided Appointment Reminder Card"
    const val GUIDED_SUCCESS_NO_ANSWER = "Guided No Answer Card"
    /**
     * Differs from GUIDED_SUCCESS_NO_ANSWER only by the word "Custom", as the followup reminder
     * pair does below.
     */
    const val GUIDED_SUCCESS_NO_ANSWER_CUSTOM = "Guided No Answer Custom Card"
    const val GUIDED_SUCCESS_DID_NOT_WIN = "Guided Did Not Win Card"
    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER = "Guided Followup Reminder Card"
    const val GUIDED_SUCCESS_FOLLOWUP_REMINDER_CUSTOM = "Guided Followup Reminder Custom Card"
    /**
     * Lead states are the base string with a suffix such as Accepted, Declined, Expired or
     * Pending.
     */
    const val JOB_OPPORTUNITY_LEAD = "Job Opportunity Lead"
    const val JOB_OPPORTUNITY_LEAD_ACCEPTED = "Job Opportunity Lead Accepted"
    const val JOB_OPPORTUNITY_LEAD_DECLINED = "Job Opportunity Lead Declined"
    const val JOB_OPPORTUNITY_LEAD_EXPIRED = "Job Opportunity Lead Expired"
    /**
     * The IC entries reuse the Declined and Expired suffixes with a different prefix.
     */
    const val IC_OPPORTUNITY_LEAD_DECLINED = "IC Opportunity Lead Declined"
    const val IC_OPPORTUNITY_LEAD_EXPIRED = "IC Opportunity Lead Expired"
    const val JOB_OPPORTUNITY_LEAD_PENDING = "Job Opportunity Lead Pending"
    const val JOB_DETAILS = "Job Details"
    const val LEAD_DETAILS = "Lead Details"
    const val LEAD_DETAILS_MORE = "Lead Details More"
    const val LEAD_DETAILS_STATUS = "Lead Details Status"
    /**
     * The SDS values keep the SDS prefix, so they group together when sorted as strings.
     */
    const val SDS_OPPORTUNITY_LEAD = "SDS Opportunity Lead"
    const val SDS_OPPORTUNITY_LEAD_DETAILS = "SDS Opportunity Lead Details"
    const val SDS_OPPORTUNITY_DECLINED = "SDS Opportunity Declined"
    const val SDS_EXPIRED_LEAD = "SDS Expired Lead"
    const val SDS_PUSH_OPENED = "SDS Push Opened"
    /**
     * The constant name omits "Link", but the value includes it.
     */
    const val SDS_SMS_OPENED = "SDS SMS Link Opened"
    const val SDS_APPT_CONFIRM_OVERLAY = "SDS Appt Confirm Overlay"
    const val SDS_TOO_SLOW_JOE = "SDS Too Slow Joe"
    const val SDS_APP_INTERRUPT = "SDS App Interrupt"
    const val OPP_LEAD_ADD_ZIP_PROMPT = "OL Add ZIP Code Prompt"
    /**
     * The value is the same as the constant's name.
     */
    const val PPOL = "PPOL"
    const val WIN_JOBS_PAYMENTS = "Win Jobs Payments"
    /**
     * The plural and singular values are distinct strings and do not match each other.
     */
    const val PAYMENTS_MOBILE_PAYMENTS = "Mobile Payments"
    const val PAYMENTS_MOBILE_PAYMENT = "Mobile Payment"
    const val PROFILE_HEALTH_SAFETY = "Profile Health & Safety"
    const val PROFILE_BUSINESS_DETAILS = "Profile Business Details"
    const val IB_RESCHEDULE_PROPOSE_DATE = "IB Reschedule Propose Date"
    const val IB_RESCHEDULE_SENT = "IB Reschedule Sent"
    const val ONBOARDING_SET_PASSWORD = "Onboarding Set Password"
    const val ONBOARDING_CONTACT_INFO_ADD_NUMBER = "Onboarding Add Number"
    /**
     * The value contains a colon and a space, not a hyphen or underscore.
     */
    const val HELP_OTHER = "Help: Other"
    const val ZIP_NOT_ADDED_ALERT = "ZIP Not Added Alert"
    const val TASK_NOT_ADDED_ALERT = "Task Not Added Alert"
}
