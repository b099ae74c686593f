/*
 * Supplies the values that CommonGatewayInterceptor puts into its common headers. A null or blank
 * return leaves that header out, so the optional methods that default to null send nothing unless
 * they are overridden.
 */
package com.pelvatia.mobile.api.gateway

import com.pelvatia.mobile.api.gateway.vo.EntityType

interface CommonGatewayInterceptorHeaders {
    fun authToken(): String?
    fun anonymousId(): String?
    fun appName(): String?
    fun appVersion(): String?
    fun sourceAppHeaderValue(): String?
    fun userAgent(): String = "${appName()}/${appVersion()} (${System.getProperty(HTTP_AGENT)})"
    fun taxonomyName(): String? = null
    fun callerId(): String? = null
    fun callerType(): EntityType? = null

    /**
     * There is no requirement to provide an entry point ID
     */
    fun entryPointId(): String? = null
}
