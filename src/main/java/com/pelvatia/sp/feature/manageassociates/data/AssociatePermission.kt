package com.pelvatia.sp.feature.manageassociates.data

/** What an associate may do for the service provider. */
data class AssociatePermission(
    val isAdmin: Boolean
)
