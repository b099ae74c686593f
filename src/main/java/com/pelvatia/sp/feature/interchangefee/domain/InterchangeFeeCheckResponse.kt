/*
 * Holds one fee flag that reads false when not supplied.
 */
package com.pelvatia.sp.feature.interchangefee.domain

data class InterchangeFeeCheckResponse(
  val interchangeFeeValue: Boolean = false
)
