/*
 * Declares the leaf-slug lookup for a list of service provider ids as an RxJava Single rather than
 * a suspend call.
 */
package com.pelvatia.mobile.api.gateway.spprofilevisitorgateway

import com.pelvatia.mobile.api.gateway.spprofilevisitorgateway.vo.GetLeafSlugsBySpidsResponse
import io.reactivex.Single

/**
 * RxJava 2 variant of [SpProfileVisitorGatewayApi].
 */
interface RxSpProfileVisitorGatewayApi {

    /**
     * The Single emits one response for the whole list, or an error.
     */
    fun getLeafSlugsByServiceProviderId(spids: List<Long>): Single<GetLeafSlugsBySpidsResponse>
}
