package com.pelvatia.mobile.api.gateway.businessmanagement

import com.pelvatia.mobile.api.gateway.CommonGatewayInterceptor

/**
 * Adds the common gateway headers to the requests of this gateway; the app supplies their values.
 */
abstract class BmtGatewayInterceptor : CommonGatewayInterceptor() {}
