/*
 * Implements ConversationHandlerApi with fixed in-memory responses and no network access. Only
 * getPros suspends, for a set delay, before it answers. Every other method returns at once and
 * ignores all of its arguments.
 */
package com.obridex.androidmessaging.data.pros

import com.obridex.androidmessaging.data.api.ConversationHandlerApi
import com.obridex.androidmessaging.data.pros.model.BookNowProDto
import com.obridex.androidmessaging.data.pros.model.LeadProDto
import com.obridex.androidmessaging.data.pros.model.ProsDto
import com.obridex.androidmessaging.model.ConversationToken
import com.obridex.androidmessaging.model.EligibilityMap
import com.obridex.androidmessaging.model.WebserviceConversationDto
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.delay

/**
 * The default of 2000 ms applies only to getPros. Pass 0 to get its canned data with no wait.
 */
public class ConversationHandlerApiMock(
    private val requestDelayMillis: Long = 2000
) : ConversationHandlerApi {
    /**
     * Every identifier and token field in the token and conversation responses gets this same
     * constant.
     */
    private val stub = "stub"

    override suspend fun getUserConversationToken(clientId: String, entityId: String, entityHash: String): ConversationToken {
        return ConversationToken(entityId = stub, hash = stub)
    }

    override suspend fun getConversationForUsers(entityId: String, entityHash: String, spId: String, consumerId: String): WebserviceConversationDto {
        // lastUpdated and unreadMessagesCount are both zero, so the conversation looks never
        // updated and fully read.
        return WebserviceConversationDto(
            conversationId = stub,
            entityType = stub,
            entityId = stub,
            token = stub,
            lastUpdated = 0,
            unreadMessagesCount = 0
        )
    }

    /**
     * The map is empty whatever ids are passed in.
     */
    override suspend fun getBatchEligibility(consumerId: String, ids: List<String>, entityId: String, entityHash: String): EligibilityMap {
        return EligibilityMap(emptyMap())
    }

    override suspend fun getPros(entityId: String, entityHash: String, spIds: List<String>): ProsDto {
        // delay suspends without blocking a thread and can be cancelled, so a cancelled caller
        // never reaches the response.
        delay(requestDelayMillis)

        // Returns one lead pro and one book-now pro. Both share conversationId 157646374 and the
        // same 61322 / "Trim Trees" job. Each Date() captures the moment of the call. startDate
        // adds 3 h (10,800,000 ms) plus 10 days (864,000,000 ms), giving 874,800,000 ms after now.
        return ProsDto(
            leadPros = listOf(
                LeadProDto(
                    csid = "al_24389362",
                    phoneNumber = "12345678",
                    rating = LeadProDto.RatingDto(
                        averageRating = 5f,
                        numberOfRatings = 24400,
                    ),
                    serviceRequest = LeadProDto.ServiceRequestDto(
                        conversationId = 157646374L,
                        projectId = 61322L,
                        projectName = "Trim Trees",
                        projectDate = Date()
                    )
                )
            ),
            bookNowPros = listOf(
                BookNowProDto(
                    entityId = "bookNowPro",
                    phoneNumber = "12345678",
                    rating = BookNowProDto.RatingDto(
                        averageRating = 5f,
                    ),
                    booking = BookNowProDto.BookingDto(
                        conversationId = 157646374L,
                        jobDefTradeId = 61322L,
                        jobDefName = "Trim Trees",
                        createdDate = Date(),
                        startDate = Date(System.currentTimeMillis() +
                                TimeUnit.MILLISECONDS.convert(3, TimeUnit.HOURS) +
                                TimeUnit.MILLISECONDS.convert(10, TimeUnit.DAYS)
                        ),
                    )
                )
            )
        )
    }
}
