/*
 * Wraps one TradeLicenseInformation as the body shared by the add and update calls.
 */
package com.pelvatia.mobile.api.gateway.serviceprovidermanagement.vo.v2

data class AddOrUpdateTradeLicenseInfoRequest(
    val tradeLicenseInformation: TradeLicenseInformation
)
