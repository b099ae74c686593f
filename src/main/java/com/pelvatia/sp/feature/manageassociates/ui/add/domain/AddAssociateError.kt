/*
 * Marks a failed add: the reducer clears loading and sets error.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.domain

object AddAssociateError
