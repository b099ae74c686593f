/*
 * Pairs a provider's associate agreement contracts with a separate list of contract URLs.
 */
package com.pelvatia.mobile.api.gateway.serviceprovider.vo

data class GetAssociateAgreements(
    val contracts: List<AssociateAgreementContract>,
    val contractUrls: List<AssociateAgreementContractUrl>
)
