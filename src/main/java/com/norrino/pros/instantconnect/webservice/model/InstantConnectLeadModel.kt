/*
 * Holds one record of lead, consumer, location and response-window fields as an immutable value
 * that kotlinx.serialization can encode and decode. Each property's serial name matches its Kotlin
 * name, so JSON keys map one to one, and every property has a default value.
 */
package com.norrino.pros.instantconnect.webservice.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because every property has a default, decoding accepts a JSON object with any keys left out. An
 * empty object decodes to all zeros and nulls, with both coverage and can-be-accepted set to true.
 * A sent 0 or false therefore cannot be told apart from a missing key.
 */
@Serializable
data class InstantConnectLeadModel(@SerialName("srOid") val srOid : Int = 0,
                                   @SerialName("spId") val spId : Int = 0,
                                   @SerialName("todoId") val todoId : Int = 0,
                                   @SerialName("phoneNumber") val phoneNumber: String? = null,
                                   @SerialName("leadExpirationTime") val leadExpirationTime: String? = null,
                                   @SerialName("spTaskName") val spTaskName: String? = null,
                                   @SerialName("srComments") val srComments: String? = null,
                                   @SerialName("consumerName") val consumerName: String? = null,
                                   @SerialName("consumerCity") val consumerCity: String? = null,
                                   @SerialName("consumerState") val consumerState: String? = null,
                                   @SerialName("consumerZip") val consumerZip: String? = null,
                                   @SerialName("preciseLatitude") val preciseLatitude: Double = 0.0,
                                   @SerialName("preciseLongitude") val preciseLongitude: Double = 0.0,
                                   @SerialName("responseWindowDurationInSeconds") val responseWindowDurationInSeconds: Int = 0,
                                   @SerialName("responseWindowRemainingInSeconds") val responseWindowRemainingInSeconds: Int = 0,
                                   @SerialName("isWithinNormalCoverage") val isWithinNormalCoverage: Boolean = true,
                                   @SerialName("isLeadAlreadyAccepted") val isLeadAlreadyAccepted: Boolean = false,
                                   @SerialName("potLeadNotifStatus") val potLeadNotifStatus: String? = null,
                                   @SerialName("isLeadCanBeAccepted") val isLeadCanBeAccepted: Boolean = true,
                                   @SerialName("subStatusId") val subStatusId: Int = 0,
)
