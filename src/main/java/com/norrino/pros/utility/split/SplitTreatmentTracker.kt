/*
 * Reports split experiment treatments to analytics, tagged with the entity id from
 * SpInfoRepository. sendGetTreatment sends a named event through AnalyticsInterface, joining the
 * test key and group with a colon. sendExperimentResults logs an ExperimentEvaluation through
 * Snowplow, with that id as the split key.
 */
package com.norrino.pros.utility.split

import com.norrino.pros.analytics.snowplow.SnowplowAnalyticsReporter
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.ExperimentEvaluation
import com.norrino.sharedcomponents.split.SplitTracker
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SplitTreatmentTracker @Inject constructor(
  private val analyticsInterface: AnalyticsInterface,
  private val spInfoRepository: SpInfoRepository,
  private val snowplowAnalyticsReporter: SnowplowAnalyticsReporter,
) : SplitTracker() {
  override fun sendGetTreatment(testKey: String, testGroup: String) {
    // A null id becomes -1 and a throwing lookup becomes 0, so the two failure cases stay apart in
    // the reported data.
    val spId = try {
      spInfoRepository.entityId ?: -1L
    } catch (exp : Exception) {
      0L
    }

    analyticsInterface.trackEvent(
      eventName = "Split - Get Treatment Called", additionalProperties = mapOf(
        "experimentResults" to "$testKey:$testGroup",
        "source" to getUserId(),
        "splitUserId" to spId,
        "spId" to spId,
      )
    )
  }

  /**
   * getUserId returns this constant, which sendGetTreatment reports as the source.
   */
  private val localSource: String = "Pro Leads App"
  override fun getUserId(): String = localSource

  override fun sendExperimentResults(testKey: String, testGroup: String) {
    val spId = try {
      spInfoRepository.entityId ?: -1L
    } catch (exp: Exception) {
      0L
    }
    snowplowAnalyticsReporter.logEvent(
      ExperimentEvaluation(
        featureFlag = testKey,
        treatment = testGroup,
        splitKey = spId.toString(),
        splitKeyType = SP_ID,
      ),
      null,
    )
  }

  companion object {
    /**
     * Marks the splitKey as an spId in each ExperimentEvaluation.
     */
    private const val SP_ID = "spId"
  }
}
