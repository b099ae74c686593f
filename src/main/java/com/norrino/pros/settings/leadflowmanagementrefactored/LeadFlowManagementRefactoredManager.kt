/*
 * Pauses and resumes lead delivery for the current account, then waits until synced account info
 * shows the new state. pauseLeads and resumeLeads each fill a LeadsOnOffDTO and send it with
 * updateLeadsOnOff under the id from spInfoRepository. After that PUT completes, they sync account
 * info through spInfoManager and check leadsAreOn, a chain handed to retryCompletableWithBackoff
 * with the listed waits on the computation scheduler. updateLeadsStatus sends a caller-built DTO
 * without that wait, and loadQuestions fetches one question of a set as a Flow.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.LeadFlowWebService
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.LeadsOnOffDTO
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.LeadsPauseQuestions
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.DateUtils2
import com.norrino.pros.utilities.retryCompletableWithBackoff
import io.reactivex.Completable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Date
import javax.inject.Inject

@Instrumented
class LeadFlowManagementRefactoredManager @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val spInfoRepository: SpInfoRepository,
    private val webService: LeadFlowWebService,
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * The flow is cold, so the suspend request runs only when the flow is collected and again on
     * each collection, and a request failure is thrown to the collector.
     */
    fun loadQuestions(questionSetId: Long, questionId: Long): Flow<LeadsPauseQuestions> {
        return flow {
            emit(webService.loadQuestions(questionSetId, questionId))
        }
    }

    fun pauseLeads(
        start: DateTime,
        end: DateTime,
        answerId: Long = 0,
        answerText: String? = null
    ): Completable {
        // The Z pattern letter prints the zone offset without a colon, such as +0200.
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        val currentLongWaitTime = listOf(200L, 500L, 1000L, 2000L, 5000L)
        // With no entity id, -1 is sent as the path id.
        val spId = spInfoRepository.getEntityId() ?: -1L
        val leadsOnOffDTO = LeadsOnOffDTO()
        leadsOnOffDTO.action = "LEADS_OFF"
        leadsOnOffDTO.answerId = answerId
        leadsOnOffDTO.answerText = answerText
        leadsOnOffDTO.leadsOffDateTime = formatter.print(start)
        leadsOnOffDTO.leadsOnDateTime = formatter.print(end)
        leadsOnOffDTO.questionId = 200375L
        leadsOnOffDTO.setId = 1617L
        // defer builds the wait chain only once the PUT has completed, so no sync starts if the
        // update fails.
        return webService.updateLeadsOnOff(spId, leadsOnOffDTO).andThen(
            Completable.defer { waitForLeadsPaused(currentLongWaitTime) }
        )
    }

    fun resumeLeads(): Completable {
        val date = Date()
        val dateTimeString = DateUtils2.formatDate(date, "yyyy-MM-dd'T'HH:mm:ssZ")
        val currentLongWaitTime = listOf(200L, 500L, 1000L, 2000L, 5000L)
        val spId = spInfoRepository.getEntityId() ?: -1L
        val leadsOnOffDTO = LeadsOnOffDTO()
        // Both times are set to the same current instant, and the answer, set and question ids are
        // zero.
        leadsOnOffDTO.leadsOnDateTime = dateTimeString
        leadsOnOffDTO.leadsOffDateTime = dateTimeString
        leadsOnOffDTO.action = "LEADS_ON"
        leadsOnOffDTO.answerId = 0L
        leadsOnOffDTO.setId = 0L
        leadsOnOffDTO.questionId = 0L
        return webService.updateLeadsOnOff(spId, leadsOnOffDTO).andThen(
            Completable.defer { waitForLeadsResumed(currentLongWaitTime) }
        )
    }

    /**
     * Sends the caller's DTO as is and completes when the PUT does, without waiting for account
     * info to change.
     */
    fun updateLeadsStatus(dto: LeadsOnOffDTO): Completable {
        val spId = spInfoRepository.getEntityId() ?: -1L
        return webService.updateLeadsOnOff(spId, dto)
    }

    private fun waitForLeadsPaused(retryWaitTimesMilis: List<Long>): Completable {
        // defer makes checkLeadsPaused read leadsAreOn only after syncSpInfo completes; called
        // directly, it would read the state before the sync and give one fixed result for every
        // subscription.
        val completable = spInfoManager.syncSpInfo()
            .andThen(Completable.defer {
                checkLeadsPaused()
            })
        return completable.retryCompletableWithBackoff(
            retryWaitTimesMilis,
            schedulerProvider.computation()
        )
    }

    /**
     * Signals failure while leads still read as on, so the backoff helper sees an error; completes
     * once they read as off.
     */
    private fun checkLeadsPaused(): Completable {
        return if (!spInfoManager.leadsAreOn()) {
            Completable.complete()
        } else {
            Completable.error(Throwable("Waiting for SP info to indicate leads paused"))
        }
    }

    /**
     * Same chain as waitForLeadsPaused, but it waits for leadsAreOn to turn true.
     */
    private fun waitForLeadsResumed(retryWaitTimesMilis: List<Long>): Completable {
        val completable = spInfoManager.syncSpInfo()
            .andThen(Completable.defer {
                checkLeadsResumed()
            })
        return completable.retryCompletableWithBackoff(
            retryWaitTimesMilis,
            schedulerProvider.computation()
        )
    }

    private fun checkLeadsResumed(): Completable {
        return if (spInfoManager.leadsAreOn()) {
            Completable.complete()
        } else {
            Completable.error(Throwable("Waiting for SP info to indicate leads resumed"))
        }
    }

    /**
     * The refactored lead flow screens replaced the legacy one; no flag chooses between them any
     * more, so the new experience is always shown.
     */
    fun shouldShowNewLeadFlowManagementExperience(): Boolean = true

    companion object {
        /** Pause lengths in milliseconds. */
        object Durations {
            /**
             * The L suffix makes each product a Long from the start: 15 × 60 × 1000 = 900,000.
             */
            const val FIFTEEN_MINUTES = 15L * 60 * 1000
            const val ONE_HOUR = 60L * 60 * 1000
            const val TWO_HOURS = 2 * ONE_HOUR
            const val FOUR_HOURS = 4 * ONE_HOUR
            const val EIGHT_HOURS = 8 * ONE_HOUR
            const val TWENTY_FOUR_HOURS = 24 * ONE_HOUR
            const val FORTY_EIGHT_HOURS = 48 * ONE_HOUR
            const val SEVEN_DAYS = 7 * TWENTY_FOUR_HOURS
            const val FOURTEEN_DAYS = 14 * TWENTY_FOUR_HOURS
            /**
             * THIRTY_DAYS is 30 × 86,400,000 = 2,592,000,000 ms, beyond Int range, which works
             * because ONE_HOUR is a Long.
             */
            const val THIRTY_DAYS = 30 * TWENTY_FOUR_HOURS
        }
    }
}
