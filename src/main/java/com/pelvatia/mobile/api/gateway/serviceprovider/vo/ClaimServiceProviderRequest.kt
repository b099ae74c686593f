/*
 * Body for claiming a service provider by id; hearAboutUs and campaignId may be null.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

data class ClaimServiceProviderRequest(
    val serviceProviderId: Long,
    val hearAboutUs: String?,
    val campaignId: String?,
    val referralSource: String
)
