/*
 * Gathers fixed ids, codes and strings that the app sends to or matches against its backend, along
 * with enums that pair each case with its numeric id. No member holds state. AlternateSource can
 * test whether a raw id is one of its own, and PaymentsApiError maps an HTTP status and sub-status
 * back to a case.
 */
package com.norrino.pros.utilities

object ApiConstants {
    /**
     * The constants mix Long, Int and String types, so a caller comparing against a server value
     * must use the matching type.
     */
    const val TERM_TYPE_ID = 7L
    const val USER_TYPE_ID_PRO = 2

    const val PROFILE_ID_BUSY = 2L
    const val PROFILE_ID_STANDARD = 1L
    const val SERVICE_PROFILE_ID_OUTSIDE_COVERAGE = 5L

    // Mode of interaction
    const val ACTION_LEADS_OFF = "LEADS_OFF"
    /**
     * Each value is identical to its constant's name.
     */
    const val ACTION_LEADS_ON = "LEADS_ON"
    const val ACTION_REMOVE = "REMOVE"

    // Gateway offerCodes
    const val OFFER_CODE_GATEWAY = 14L
    const val OFFER_CODE_DISCOUNT = 15L

    const val PRO_GATEWAY_PROXY = "proandroid"

    const val R_USERNAME = "promobiledroid"

    /**
     * This affiliate id is a Long, while the one below is an Int.
     */
    const val PRO_AFFILIATE_ID = 54567018L
    // Do not change this
    const val WIN_JOBS_AFFILIATE_ID = 69551383

    /**
     * PLATFORM_ID is a String, not a number, unlike the other ids here.
     */
    const val PLATFORM_ID = "8"

    const val LEAD_STATUS_PPOL = 1

    const val PAUSE_LEADS_QUESTION_ID = 200375L
    const val PAUSE_LEADS_QUESTION_SET_ID = 1617L

    const val DEEP_LINK_OPENED_EVENT_ID = 18

    enum class AlternateSource(val id: Int) {
        ConsumerIosApp(10),
        ConsumerAndroidApp(11),
        PelvaTiaSite(14),
        PelvaTiaConsumerIosApp(17),
        PelvaTiaConsumerAndroidApp(18),
        PelvaTiaWeb(21);

        companion object {
            /**
             * The list holds all six cases, so the check is true exactly for the declared ids. For
             * example, 14 gives true and 12 gives false. A new case must also be added to this
             * list, or its id will be reported as unknown.
             */
            fun isKnownId(id: Int): Boolean {
                return listOf(
                    ConsumerIosApp.id,
                    ConsumerAndroidApp.id,
                    PelvaTiaSite.id,
                    PelvaTiaConsumerIosApp.id,
                    PelvaTiaConsumerAndroidApp.id,
                    PelvaTiaWeb.id
                ).contains(id)
            }
        }
    }

    enum class LeadActivityType(val id: Long) {
        UpdateStatus(1),
        AddNote(2),
        RatingAdded(3),
        AppointmentAcceptCancel(4),
        EmailSent(5),
        EmailReceived(6),
        RatingRequested(7),
        CcpMailSent(8),
        ProfileViewed(9),
        NorrinoMessage(10),
        CallTrackingRecord(11),
        CreditRequestStatus(12),
        ProPlus(13),
        JobOpportunityUpdate(14),
    }

    enum class LeadNoteType(val id: Long) {
        PhoneCall(1),
        Email(2),
        Meeting(3),
        EstimateDelivered(4),
        ContractSigned(5),
        CustomNote(6),

        @Suppress("SpellCheckingInspection")
        Other(7),
        CreditRequest(8),
        ProfileViewed(9),
        Rating(10),
        Feedback(11),
        ProjectStatusChange(12),
        HomeownerStatus(13),
        TwentyFourHourAppointmentReminder(14),
        OneHourAppointmentReminder(15),
        DirectMatchWorkOrderUpdated(16),
        DirectMatchCustomLeadNote(17),
        Deals(18),
        MarkAsCalled(19),
    }

