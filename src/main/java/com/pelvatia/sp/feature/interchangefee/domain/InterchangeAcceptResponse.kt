/*
 * Pairs an acceptance flag with an external ID, both required.
 */
package com.pelvatia.sp.feature.interchangefee.domain

data class InterchangeAcceptResponse(
  val interchangeFeeAccepted: Boolean,
  val externalId: String
)
