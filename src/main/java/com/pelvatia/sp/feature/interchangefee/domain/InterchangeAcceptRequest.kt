/*
 * Carries one acceptance flag that defaults to true when omitted.
 */
package com.pelvatia.sp.feature.interchangefee.domain

data class InterchangeAcceptRequest(
  val interchangeFeeAccepted: Boolean = true
)
