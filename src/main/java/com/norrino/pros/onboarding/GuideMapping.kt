/*
 * Wraps a guide flow so that each guide it emits passes through GuideMappingCollector before
 * reaching the downstream collector. Nothing runs until collect is called.
 */
package com.norrino.pros.onboarding

import com.norrino.pros.onboarding.model.guide.OnboardingGuide
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GuideMapping(
    private val source: Flow<OnboardingGuide>,
    private val presenter: OnboardingPresenter.Default
) : Flow<OnboardingGuide> {

    override suspend fun collect(collector: FlowCollector<OnboardingGuide>) {
        source.collect(
            GuideMappingCollector(
                collector,
                presenter
            )
        )
    }
}
