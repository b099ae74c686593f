package com.pelvatia.mobile.api.gateway.serviceprovider.vo

/** An agreement an associate must sign, and whether it is signed. */
data class AssociateAgreementContract(
    val id: Long,
    val signed: Boolean
)
