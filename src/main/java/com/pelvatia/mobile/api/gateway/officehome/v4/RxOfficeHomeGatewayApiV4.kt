/*
 * RxJava form of the version-4 lookup, returning each result as a Single.
 */
package com.pelvatia.mobile.api.gateway.officehome.v4

import com.pelvatia.mobile.api.gateway.officehome.vo.v4.GetServiceProvidersResponse
import io.reactivex.Single

interface RxOfficeHomeGatewayApiV4 {
    fun getServiceProviderInformation(spIds: List<Long>): Single<GetServiceProvidersResponse>

    /**
     * Does the same lookup, sending the given auth token.
     */
    fun getServiceProviderInformation(spIds: List<Long>, authToken: String): Single<GetServiceProvidersResponse>
}
