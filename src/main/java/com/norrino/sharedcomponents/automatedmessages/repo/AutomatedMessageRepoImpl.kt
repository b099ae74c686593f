/*
 * Wraps the automated-message web service calls in cold flows that each emit a single Result, and
 * keeps a small local cache of the opt-in flag and the last custom message text in a Preferences
 * DataStore. Every opt-in status fetch writes the server's flag into the DataStore before
 * emitting, and the cached-status flow merges that stored flag with a live fetch, so a fetch
 * triggers a second emission through the DataStore. Most flows run on the injected
 * coroutineContext through flowOn, while cache clearing is fire-and-forget on the injected scope.
 */
package com.norrino.sharedcomponents.automatedmessages.repo

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import com.norrino.sharedcomponents.runApiCall
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageApi
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageDto
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageTemplates
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessagePreferences
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageRequestDto
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingRequestDto
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingsData
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingsDto
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessagesDto
import com.norrino.sharedcomponents.automatedmessages.promo.PromoDismissStore
import java.io.IOException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class AutomatedMessageRepoImpl(
    internal val service: AutomatedMessageApi,
    private val automatedMessageDataStore: DataStore<Preferences>,
    private val automatedPromoRepo: PromoDismissStore?,
    private val coroutineContext: CoroutineContext,
    private val scope: CoroutineScope,
) : AutomatedMessageRepository {

    /**
     * The DataStore holds only these two entries: a boolean opt-in flag read by optInStatusFlow,
     * and a string written by sendLeadMessage.
     */
    private val optedInKey = booleanPreferencesKey(optedInKeyName)
    private val customMessageKey = stringPreferencesKey(customMessageKeyName)

    /**
     * Returns before the clear finishes because the edit is launched on scope, so a read made
     * right after this call may still see the old values. Clearing removes both keys, after which
     * the opt-in flag reads as false.
     */
    override fun clearCache() {
        scope.launch {
            automatedMessageDataStore.edit { preferences ->
                preferences.clear()
            }
        }
    }

    /**
     * The upstream emits exactly once, so flatMapLatest just chains a follow-up flow after the
     * opt-in call.
     */
    override fun createAutomatedMessage(
        spId: Long,
        requestDto: AutomatedMessageSettingRequestDto,
        forceRefresh: Boolean,
    ): Flow<Result<Any>> {
        return flow<Result<Any>> {
            emit(
                runApiCall {
                    service.optInV1(
                        spId, requestDto
                    )
                }
            )
        }.flatMapLatest { result ->
            // After a successful opt-in, follow up with the server or the cached opt-in status
            when {
                // A failed opt-in is passed through unchanged, and no status is fetched.
                result.isFailure -> flowOf<Result<Any>>(result)
                // Server-only path: one emission, with the DataStore updated as a side effect of
                // the fetch.
                forceRefresh -> getOptInStatusV1(spId, requestDto.leadType)
                else -> getCachedOptInStatusV1(spId, requestDto.leadType)
            }
        }.flowOn(coroutineContext)
    }

    override fun sendLeadMessage(
        spId: Long,
        text: String,
        leadType: AutomatedMessageLeadType,
    ): Flow<Result<Any>> {
        return flow<Result<Any>> {
            // The text is stored before the API call and is not rolled back if the call fails, so
            // the cache can hold a message the server never accepted.
            automatedMessageDataStore.edit { preferences ->
                preferences[customMessageKey] = text
            }

            emit(
                runApiCall {
                    service.setAutomatedMessage(AutomatedMessageDto(spId, text, leadType.type))
                }
            )
        }.flowOn(coroutineContext)
    }

    override fun sendLeadMessageWithType(
        spId: Long,
        text: String,
        leadType: AutomatedMessageLeadType?,
        messageTypeId: Long?
    ): Flow<Result<Any>> {
        return flow<Result<Any>> {
            emit(
                runApiCall {
                    // A null leadType is sent as an empty type string rather than omitted. Unlike
                    // sendLeadMessage, this does not touch the DataStore.
                    service.setAutomatedMessageV1(
                        serviceProviderId = spId,
                        request = AutomatedMessageRequestDto(leadType?.type ?: "", messageTypeId, spId, text),
                    )
                }
            )
        }.flowOn(coroutineContext)
    }

    override fun getLeadMessageText(
        spId: Long,
        leadType: AutomatedMessageLeadType
    ): Flow<Result<String>> {
        // This is the only flow here without flowOn, so the network call runs in the collector's
        // context.
        return flow {
            emit(
                runApiCall {
                    // A null response becomes an empty string, so "no message" and an empty
                    // message both arrive as success("").
                    service.getAutomatedMessage(
                        serviceProviderId = spId,
                        leadType = leadType.type,
                        isCustomMessage = true
                    )?.text.orEmpty()
                }
            )
        }
    }

    override fun getOptInStatusV1(
        spId: Long,
        leadType: String?,
        messageTypeId: Long?
    ): Flow<Result<AutomatedMessageSettingsData>> {
        return flow {
            // getOrThrow turns a failed Result into an exception, so updateOptIn and the success
            // emit are skipped. The catch below then re-wraps it as a failure.
            val result = runApiCall {
                service.getOptInStatusV1(
                    serviceProviderId = spId,
                    entityId = spId,
                    leadType = leadType,
                    messageTypeId = messageTypeId
                )
            }.getOrThrow()
            // Writing before emitting lets a collector of getCachedOptInStatusV1 also see the new
            // flag through optInStatusFlow. Exceptions from this DataStore edit are caught below
            // as well.
            updateOptIn(result)
            emit(Result.success(AutomatedMessageSettingsData.fromDto(result)))
        }.catch {
            emit(Result.failure(it))
        }.flowOn(coroutineContext)
    }

    override fun getAutomatedMessageV1(
        spId: Long,
        leadType: AutomatedMessageLeadType?,
        messageTypeId: Long?,
    ): Flow<Result<AutomatedMessagesDto>> {
        return flow<Result<AutomatedMessagesDto>> {
            emit(
                runApiCall {
                    // A null body throws IllegalStateException inside the runApiCall block, rather
                    // than being emitted as a null value.
                    checkNotNull(service.getAutomatedMessageV1(
                        serviceProviderId = spId,
                        entityId = spId,
                        leadType = leadType?.type,
                        messageTypeId = messageTypeId
                    ))
                }
            )
        }.flowOn(coroutineContext)
    }

    override fun getAutomatedMessageTemplates(
        leadType: AutomatedMessageLeadType?,
        messageTypeId: Long,
    ): Flow<Result<AutomatedMessageTemplates>> {
        return flow<Result<AutomatedMessageTemplates>> {
            emit(
                runApiCall {
                    checkNotNull(service.getAutomatedMessageTemplates(
                        leadType = leadType?.type,
                        messageTypeId = messageTypeId
                    ))
                }
            )
        }.flowOn(coroutineContext)
    }

    /**
     * Unlike sendLeadMessage, this neither stores the text locally nor requires a lead type, and
     * it also forwards an optional template id.
     */
    override fun updateLeadMessage(
        spId: Long,
        text: String,
        leadType: AutomatedMessageLeadType?,
        automatedMessageTemplateId: Int?
    ): Flow<Result<Any>> {
        return flow<Result<Any>> {
            emit(
                runApiCall {
                    service.setAutomatedMessage(
                        AutomatedMessageDto(spId, text, leadType?.type, automatedMessageTemplateId)
                    )
                }
            )
        }.flowOn(coroutineContext)
    }

    // Emits the cached opt-in status alongside the one fetched from the server
    override fun getCachedOptInStatusV1(
        spId: Long,
        leadType: String?
    ): Flow<Result<AutomatedMessageSettingsData>> {
        // The two sources run concurrently. The stored flag usually arrives first, and then the
        // fetch rewrites the DataStore, which makes optInStatusFlow emit again.
        // distinctUntilChanged drops a result only when it equals the one just before it. Because
        // DataStore data does not complete, this flow stays open until the collector cancels.
        return merge(
            optInStatusFlow.map { Result.success(it) },
            getOptInStatusV1(spId, leadType)
        ).distinctUntilChanged()
            .flowOn(coroutineContext)
    }

    override fun getAutomatedMessage(
        spId: Long,
        leadType: AutomatedMessageLeadType?
    ): Flow<Result<AutomatedMessageDto>> {
        return flow<Result<AutomatedMessageDto>> {
            emit(
                runApiCall {
                    checkNotNull(service.getAutomatedMessage(
                        serviceProviderId = spId,
                        leadType = leadType?.type
                    ))
                }
            )
        }.flowOn(coroutineContext)
    }

    /**
     * Example: settings listing only messageTypeId 2 with optedIn true stores false. A null
     * response or a null settings list also stores false.
     */
    private suspend fun updateOptIn(settings: AutomatedMessageSettingsDto?) {
        automatedMessageDataStore.edit { preferences ->
            // The new leads setting (message type 1) carries the opt-in flag.
            preferences[optedInKey] = settings?.settings?.find { it.messageTypeId == 1L }?.optedIn ?: false
        }
    }

    /**
     * A read IOException is replaced by empty preferences, so the flag falls back to false instead
     * of failing the flow. Any other exception propagates to the collector.
     */
    private val automatedMessagePreferencesFlow = automatedMessageDataStore.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }

    /**
     * Must stay declared after automatedMessagePreferencesFlow, because property initializers run
     * in order and this one reads that property at construction. A missing key maps to false.
     */
    private val optInStatusFlow: Flow<AutomatedMessageSettingsData> = automatedMessagePreferencesFlow.map {
        AutomatedMessageSettingsData.fromPreferences(AutomatedMessagePreferences(it[optedInKey] ?: false))
    }


    /**
     * These names are the on-disk keys, so renaming one makes values already stored under the old
     * name unreadable.
     */
    companion object {
        private const val optedInKeyName = "is_opted_in"
        private const val customMessageKeyName = "custom_message_key"
    }

}
