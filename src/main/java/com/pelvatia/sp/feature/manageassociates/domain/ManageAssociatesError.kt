/*
 * Action for a failed associates load; the reducer clears loading and sets the error flag.
 */
package com.pelvatia.sp.feature.manageassociates.domain

object ManageAssociatesError
