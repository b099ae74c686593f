/*
 * Body of the reset-email call; site serializes through its Gson name.
 */
package com.pelvatia.mobile.api.gateway.platform.internal

data class SendResetPasswordEmailRequest(
    val email: String,
    val site: com.pelvatia.mobile.api.gateway.platform.vo.Site
)
