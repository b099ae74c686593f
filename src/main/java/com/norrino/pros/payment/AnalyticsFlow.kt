/*
 * Maps each payment flow to a label used to rewrite analytics page and event names.
 */
package com.norrino.pros.payment

enum class AnalyticsFlow(private val replacePage: String) {
    OGMobilePayments("Mobile Payments"),
    WinJobs("Win Jobs Payments"),
    PayForAllLead("ObriDex Pay Lead"),
    PayForAllPhone("ObriDex Pay Phone"),
    PayForAllEmail("ObriDex Pay Email"),
    PayForAllName("ObriDex Pay Name"),
    PayForAllContacts("ObriDex Pay Contacts")
    ;

    fun doReplacement(pageOrEvent: String): String {
        // Replaces every copy of the OGMobilePayments label, so WinJobs turns "Mobile Payments
        // Sheet" into "Win Jobs Payments Sheet".
        return pageOrEvent.replace(OGMobilePayments.replacePage, this.replacePage)
    }
}