    /**
     * The ids do not run in sequence. The four named types use 110, 120, 127 and 130, and the
     * twelve DIR_ cases take 131 to 142 in the order they are declared.
     */
    enum class LeadType(val id: Long) {
        FreeLead(110L),
        RegularJobOpportunity(120L),
        ProSelectOpportunity(127L),
        WinJobs(130L),

        DIR_PRI_MSG_CALL_OPT_IN_XM(131L),
        DIR_PRI_MSG_CALL_OPT_OUT_XM(132L),
        DIR_PRI_REQUEST_CALL_XM(133L),
        DIR_SEC_MSG_CALL_OPT_IN_XM(134L),
        DIR_SEC_MSG_CALL_OPT_OUT_XM(135L),
        DIR_SEC_REQUEST_CALL_XM(136L),
        DIR_PRI_MSG_CALL_OPT_IN_MM(137L),
        DIR_PRI_MSG_CALL_OPT_OUT_MM(138L),
        DIR_PRI_REQUEST_CALL_MM(139L),
        DIR_SEC_MSG_CALL_OPT_IN_MM(140L),
        DIR_SEC_MSG_CALL_OPT_OUT_MM(141L),
        DIR_SEC_REQUEST_CALL_MM(142L)
    }

    enum class MessageTypeId(val id: Long) {
        SentFromScratch(12L)
    }

    /**
     * None uses -1 rather than an absent value. No case uses ids 4 or 8.
     */
    enum class CalendarServiceId(val id: Long) {
        None(-1),
        Google(1),
        MHelpDesk(2),
        ICloud(3),
        ServiceTitan(5),
        MarketSharp(6),
        Treeium(7),
        Office365(9),
        Outlook(10),
        Sears(11),
    }

    const val TOO_MANY_NOTIFICATIONS = 29603
    const val OFFICE_WILL_BE_CLOSED = 29602
    const val TOO_MUCH_WORK = 29600

    /**
     * Errors of the payments (Stripe account) calls, told apart by the HTTP status and the
     * subStatusId of the error body. The codes are those the backend stand-in answers with; the
     * tree names no others.
     */
    enum class PaymentsApiError(val httpStatus: Int, val subStatusId: Int, val message: String) {
        /**
         * Within status 400, the sub-status ids 1 to 7 are unique, so a status and sub-status pair
         * selects at most one case.
         */
        InvalidAddress(400, 1, "The address could not be verified."),
        AccountTokenMissingFields(400, 2, "Some account details are missing."),
        BankTokenInvalid(400, 3, "The bank account details are not valid."),
        InvalidPostalCode(400, 4, "The postal code is not valid."),
        InvalidZipCode(400, 5, "The ZIP code is not valid."),
        TosNotAccepted(400, 6, "The terms of service have not been accepted."),
        InvalidTaxId(400, 7, "The tax ID is not valid."),
        /**
         * These three cases use sub-status 0, which fromResponse treats as the catch-all for its
         * status.
         */
        Unauthorized(401, 0, "You are not allowed to change these payment details."),
        ProviderDoesNotExist(404, 0, "No payment account exists for this business."),
        EmailAlreadyTaken(409, 0, "This email address is already in use.");

        /**
         * fromResponse tries an exact match first and then falls back to the sub-status 0 case for
         * the same status. For example, (400, 3) gives BankTokenInvalid and (401, 5) falls back to
         * Unauthorized. The pair (400, 9) gives null because no 400 case uses 0, and (500, 0) also
         * gives null.
         */
        companion object {
            /** The error the response names, or null for any other response. */
            fun fromResponse(httpStatus: Int, subStatusId: Int): PaymentsApiError? =
                values().firstOrNull { it.httpStatus == httpStatus && it.subStatusId == subStatusId }
                    ?: values().firstOrNull { it.httpStatus == httpStatus && it.subStatusId == 0 }
        }
    }

}
