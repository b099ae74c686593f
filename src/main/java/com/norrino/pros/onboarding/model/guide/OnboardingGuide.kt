/*
 * Serializable model pairing an onboarding status with an optional guide, deriving from the status
 * alone whether onboarding should run.
 */
package com.norrino.pros.onboarding.model.guide

import androidx.annotation.Keep
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.serialization.Serializable

@Serializable
@Keep
@Instrumented
data class OnboardingGuide(
    val onboardingStatus: OnboardingStatuses,
    val guideDTO: GuideDTO?,
) {

  /**
   * True only for READY, whatever guideDTO holds; having no backing field, it is recomputed on
   * each read and left out of serialization.
   */
  val doOnboarding: Boolean
    get() = onboardingStatus == OnboardingStatuses.READY

  companion object
}
