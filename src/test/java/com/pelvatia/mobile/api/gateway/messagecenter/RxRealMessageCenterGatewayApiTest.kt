/*
 * Tests how the Rx message-center client reads a list of activities of mixed types from one JSON
 * body. Each entry's activityType string chooses the class it becomes. "GenericMessage" gives a
 * GenericMessageActivity carrying originalText. "DealRedeemed" gives a DealRedeemedActivity, whose
 * read field appears as isRead. The test casts each entry by position, which relies on the array
 * order being kept.
 */
package com.pelvatia.mobile.api.gateway.messagecenter

import com.pelvatia.mobile.api.gateway.messagecenter.internal.RxRealMessageCenterGatewayApi
import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.messagecenter.vo.DealRedeemedActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.GenericMessageActivity
import com.pelvatia.mobile.api.gateway.messagecenter.vo.SortDirection
import com.pelvatia.mobile.api.gateway.vo.EntityType
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import stubs.backend.BackendServer

class RxRealMessageCenterGatewayApiTest {

    private val backend = BackendServer().start()

    private val api = RxRealMessageCenterGatewayApi(
        gatewayBaseUrl = backend.baseUrl,
        interceptor = object : MessageCenterGatewayInterceptor() {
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
    fun readsEachActivityOfAConversationAsTheTypeItNames() {
        // Both entries carry activityId, activityType, activityTypeEntityId, occurredAt and read.
        // Only the generic message also has originalText and media.
        backend.put(
            "/gateway/message-center/v1/interactions/activities",
            """{"loadingExternalMessages": false, "activities": [
                {"activityId": 1, "activityType": "GenericMessage", "activityTypeEntityId": 10,
                 "occurredAt": "2026-12-01T10:00:00Z", "read": true, "originalText": "Can you come Monday?", "media": []},
                {"activityId": 2, "activityType": "DealRedeemed", "activityTypeEntityId": 20,
                 "occurredAt": "2026-12-02T10:00:00Z", "read": false}
            ]}"""
        )

        // The call asks for member 5 and the two activity types named in the body. activities is
        // forced non-null, so a body without that array fails here.
        val activities = api.getActivitiesInInteraction(
            EntityType.MEMBER, 5, listOf(ActivityType.GENERIC_MESSAGE, ActivityType.DEAL_REDEEMED), 0, 20, SortDirection.NEWEST, true
        ).blockingGet().activities!!

        assertEquals("Can you come Monday?", (activities[0] as GenericMessageActivity).originalText)
        // The second entry has read set to false, and this must come through as isRead false.
        assertEquals(false, (activities[1] as DealRedeemedActivity).isRead)
    }
}
