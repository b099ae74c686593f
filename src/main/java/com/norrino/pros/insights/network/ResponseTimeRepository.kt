/*
 * Builds flows of weighted average response times for the current entity, restarting whenever
 * spInfoRepository.entityIdFlow emits a new id; flatMapLatest cancels any request still running
 * for the previous id. Each flow formats a date window with DateFormatter, calls
 * ResponseTimeService and passes the response through computeResponseTime, which validates it and
 * tags the value with a TimeType. fetchSpAndCompetitorResponseTime pairs the SP and competitor
 * values over the last 30 days, and fetchTrendResponseTime gives the SP value for the 30 days
 * before that.
 */
package com.norrino.pros.insights.network

import com.norrino.pros.insights.network.model.SpAndCompetitorResponseTimeDto
import com.norrino.pros.insights.network.model.WeightedAverageResponseTime
import com.norrino.pros.insights.network.model.WeightedAverageResponseTimeDto
import com.norrino.pros.insights.variation2.details.TimeDto
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.dateutility.DateFormatter
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import org.joda.time.LocalDate

@Singleton
class ResponseTimeRepository @Inject constructor(
    private val responseTimeWebservice: ResponseTimeService,
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val dateUtility: DateFormatter
) {

    private fun computeResponseTime(
        responseTime: WeightedAverageResponseTime,
        wrongStatus: String? = null
    ): WeightedAverageResponseTimeDto {
        // A rejected response throws a plain Exception, which ends the calling flow and reaches
        // its collector. wrongStatus defaults to null and is passed on unchanged; only the
        // competitor path supplies "no_data".
        if (!responseTime.isValidExcluding(wrongStatus)) {
            throw Exception("Invalid response time")
        }
        // Any unit other than hours is treated as minutes
        return if (responseTime.unit == TimeType.HOURS.timeType) {
            // Only the unit is mapped. The number, status and dates are copied as received, so a
            // minutes value is tagged, not converted.
            WeightedAverageResponseTimeDto(responseTime.status,
                TimeDto(
                    responseTime.responseTime,
                    TimeType.HOURS
                ),
                responseTime.startDate,
                responseTime.endDate
            )
        } else {
            WeightedAverageResponseTimeDto(responseTime.status,
                TimeDto(responseTime.responseTime, TimeType.MINUTES),
                responseTime.startDate,
                responseTime.endDate
            )
        }
    }

    private fun fetchCompetitorResponseTime() = spInfoRepository.entityIdFlow().flatMapLatest { entityId ->
        flow {

            // pwcMsa is read again for each emitted entity id, not captured once.
            val pwcMsa = spInfoManager.requireSpInfo().pwcMsa

            // LocalDate drops the time of day, so the start is local midnight 30 days back and the
            // end is now. At 15:00 on day D, the window is 00:00 on D-30 to 15:00 on D.
            val startDate =
                LocalDate(Date())
                    .minusDays(30)
                    .toDate()
                    .let { dateUtility.formatIso8601(it) }
            val endDate = dateUtility.formatIso8601(Date())
            val responseTimeResponse =
                responseTimeWebservice.fetchCompetitorResponseTime(
                    subjectId = entityId.toString(),
                    pwcMsa = pwcMsa,
                    fromDate = startDate,
                    toDate = endDate
                )
            // A null response fails here with a NullPointerException. Otherwise exactly one value
            // is emitted per entity id.
            emit(computeResponseTime(responseTimeResponse!!, "no_data"))
        }
    }

    fun fetchSpAndCompetitorResponseTime() =
        flow {
            // combine emits only after both sources have emitted, then again whenever either one
            // does. An exception in either source fails the whole flow. The dates are taken from
            // the SP side only.
            emitAll(
                fetchSpAverageResponseTime()
                    .combine(fetchCompetitorResponseTime(),
                        { spAverageResponseTimeDto, competitorAverageResponseTimeDto ->
                            SpAndCompetitorResponseTimeDto(
                                spRespTimeDto = spAverageResponseTimeDto.responseTime,
                                compRespTimeDto = competitorAverageResponseTimeDto.responseTime,
                                startDate = spAverageResponseTimeDto.startDate,
                                endDate = spAverageResponseTimeDto.endDate
                            )
                        })
            )
        }

    private fun fetchSpAverageResponseTime() = spInfoRepository.entityIdFlow().flatMapLatest { entityId ->
        flow {

            val startDate =
                LocalDate(Date())
                    .minusDays(30)
                    .toDate()
                    .let { dateUtility.formatIso8601(it) }
            val endDate = dateUtility.formatIso8601(Date())
            val responseTimeResponse =
                responseTimeWebservice.fetchSpAverageResponseTime(
                    subjectId = entityId.toString(), fromDate = startDate, toDate = endDate

                )
            // No excluded status is passed here, unlike the competitor request.
            emit(computeResponseTime(responseTimeResponse!!))

        }
    }

    fun fetchTrendResponseTime() = spInfoRepository.entityIdFlow().flatMapLatest { entityId ->
        flow {

            // The 30-day period preceding the last 30 days
            val startDate =
                LocalDate(Date())
                    .minusDays(60)
                    .toDate()
                    .let { dateUtility.formatIso8601(it) }
            // Both bounds fall at local midnight, so this window ends at the same instant the
            // current 30-day window starts.
            val endDate =
                LocalDate(Date())
                    .minusDays(30)
                    .toDate()
                    .let { dateUtility.formatIso8601(it) }
            val responseTimeResponse =
                responseTimeWebservice.fetchSpAverageResponseTime(
                    subjectId = entityId.toString(), fromDate = startDate, toDate = endDate

                )
            emit(computeResponseTime(responseTimeResponse!!))

        }
    }
}
