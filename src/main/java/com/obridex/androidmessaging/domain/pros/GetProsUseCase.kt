/*
 * Turns the stream of current users into a stream of pro lookups. Each emitted consumer has its
 * pros for the given ids fetched from the repository. Any other user gets a typed failure instead.
 */
package com.obridex.androidmessaging.domain.pros

import com.obridex.androidmessaging.domain.auth.MessagingAuthenticationRepository
import com.obridex.androidmessaging.domain.auth.MessagingUser
import com.obridex.androidmessaging.domain.error.FetchEnhancedInboxDataFailed
import com.obridex.androidmessaging.domain.pros.model.Pro

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class GetProsUseCase @Inject constructor(
    private val authenticationRepository: MessagingAuthenticationRepository,
    private val prosRepository: ProsRepository,
) {
    /**
     * The returned flow is cold, so nothing runs until it is collected. After that, each user
     * emission starts a fresh lookup.
     */
    operator fun invoke(spIds: List<String>): Flow<Result<List<Pro>>> {
        return authenticationRepository
            .currentUserFlow
            .map {
                // MessagingUser is sealed and null is handled first, so else catches only Pro
                // users.
                when (val user = it) {
                    null -> Result.failure(FetchEnhancedInboxDataFailed.Unauthorized)
                    is MessagingUser.Consumer -> prosRepository.getPros(user, spIds)
                    else -> Result.failure(
                        FetchEnhancedInboxDataFailed.InvalidUserType("Error, user must be consumer")
                    )
                }
            }
    }
}
