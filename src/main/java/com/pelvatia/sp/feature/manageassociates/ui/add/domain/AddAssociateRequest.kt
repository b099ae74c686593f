/*
 * Marks an add in flight: the reducer sets loading and clears error.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.domain

object AddAssociateRequest
