/*
 * Body of the magic-link send call: application name, path, email and payload, all required.
 */
package com.pelvatia.mobile.api.gateway.platform.internal

data class SendMagicLinkRequest(
    val applicationName: String,
    val path: String,
    val email: String,
    val payload: String
)
