/*
 * Body of the sign-agreements call, serialized as an object with os and env fields.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.internal

internal data class SignAssociateAgreementRequest(
        val os: String,
        val env: String
)
