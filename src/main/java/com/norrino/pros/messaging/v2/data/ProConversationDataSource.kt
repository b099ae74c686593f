/*
 * Implements ClientConversationDataSource so a conversation with one homeowner, identified by a
 * numeric consumer id, can be found, repaired or created through ConversationApi.
 * getConversationForUsers switches to the IO dispatcher and looks the conversation up by the
 * homeowner URN. It then picks a path from the HTTP status: on 200 it reuses or repairs the
 * conversation, on 404 it creates one, and on any other status it fails. Exceptions are returned
 * as a failed Result rather than thrown. Enhanced inbox and conversation cleanup are turned off,
 * and tokens come from ConversationsClientTokenRepository.
 */
package com.norrino.pros.messaging.v2.data

import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.obridex.androidmessaging.v2.core.data.external.ConversationDto
import com.obridex.androidmessaging.v2.core.data.external.ConversationTokenDto
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsDto
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsRequest
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.messaging.v2.data.api.ConversationApi
import com.norrino.pros.messaging.v2.data.api.ConversationsResponse
import com.norrino.pros.messaging.v2.data.api.CreateConversationDto
import com.norrino.pros.messaging.v2.data.api.CreateConversationParticipant
import com.norrino.pros.messaging.v2.data.client.ConversationsClientTokenRepository
import com.norrino.pros.messaging.v2.homeownerLeadsUrn
import com.norrino.pros.messaging.v2.twilioConversationUrn
import com.norrino.pros.spinfomanager.SpInfoManager
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.withContext

/**
 * A single shared instance is safe to reuse because the class holds no mutable state of its own,
 * only injected collaborators and constants.
 */
@Singleton
class ProConversationDataSource
    @Inject
    constructor(
        private val conversationsApi: ConversationApi,
        private val conversationsClientTokenRepository: ConversationsClientTokenRepository,
        private val spInfoManager: SpInfoManager,
        private val dispatcherProvider: DispatcherProvider,
    ) : ClientConversationDataSource {
        override val clientName = "angi_pro_leads_app_android"
        // Always false, which matches the two enhanced inbox methods below, since both of them
        // always fail.
        override val isEnhancedInboxEnabled: Boolean
            get() = false

        // Cleanup is reported as disabled unconditionally, without any suspension or lookup.
        override suspend fun isConversationCleanupEnabled() = false

        // consumerId must parse as a Long. For example, "42" becomes the leads URN ending in
        // ":42", while "abc" fails before any network call is made.
        override suspend fun getConversationForUsers(
            proId: String,
            consumerId: String,
        ): Result<ConversationDto> {
            return runCatching {
                withContext(dispatcherProvider.IO) {
                    // Runs before any request. If it throws, runCatching turns that into a failed
                    // Result and no API call is made.
                    spInfoManager.requireSpInfo()

                    // A consumerId that is not a number gives a failed Result.
                    val identityUrn = (consumerId.toLongOrNull() ?: throw Exception("Invalid consumer id")).homeownerLeadsUrn()

                    // The lookup uses only the homeowner URN. The status code checked below, not
                    // an exception, decides the next step.
                    val getConversationResponse =
                        conversationsApi.getConversationForUsers(listOf(identityUrn))

                    when (getConversationResponse.code()) {
                        200 -> {
                            // A 200 response with no body is treated as a failure. The let only
                            // passes the body through unchanged.
                            val get200Response = getConversationResponse.body()?.let {
                                    conversationsResponse -> (conversationsResponse)
                            } ?: throw Exception("Failed to fetch conversation for users")
                            // With both participants still present the found conversation is used; otherwise it is loaded by its Twilio id
                            if (get200Response.conversationParticipants.size >= 2 && get200Response.conversationParticipants.all { it.status != "Removed" }) {
                                return@withContext get200Response.toConversationDto()
                            } else {
                                // Example: three participants with one marked Removed fails the
                                // check above. The TWILIO platform id is then wrapped with
                                // twilioConversationUrn and sent to the repair endpoint. If there
                                // is no TWILIO platform, the call fails instead.
                                val twilioConversationId =
                                    get200Response
                                        .conversationPlatforms
                                        .firstOrNull { it.externalPlatform == "TWILIO" }
                                        ?.externalPlatformId ?: throw (Exception("Failed to fetch conversation for users"))
                                return@withContext conversationsApi.repairConversationForUsers(twilioConversationId.twilioConversationUrn()).toConversationDto()
                            }
                        }

                        404 -> {
                            // A 404 means no conversation exists yet, so one is created with the
                            // homeowner as the only listed participant.
                            val promise =
                                conversationsApi.createConversationForUsers(
                                    CreateConversationDto(
                                        listOf(
                                            CreateConversationParticipant(
                                                identityUrn,
                                            ),
                                        ),
                                    ),
                                )

                            val create200Response = promise.toConversationDto()

                            return@withContext create200Response
                        }

                        else -> {
                            // Any other status, such as 500, ends as a failed Result.
                            throw Exception("Failed to fetch conversation for users")
                        }
                    }
                }
            }.runCatching {
                getOrThrow().let {
                    ConversationDto(
                        sid = it.sid,
                        attributes = it.attributes,
                        friendlyName = it.friendlyName,
                        uniqueName = it.uniqueName,
                        participantsCount = it.participantsCount,
                        messagesCount = it.messagesCount,
                    )
                }
            }
        }

        // Both enhanced inbox calls fail immediately without touching the API.
        override suspend fun getAllEnhancedInboxDetails(requests: List<EnhancedInboxDetailsRequest>): Result<List<EnhancedInboxDetailsDto>> =
            Result.failure(UnsupportedOperationException("Enhanced inbox is not supported for pros at this time"))

        override suspend fun getEnhancedInboxDetails(request: EnhancedInboxDetailsRequest): Result<EnhancedInboxDetailsDto> =
            Result.failure(UnsupportedOperationException("Enhanced inbox is not supported for pros at this time"))

        // Runs on the caller's dispatcher, not on IO. Any exception from getToken becomes a failed
        // Result.
        override suspend fun getConversationToken(): Result<ConversationTokenDto> =
            runCatching {
                conversationsClientTokenRepository.getToken()
            }

        // Only the TWILIO platform id is mapped, into sid, and sid is an empty string when that
        // platform is absent. The three text fields are empty and the two counts are fixed at 10
        // and 2, whatever the response contains.
        private fun ConversationsResponse.toConversationDto(): ConversationDto {
            val twilioPlatform =
                conversationPlatforms.firstOrNull { it.externalPlatform == "TWILIO" }
            return ConversationDto(
                twilioPlatform?.externalPlatformId ?: "",
                "",
                "",
                "",
                10,
                2,
            )
        }
    }
