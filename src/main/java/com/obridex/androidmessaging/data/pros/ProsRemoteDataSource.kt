/*
 * Asks the API for pros matching the given spIds, using the consumer's id and hash. It then maps
 * the DTO into domain pros with the async mapper. Failures come back as a Result carrying a
 * FetchEnhancedInboxDataFailed subtype, while cancellation is still thrown.
 */
package com.obridex.androidmessaging.data.pros

import com.obridex.androidmessaging.data.api.ConversationHandlerApi
import com.obridex.androidmessaging.data.pros.model.ProsDto
import com.obridex.androidmessaging.domain.AsyncMapper
import com.obridex.androidmessaging.domain.auth.MessagingUser
import com.obridex.androidmessaging.domain.error.FetchEnhancedInboxDataFailed
import com.obridex.androidmessaging.domain.pros.ProsDataSource
import com.obridex.androidmessaging.domain.pros.model.Pro
import java.io.IOException
import java.util.concurrent.CancellationException

/**
 * Fetches pro data from the ConversationHandler API.
 */
public class ProsRemoteDataSource(
    private val conversationHandlerApiFactory: () -> ConversationHandlerApi,
    private val prosDtoToProListMapper: AsyncMapper<ProsDto, List<Pro>>
) : ProsDataSource {
    override suspend fun getPros(user: MessagingUser.Consumer, spIds: List<String>): Result<List<Pro>> =
        try {
            // The factory is invoked on every call, so each request gets whatever API instance it
            // currently supplies.
            val prosDto: ProsDto = conversationHandlerApiFactory.invoke()
                .getPros(
                    entityId = user.id,
                    entityHash = user.hash,
                    spIds = spIds
                )

            val pros: List<Pro> = prosDtoToProListMapper.map(prosDto)
            Result.success(pros)
        } catch (cancellationException: CancellationException) {
            // Rethrown rather than wrapped, so coroutine cancellation still reaches the caller.
            throw cancellationException
        } catch (ioException: IOException) {
            // This catch must stay ahead of the general Exception catch. IOException is an
            // Exception and would otherwise be reported as a mapping error.
            Result.failure(FetchEnhancedInboxDataFailed.NetworkError(ioException))
        } catch (engineException: Exception) {
            // Any other exception lands here, whether the API call or the mapper threw it.
            Result.failure(FetchEnhancedInboxDataFailed.DataMappingError(engineException))
        }
}
