/*
 * Offers two user actions for recommended zips: dismissing the nudge through the display rule, and
 * adding zip codes to the current coverage area. updateZips feeds the coverage-area flow into the
 * repository's add call and runs that chain on the IO dispatcher.
 */
package com.norrino.pros.home.recommendations.zips.repository

import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.transformLatest

class RecommendedZipsUseCase @Inject constructor(
    private val recommendedZipsDisplayRule: RecommendedZipsDisplayRule,
    private val recommendedZipsRepository: RecommendedZipsRepository,
    private val dispatcherProvider: DispatcherProvider,
) {
    fun dismissDisplayRule() {
        recommendedZipsDisplayRule.markNudgeDismissed()
    }

    fun updateZips(
        zipCodesToAdd: List<String>,
    ): Flow<ServiceLocationsPutResponse> {
        // transformLatest cancels an add still in progress when coverage emits again. A null
        // coverage area ends the flow with an exception.
        return recommendedZipsRepository.getCoverageAreas().transformLatest { coverageAreaResponse ->
            emitAll(
                coverageAreaResponse?.let {
                    recommendedZipsRepository.addZipCodes(
                        geoId = it.geoId,
                        zipCodesToAdd = zipCodesToAdd,
                    )
                } ?: throw Exception("Null coverage"),
            )
        }.flowOn(dispatcherProvider.IO)
    }
}
