/*
 * Maps numeric enrollment status codes to statuses with display text, and fromCode turns a code
 * back into a status.
 */
package com.norrino.pros.data

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented

enum class EnrollmentStatusCode(val code: Long, val displayText: String) {
  Prospect(1, "Prospect"),
  PendingApproval(2, "Pending Approval"),
  Approved(3, "Approved"),
  Denied(4, "Denied"),
  Deleted(5, "Deleted"),
  Terminated(6, "Terminated"),
  Cancelled(7, "Cancelled"),
  Hold(8, "Hold"),
  SaleInProgress(9, "Sale in Progress"),
  Undeveloped(10, "Undeveloped"),
  ChildSP(11, "Child SP"),
  /**
   * Declared before Cultivating, so values() lists 13 ahead of 12; lookups by code are unaffected
   * because every code is unique.
   */
  SIPBuilder(13,"SIP Builder"), // 13 is SIP Builder
  Cultivating(12, "Cultivating"), // 12 is Cultivating
  Unknown(-1, "Unknown");

  /**
   * String templates show SaleInProgress as "Sale in Progress", while name still gives the
   * constant name.
   */
  override fun toString(): String {
    return this.displayText
  }

  @Instrumented
  companion object {
    // First entry with the given code, or Unknown when none matches
    fun fromCode(code: Long): EnrollmentStatusCode {
      // For example, 12 yields Cultivating and 0 yields Unknown.
      return values().find { it.code == code } ?: Unknown
    }
  }
}
