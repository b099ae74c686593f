/*
 * Lists the numeric lead-management status codes as named values and groups codes 900 to 905 as
 * closed. Lookups from a raw code or a lead's leadMgmtStatusId return null when no value matches.
 */
package com.norrino.pros.leads

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.SpLead

@Instrumented
enum class LeadStatus(val code: Int) {
  Initial(100),
  ContactAndQualify(200),
  Connected(201),
  Selling(300),
  InProgressWon(400),
  InvoiceSent(500),
  PaymentReceived(600),
  PaymentRequestedOffline(401),
  PaymentReceivedOffline(601),
  EstimateSent(700),
  Closed(900),
  ClosedWon(901),
  ClosedLost(902),
  Closed903(903),
  Closed904(904),
  ClosedCancelled(905);

  /**
   * Covers the same six values as isClosed(code), so the two must be changed together.
   */
  val isClosed: Boolean
    get() = when (this) {
      Closed,
      ClosedWon,
      ClosedLost,
      Closed903,
      Closed904,
      ClosedCancelled -> true

      else -> false
    }

  companion object {
    fun findByLeadMgmtStatus(lead: SpLead): LeadStatus? {
      // Uses lead.leadMgmtStatusId as the code, so this is findByCode applied to the lead's field.
      return entries.firstOrNull { it.code == lead.leadMgmtStatusId }
    }

    fun findByCode(statusCode: Int): LeadStatus? {
      return entries.firstOrNull { it.code == statusCode }
    }

    /**
     * Returns true if the given status code represents a closed lead status.
     */
    @JvmStatic
    fun isClosed(code: Int): Boolean = when (code) {
      Closed.code,
      ClosedWon.code,
      ClosedLost.code,
      Closed903.code,
      Closed904.code,
      ClosedCancelled.code -> true

      else -> false
    }

    @JvmStatic
    fun isClosed(status: LeadStatus): Boolean {
      return isClosed(status.code)
    }
  }
}
