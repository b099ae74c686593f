/*
 * Provides the messaging library's conversation data source for the pro app, backed by the app's
 * redux store. Only the token lookup does real work: it reads the Twilio client token from the
 * current session. Conversation and enhanced-inbox lookups always return failures, and both
 * feature flags report false. One instance exists per application scope, and it only reads state.
 */
package com.pelvatia.sp.feature.messaging.v2.data

import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.obridex.androidmessaging.v2.core.data.external.ClientConversationDataSource
import com.obridex.androidmessaging.v2.core.data.external.ConversationDto
import com.obridex.androidmessaging.v2.core.data.external.ConversationTokenDto
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsDto
import com.obridex.androidmessaging.v2.core.data.external.EnhancedInboxDetailsRequest
import javax.inject.Inject

@ApplicationScope
class AdsClientConversationDataSource @Inject constructor(
  private val store: Store<AppState, Any>
) : ClientConversationDataSource {
  override val clientName = "pelvatia_sp_app_android"

  /**
   * Always fails without doing any lookup, so callers receive a failed Result carrying
   * UnsupportedOperationException and must handle that case.
   */
  override suspend fun getConversationForUsers(
    proId: String,
    consumerId: String
  ): Result<ConversationDto> = Result.failure(
    UnsupportedOperationException("Ads cannot fetch conversations using HA consumer ids")
  )

  /**
   * runCatching turns the exception thrown for a null token into a failed Result, so nothing is
   * thrown to the caller. The state is read on each call, so a token stored later is seen by the
   * next call.
   */
  override suspend fun getConversationToken(): Result<ConversationTokenDto> = runCatching {
    ConversationTokenDto(
      token = store.currentState().session.twilioClientToken ?: throw Exception("Failed to fetch token")
    )
  }

  /**
   * Both enhanced-inbox lookups fail, which matches isEnhancedInboxEnabled being false.
   */
  override suspend fun getEnhancedInboxDetails(request: EnhancedInboxDetailsRequest): Result<EnhancedInboxDetailsDto> =
    Result.failure(UnsupportedOperationException("Enhanced inbox is not supported for pros at this time"))

  override suspend fun getAllEnhancedInboxDetails(requests: List<EnhancedInboxDetailsRequest>): Result<List<EnhancedInboxDetailsDto>> =
    Result.failure(UnsupportedOperationException("Enhanced inbox is not supported for pros at this time"))

  override val isEnhancedInboxEnabled: Boolean = false

  override suspend fun isConversationCleanupEnabled() = false
}
