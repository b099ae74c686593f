/*
 * Action carrying the fetched associates; the reducer stores them and clears both flags.
 */
package com.pelvatia.sp.feature.manageassociates.domain

import com.pelvatia.sp.feature.manageassociates.data.AssociateResult

data class ManageAssociatesSuccess(val associates: List<AssociateResult>)
