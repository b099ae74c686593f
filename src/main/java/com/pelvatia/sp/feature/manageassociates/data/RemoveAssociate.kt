package com.pelvatia.sp.feature.manageassociates.data

/** The associate chosen for removal, carried to the remove-access screen. */
data class RemoveAssociate(
    val name: String,
    val email: String,
    val userId: Long,
    val associateAdmin: Boolean
)
