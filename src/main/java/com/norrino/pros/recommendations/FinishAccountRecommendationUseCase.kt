/*
 * Produces a one-shot flow, run on the IO dispatcher, that decides whether to show the finish
 * profile recommendation card. If the enrollment eligibility check passes, it emits a success
 * holding a FINISH_PROFILE card built with the caller's closable flag and event callback.
 * Otherwise it emits a success holding null. Exceptions from the check or from building the card
 * become a failure result instead of an error thrown to the collector.
 */
package com.norrino.pros.recommendations

import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.enrollment.online.EnrollmentEligibility
import com.norrino.pros.recommendations.data.RecommendationCardAction
import com.norrino.pros.recommendations.data.RecommendationCategory
import com.norrino.pros.recommendations.data.RecommendationViewObject
import com.norrino.pros.utilities.di.ResourceProvider
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Singleton
class FinishAccountRecommendationUseCase @Inject constructor(
    private val onlineEnrollManager: EnrollmentEligibility,
    private val dispatcherProvider: DispatcherProvider,
    private val resourceProvider: ResourceProvider,
) {

    fun getFinishAccountCard(sendEvent: (RecommendationCardAction) -> Unit, isClosable: Boolean): Flow<Result<RecommendationViewObject?>> {
        return flow {
            val eligible = onlineEnrollManager.isProspectEligible()
            if (eligible) {
                val card = RecommendationsRepository.createCard(
                    resourceProvider,
                    RecommendationCategory.FINISH_PROFILE,
                    isClosable,
                    sendEvent
                )
                emit(Result.success(card))
            } else {
                emit(Result.success(null))
            }
        }.catch {
            emit(Result.failure(it))
        }.flowOn(dispatcherProvider.IO)
    }
}
