/*
 * Keeps at most one pending lead quality survey and turns it into a one-shot event:
 * setProLeadQualitySurvey stores it, and the next buildPayload call converts it, tags it with the
 * survey's split treatment and clears it.
 */
package com.norrino.pros.leaddetails.survey

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.teldaro.EventPayload
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Singleton holder for the pending ProLeadQualitySurvey; builds its event payload once and then clears it.
 */

@Singleton
@Instrumented
class ProLeadQualitySurveyTracker @Inject constructor(
    private val splitRepository: SplitRepository
) {

    private var proLeadQualitySurvey: ProLeadQualitySurvey? = null

    fun setProLeadQualitySurvey(survey: ProLeadQualitySurvey) {
        this.proLeadQualitySurvey = survey
    }

    fun buildPayload(): EventPayload? {
        proLeadQualitySurvey?.let {
            // A null id becomes the string "null", so every key is present in the map.
            val payload = mapOf(
                "spId" to it.spId,
                "leadId" to it.leadId,
                "srId" to (it.srId ?: "null"),
                "taskId" to (it.taskId ?: "null"),
                "leadTypeId" to (it.leadTypeId ?: "null"),
                "splitTreatment" to splitRepository.getTestGroup(SplitTest.LEAD_QUALITY_SURVEY).name
            )
            // Because the survey is cleared after the payload is built, one set followed by two
            // calls yields one payload and then null.
            return EventPayload(
                event = "proLeadQuality",
                payload = payload
            ).also { proLeadQualitySurvey = null }
        }
        return null
    }
}
