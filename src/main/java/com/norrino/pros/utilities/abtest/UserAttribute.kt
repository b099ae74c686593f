/*
 * Lists user attributes, each tied to an integer id held in intValue. The first six carry
 * scattered ids, and the rest form one unbroken run from 0x3e8 to 0x410, so every id in the enum
 * is distinct. Nothing in the enum checks this, so a new entry must pick a value that no other
 * entry uses.
 */
package com.norrino.pros.utilities.abtest

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlin.jvm.JvmField

@Instrumented
enum class UserAttribute(@JvmField val intValue: Int) {
    ContactInfoConfirmed(0x6a),
    TwilioMessaging(0xc9),
    OnlineEnrollment(0x1ac),
    BlockCreditsForSP(0x14c),
    /**
     * Its 0x3e7 sits directly below the start of the run that begins after the comment below.
     */
    AFMCustomLeadHours(0x3e7),
    MigratedPro(0x17c),
    // Ids of the attributes below are not given anywhere in the code: distinct values, kept
    // apart from the known ones.
    AFMV3LeadDiscountOfferAccepted(0x3e8),
    AFMV3LeadDiscountOfferRejected(0x3e9),
    APMOnBoardingServiceLocationsCompleted(0x3ea),
    APMOnBoardingTasksCompleted(0x3eb),
    APM_EDIT_SERVICE_LOCATIONS_ON_MAP(0x3ec),
    APM_SERVICES_OFFERED(0x3ed),
    APM_SERVICE_LOCATIONS(0x3ee),
    AFMMatchBusinessHours(0x3ef),
    AFMMatchBusinessHoursNew(0x3f0),
    AFMV3LeadDiscountOfferEligible(0x3f1),
    APMOnBoardingAddBusinessLogo(0x3f2),
    APMOnBoardingRequestFiveMoreReviews(0x3f3),
    APM_CALENDAR(0x3f4),
    APM_OPPORTUNITIES_INFORMATIONAL(0x3f5),
    APM_PAYMENTS_TAB_BADGE(0x3f6),
    APM_REQUEST_REVIEWS(0x3f7),
    APM_REVIEWS(0x3f8),
    JobEstimateUI(0x3f9),
    JobOppNumProsAcceptedTenuredTest(0x3fa),
    JobOppNumProsAcceptedUntenuredTest(0x3fb),
    MHCviaPFAAvailable(0x3fc),
    NewSpHelpPageRedesignTest(0x3fd),
    OppLeadBudgetDisclaimer(0x3fe),
    OppLeadDontForceDecisionTenuredTest(0x3ff),
    OppLeadDontForceDecisionUntenuredTest(0x400),
    OppLeadEngagementPromptTenured(0x401),
    OppLeadEngagementPromptUntenured(0x402),
    OppLeadMessagingTenuredTest(0x403),
    OppLeadMessagingUntenuredTest(0x404),
    PayForAllBlocked(0x405),
    PayForAllBlocked14DaysRule(0x406),
    ProInitiatedPaymentsBlocked(0x407),
    SPAngiIndicatorTenuredControl(0x408),
    SPAngiIndicatorTenuredTest(0x409),
    SPAngiIndicatorUntenuredControl(0x40a),
    SPAngiIndicatorUntenuredTest(0x40b),
    SpendControlB(0x40c),
    SpendControlC(0x40d),
    SpendControlD(0x40e),
    TenuredSpHelpPageRedesignTest(0x40f),
    /**
     * Last of the 41 entries in the run; the next free id after it is 0x411.
     */
    WhitelistPaymentsAllowed(0x410)
}
