/*
 * Models a provider's trade licenses and physician licenses as two separate lists.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

import org.threeten.bp.LocalDate

/**
 * Both lists are non-nullable, so an absence shows as an empty list.
 */
data class LicenseInformation(
    val tradeLicenseInformation: List<TradeLicenseInformation>,
    val physicianLicenses: List<MedicalLicense>
)

/**
 * The id, signature and attestationDate are required. License details such as number and
 * expiration are nullable strings, and expiration is not parsed as a date.
 */
data class TradeLicenseInformation(
    val tradeLicenseInformationId: Long,
    val licenseSignature: String,
    val attestationDate: LocalDate,
    val firstName: String?,
    val lastName: String?,
    val companyName: String?,
    val categories: List<Category>,
    val number: String?,
    val licenseName: String?,
    val locale: String?,
    val authority: String?,
    val expiration: String?,
    val verificationStatuses: List<String>,
    val licensingAuthorityExternalId: String?,
    val licensingAuthorityAdditionalFields: List<LicensingAdditionalField>
)

/**
 * Holds an extra authority-specific field as a pair of name and value strings.
 */
data class LicensingAdditionalField(val name: String, val value: String)

/**
 * Every field is a nullable string, including licenseExpiration, so no date parsing happens here.
 */
data class MedicalLicense(
    val licenseUrl: String?,
    val status: String?,
    val licenseExpiration: String?,
    val licenseNumber: String?,
    val state: String?
)
