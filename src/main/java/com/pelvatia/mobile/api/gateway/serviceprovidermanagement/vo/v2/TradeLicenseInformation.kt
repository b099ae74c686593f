package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2

/** A trade license as the SP enters it. */
data class TradeLicenseInformation(
    val certifyingBodySignature: String?,
    val categoryIdList: List<Long>?,
    val certification: String?,
    val number: String?,
    val state: String?,
    val licensingAuthorityInfo: LicensingAuthorityInfo?,
    val expirationDate: String?,
    val firstName: String?,
    val lastName: String?,
    val companyName: String?
)
