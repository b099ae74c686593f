/*
 * Builds a cold flow that fetches hot zip tasks each time it is collected, fills in every task's
 * city name from its coordinates through the repository, and emits one response; emitHotZips
 * forwards that flow into an existing collector.
 */
package com.norrino.pros.home.recommendations.zips.repository

import com.norrino.pros.home.recommendations.zips.model.HotZipTask
import com.norrino.pros.home.recommendations.zips.model.HotZipsResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

internal suspend fun FlowCollector<HotZipsResponse>.emitHotZips(
    repository: RecommendedZipsRepository,
    entityId: Long,
) {
    emitAll(hotZipsFlow(repository, entityId))
}

fun hotZipsFlow(
    repository: RecommendedZipsRepository,
    entityId: Long,
): Flow<HotZipsResponse> =
    flow {
        // The same entity id is passed as both spId and entityId.
        val response = repository.recommendedZipsWebService.fetchHotZips(spId = entityId, entityId = entityId)

        // getCity runs once per task, one task after another, so an empty task list emits an empty
        // response.
        val mapped: List<HotZipTask> =
            response.hotZipTasks.map { task ->
                task.copy(
                    cityName = repository.getCity(
                        lat = task.coordinatesDto.latitude,
                        lng = task.coordinatesDto.longitude,
                    ),
                )
            }

        emit(HotZipsResponse(hotZipTasks = mapped))
    }
