/*
 * Splits the management gateway by endpoint version, so license deletion sits in v1 while adding
 * and updating licenses sits in v2.
 */
package com.pelvatia.mobile.api.gateway.serviceprovidermanagement

import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.v1.ServiceProviderManagementGatewayApiV1
import com.pelvatia.mobile.api.gateway.serviceprovidermanagement.v2.ServiceProviderManagementGatewayApiV2

/** The service provider management gateway, by endpoint version. */
interface ServiceProviderManagementGatewayApi {
    val v1: ServiceProviderManagementGatewayApiV1
    val v2: ServiceProviderManagementGatewayApiV2
}
