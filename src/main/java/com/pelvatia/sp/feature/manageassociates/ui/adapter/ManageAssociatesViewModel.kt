/*
 * Row model for one associate: display name, email, id, admin flag and permissions, plus the admin
 * label visibility derived from that flag.
 */
package com.pelvatia.sp.feature.manageassociates.ui.adapter

import com.pelvatia.sp.feature.manageassociates.data.AssociatePermission

data class ManageAssociatesViewModel(
    val name: String,
    val email: String,
    val userId: Long,
    val associateAdmin: Boolean,
    val permissions: AssociatePermission,
    val associateAdminVisibility: Int
)
