/*
 * Marks a completed add: the reducer clears the loading and error flags.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.domain

object AddAssociateSuccess
