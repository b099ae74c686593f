/*
 * Talks to the lead-flow endpoints for the current service provider. It reads and writes the
 * opportunity snooze window, cancels the busy profile, and fetches a pause question. Each call
 * except getPauseLeadQuestion first looks up the provider record through
 * spInfoManager.requireSpInfo() and sends its entityId. Pausing and resuming build an
 * OppLeadSendInfo and send it through the private setJobOppStatus. areOpportunitiesPaused turns
 * the result of getJobOppStatus into a flag. busyProfileCancel runs a blocking request and, when
 * it succeeds, saves an updated provider copy through spInfoDao.
 */
package com.norrino.pros.settings.leadflowmanagement

import kotlinx.coroutines.runBlocking
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.getInt
import com.norrino.pros.data.LegacyLeadsPauseQuestions
import com.norrino.pros.leadsmanager.LeadsWebservice
import com.norrino.pros.persistence.dao.SpInfoDao
import com.norrino.pros.settings.leadflowmanagement.webservice.LeadFlowManagementWebService
import com.norrino.pros.settings.leadflowmanagement.webservice.model.OppLeadResponse
import com.norrino.pros.settings.leadflowmanagement.webservice.model.OppLeadSendInfo
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.DateUtility
import com.norrino.pros.webservice.ServiceResult
import io.reactivex.Observable
import io.reactivex.Single
import java.io.UnsupportedEncodingException
import java.net.URISyntaxException
import org.joda.time.DateTime
import timber.log.Timber

class LeadFlowManagementManager(
        private val appPropertyManager: AppPropertyManager,
        private val spInfoManager: SpInfoManager,
        private val leadFlowWebservice: LeadFlowManagementWebService,
        private val leadsWebservice: LeadsWebservice,
        private val dateUtility: DateUtility,
        private val spInfoDao: SpInfoDao) {


    /**
     * Reports paused only when the server's snoozeEnd is later than the current instant.
     */
    fun areOpportunitiesPaused(): Single<Boolean> {
        return getJobOppStatus()
                .flatMap { Single.just(DateTime(it.snoozeEnd).isAfterNow) }
    }

    fun pauseOpportunities(): Single<OppLeadResponse> {
        val spInfo = spInfoManager.requireSpInfo()
        val duration = appPropertyManager.getInt(AppProp.OppLeadPauseDurationHours)
        val now = DateTime.now()
        val request = OppLeadSendInfo().also {
            it.spId = spInfo.entityId
            // Both snooze bounds use this pattern, which includes the zone offset.
            it.snoozeStart = dateUtility.formatDate(now.toDate(), "yyyy-MM-dd'T'HH:mm:ssZ")
            // Example: at 15:30 with a 24-hour duration, this gives 15:30 the next day, then that
            // day's midnight, then 00:01.
            val resumeDate = now.plusHours(duration).withTimeAtStartOfDay().plusMinutes(1)
            it.snoozeEnd = dateUtility.formatDate(resumeDate.toDate(), "yyyy-MM-dd'T'HH:mm:ssZ")
        }
        return setJobOppStatus(request)
    }

    fun resumeOpportunities(): Single<OppLeadResponse> {
        val spInfo = spInfoManager.requireSpInfo()
        val request = OppLeadSendInfo().also {
            it.spId = spInfo.entityId
            // Sending null for both bounds clears the snooze window.
            it.snoozeStart = null
            it.snoozeEnd = null
        }
        return setJobOppStatus(request)
    }

    fun getJobOppStatus(): Single<OppLeadResponse> {
        val spInfo = spInfoManager.requireSpInfo()
        return leadFlowWebservice.getJobOppStatus(spInfo.entityId)
    }

    private fun setJobOppStatus(oppLeadSendInfo: OppLeadSendInfo): Single<OppLeadResponse> {
        val spInfo = spInfoManager.requireSpInfo()
        return leadFlowWebservice.setJobOppStatus(spInfo.entityId, oppLeadSendInfo)
    }

    /**
     * Emits one ServiceResult carrying either the HTTP status code or 990.
     */
    fun busyProfileCancel(): Observable<ServiceResult> {
        return Observable.fromCallable {
            val spInfo = spInfoManager.requireSpInfo()
            try {
                val response = runCancelRequest()
                // Both 200 and 304 count as success. The local copy gets activeProfileId 1 and
                // clears both profile dates.
                if (response == 200 || response == 304) {
                    spInfo.copy(
                            activeProfileId = 1L,
                            busyProfileActiveDate = null,
                            standardProfileActiveDate = null).also {
                        // upsert is called inside runBlocking, so the subscribing thread waits for
                        // the database write.
                        runBlocking { spInfoDao.upsert(it) }
                    }
                }
                return@fromCallable ServiceResult(response)
            } catch (e: UnsupportedEncodingException) {
                Timber.w(e)
            } catch (e: URISyntaxException) {
                Timber.w(e)
            } catch (e: Throwable) {
                Timber.w(e)
            }
            // Every caught exception, whether from the request or the save, is logged and reported
            // as 990.
            return@fromCallable ServiceResult(990)
        }
    }

    /**
     * Returns only the HTTP status code, so the response body is never read.
     */
    private fun runCancelRequest(): Int {
        return leadsWebservice.putCancelBusyProfileRequest(
                spInfoManager.requireSpInfo().entityId,
                spInfoManager.requireSpInfo().entityHash,
                "Y").code()
    }

    fun getPauseLeadQuestion(): Single<LegacyLeadsPauseQuestions> {
        // Always requests the same fixed question set and question id.
        return leadFlowWebservice.getPauseLeadQuestion(1617, 200375)
    }


}
