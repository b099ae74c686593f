/*
 * Tests the Rx review client on provider 7's review list. The JSON gives ratings as a list of
 * objects keyed by a nested ratingType. The decoded review exposes them in ratingMap under the
 * type name in lower case.
 */
package com.pelvatia.mobile.api.gateway.review

import com.pelvatia.mobile.api.gateway.review.internal.RxRealReviewGatewayApi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.BackendServer

class RxRealReviewGatewayApiTest {

    private val backend = BackendServer().start()

    private val api = RxRealReviewGatewayApi(
        gatewayBaseUrl = backend.baseUrl,
        interceptor = object : ReviewGatewayInterceptor() {
            override fun authToken() = "token-1"
            override fun anonymousId() = "anon"
            override fun appName() = "SP App"
            override fun appVersion() = "6.15.0"
            override fun sourceAppHeaderValue() = "spAndroid"
            override fun applyHeaders(requestBuilder: Request.Builder) {}
        },
        authenticator = null,
        clientBuilder = OkHttpClient.Builder()
    )

    @After
    fun stop() = backend.close()

    @Test
    fun keysEachReviewsRatingsByTheirLowerCasedType() {
        backend.put(
            "/gateway/review/api/v1/serviceprovider/7/reviews",
            """{"reviews": [{"reviewId": 3, "reportDate": "2024-05-01T10:00:00Z", "workCompleted": true,
                "willHireAgain": true, "job": {"description": {"display": "Roof repair"}},
                "ratings": [{"ratingType": {"ratingType": "Overall"}, "starRating": 4.0}]}]}"""
        )

        // single() fails if the body holds anything other than exactly one review.
        val review = api.getReviewsBySpid(7, 0, 10).blockingGet().reviews.single()

        // The type "Overall" in the JSON is found under "overall", and getValue throws if that key
        // is missing. The delta of 0.0 demands exactly 4.0.
        assertEquals(4.0, review.ratingMap!!.getValue("overall").starRating!!, 0.0)
        // The query lists limit before offset, even though getReviewsBySpid takes 0 before 10.
        assertEquals("limit=10&offset=0", backend.received.single().query)
    }
}
