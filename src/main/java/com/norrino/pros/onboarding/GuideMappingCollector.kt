/*
 * Rewrites each incoming guide with presenter.toSingleProductGuide and forwards the result
 * downstream. The single-pro flag is read again for every emission, not once.
 */
package com.norrino.pros.onboarding

import com.norrino.pros.onboarding.model.guide.OnboardingGuide
import kotlinx.coroutines.flow.FlowCollector

class GuideMappingCollector(
    private val collector: FlowCollector<OnboardingGuide>,
    private val presenter: OnboardingPresenter.Default
): FlowCollector<OnboardingGuide> {

    override suspend fun emit(value: OnboardingGuide) {
        val mappedValue: OnboardingGuide = presenter.toSingleProductGuide(
            value,
            presenter.spInfoManager.isSingleProProduct()
        )
        collector.emit(mappedValue)
    }
}
