/*
 * Holds the associate chosen for removal; it stays null until the screen action runs.
 */
package com.pelvatia.sp.feature.manageassociates.ui.remove.domain

import com.pelvatia.sp.feature.manageassociates.data.RemoveAssociate

data class RemoveAssociateAccessState(
    val removeAssociate: RemoveAssociate? = null
)
