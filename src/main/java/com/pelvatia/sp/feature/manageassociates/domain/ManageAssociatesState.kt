/*
 * Immutable associates-screen state. Its defaults (empty list, not loading, no error) are what
 * navigation resets to.
 */
package com.pelvatia.sp.feature.manageassociates.domain

import com.pelvatia.sp.feature.manageassociates.data.AssociateResult

data class ManageAssociatesState(
  val associates: List<AssociateResult> = listOf(),
  val isLoading: Boolean = false,
  val isError: Boolean = false
)
