/*
 * Immutable result of member creation, pairing a user id and auth token with optional legacy
 * information.
 */
package com.pelvatia.mobile.api.gateway.membermanagement.vo

data class CreateMemberResponse(val userId: Long, val legacyInfo: LegacyInformation?,
                                val authToken: String)
