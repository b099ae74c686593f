/*
 * Holds a provider account parsed from JSON by Moshi, each property bound to the JSON key of the
 * same name. Contact details and address are nullable nested objects, while the originating
 * platform object is required but may carry null fields.
 */
package com.norrino.pros.spinfomanager.webservice

import com.squareup.moshi.Json

/**
 * Only contactInformation and address may be null at the top level, and interchangeFeeAccepted
 * takes false when the constructor call leaves it out.
 */
data class ProAccountResponse(@Json(name = "providerId") val providerId: Int,
                              @Json(name = "legalName") val legalName: String,
                              @Json(name = "displayName") val displayName: String,
                              @Json(name = "optIn") val optIn: Boolean,
                              @Json(name = "onboarded") val onboarded: Boolean,
                              @Json(name = "contactInformation") val contactInformation: ContactInformationResponse?,
                              @Json(name = "address") val address: AddressResponse?,
                              @Json(name = "originatingPlatform") val originatingPlatform: OriginatingPlatformResponse,
                              @Json(name = "status") val status: String,
                              @Json(name = "interchangeFeeAccepted") val interchangeFeeAccepted: Boolean = false
) {
    /**
     * Every contact field is nullable, so a partly filled contact block still maps.
     */
    data class ContactInformationResponse(@Json(name = "firstName") val firstName: String?,
                                          @Json(name = "lastName") val lastName: String?,
                                          @Json(name = "phone") val phone: String?,
                                          @Json(name = "email")  val email: String?)

    data class AddressResponse(@Json(name = "line1") val line1: String?,
                               @Json(name = "line2") val line2: String?,
                               @Json(name = "city")  val city: String?,
                               @Json(name = "stateCode") val stateCode: String?,
                               @Json(name = "zip") val zip: String?)

    /**
     * userId is an Int here, whereas ProviderIdResponse reads providerId as a Long.
     */
    data class OriginatingPlatformResponse(@Json(name = "userId") val userId: Int?,
                                           @Json(name = "name") val name: String?)

}
