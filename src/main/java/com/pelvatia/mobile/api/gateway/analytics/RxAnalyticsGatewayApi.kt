/*
 * Offers the analytics gateway calls as RxJava Completables, which report only success or failure.
 */
package com.pelvatia.mobile.api.gateway.analytics

import com.pelvatia.mobile.api.gateway.analytics.vo.CreateContactRequest
import com.pelvatia.mobile.api.gateway.analytics.vo.CreatePageViewRequest
import io.reactivex.Completable

/**
 * RxJava 2 variant of [AnalyticsGatewayApi].
 */
interface RxAnalyticsGatewayApi {

    fun createPageView(request: CreatePageViewRequest): Completable

    /**
     * RxRealAnalyticsGatewayApi passes locationId on unchanged as the first argument of its
     * coroutine call.
     */
    fun createContact(locationId: Long, contactRequest: CreateContactRequest): Completable
}
