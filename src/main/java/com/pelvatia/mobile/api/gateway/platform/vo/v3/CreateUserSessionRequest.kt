/*
 * Holds the values for creating a user session (referrer and landing URLs, anonymous and user IDs,
 * IP address, user agent and entry point), all of them nullable.
 */
package com.pelvatia.mobile.api.gateway.platform.vo.v3

data class CreateUserSessionRequest(val originalReferrerUrl: String?,
                                    val anonymousId: String?,
                                    val ipAddress: String?,
                                    val entryPointId: Long?,
                                    val userAgent: String?,
                                    val landingUrl: String?,
                                    val userId: Long?)
