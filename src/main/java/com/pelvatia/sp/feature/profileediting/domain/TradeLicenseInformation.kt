package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.sp.feature.profileediting.ui.licensing.VerificationStatus
import com.pelvatia.sp.util.LicenseSignature

/**
 * One trade license of the SP. A license not stored yet has no tradeLicenseInformationId; the
 * licensing authority's own fields, once loaded, are in orgFields.
 */
data class TradeLicenseInformation(
    val tradeLicenseInformationId: Long? = null,
    val licenseSignature: LicenseSignature? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val companyName: String? = null,
    val categoryIds: List<Category> = emptyList(),
    val number: String? = null,
    val licenseName: String? = null,
    val locale: String? = null,
    val authority: String? = null,
    val expiration: String? = null,
    val verificationStatus: VerificationStatus? = null,
    val licensingAuthorityExternalId: String? = null,
    val orgFields: OrgFields? = null
)
