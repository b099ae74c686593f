/*
 * Request and response body pairing a service provider id with message text.
 */
package com.pelvatia.sp.feature.automatedmessage.api

data class AutomatedMessageDto(
    val serviceProviderId: Long,
    val text: String
)
