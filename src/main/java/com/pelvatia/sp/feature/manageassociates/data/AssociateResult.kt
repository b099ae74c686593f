package com.pelvatia.sp.feature.manageassociates.data

/** One associate of a service provider, as the associates list shows it. */
data class AssociateResult(
    val userId: Long,
    val firstName: String,
    val lastName: String,
    val email: String,
    val permissions: AssociatePermission
)
