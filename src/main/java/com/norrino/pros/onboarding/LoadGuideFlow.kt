/*
 * Returns the first mapped guide from observeGuide and then stops collecting; first throws
 * NoSuchElementException if the flow completes empty.
 */
package com.norrino.pros.onboarding

import com.norrino.pros.onboarding.model.guide.OnboardingGuide
import kotlinx.coroutines.flow.first

class LoadGuideFlow(
    private val presenter: OnboardingPresenter.Default
) {
    suspend fun load(): OnboardingGuide {
        return GuideMapping(
            presenter.onboardingManager.observeGuide(),
            presenter
        ).first()
    }
}
