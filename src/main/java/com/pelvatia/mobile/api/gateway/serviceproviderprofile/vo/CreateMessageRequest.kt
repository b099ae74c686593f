/*
 * Carries a message to one provider; subject may be null, but body may not.
 */
package com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo

data class CreateMessageRequest(
    val serviceProviderId: Long,
    val subject: String?,
    val body: String
)
