/*
 * Fetches the onboarding guide for the current entity, decides whether onboarding should run, and
 * requests guide step navigation. getGuideV2 turns each emitted entity id into a web request and
 * bridges the Rx Single into a coroutine flow with await. isOnboardingEligible first applies the
 * local debug and test-setting check, and only then reads the first guide. getNextStep returns the
 * Rx Single directly. Both requests use the session manager's default app session id as the
 * installation token.
 */
package com.norrino.pros.onboarding

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.session.SessionManager
import com.norrino.pros.onboarding.model.OnboardingGetNextStepBody
import com.norrino.pros.onboarding.model.OnboardingGetNextStepResponse
import com.norrino.pros.onboarding.model.OnboardingNextStepDirection
import com.norrino.pros.onboarding.model.guide.GuideActionStatus
import com.norrino.pros.onboarding.model.guide.GuideDTO
import com.norrino.pros.onboarding.webservice.OnboardingWebService
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.TestSettingsRepository
import io.reactivex.Single
import timber.log.Timber

import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton

import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow

@Instrumented
@Singleton
class OnboardingManager @Inject constructor(
    private val webservice: OnboardingWebService,
    private val spInfoRepository: SpInfoRepository,
    private val sessionManager: SessionManager,
    private val testSettings: TestSettingsRepository,
    @Named("isDebug") private val isDebug: Boolean
) {

    /**
     * flatMapLatest cancels the request for an older entity id when a new one arrives. orEmpty
     * sends an empty token when the session id is null.
     */
    fun getGuideV2() = spInfoRepository.observeEntityId().flatMapLatest { entityId ->
        flow {
            emit(
                webservice.getOnboardingGuideV2(
                    spId = entityId,
                    installToken = sessionManager.getDefaultAppSessionId().orEmpty()
                ).await()
            )
        }
    }

    fun getNextStep(
        guide: GuideDTO,
        currentStepId: Int,
        stepDirection: OnboardingNextStepDirection,
        guideActionStatus: GuideActionStatus
    ): Single<OnboardingGetNextStepResponse> {
        // Unlike getGuideV2, this request passes the session id as-is, even if it is null.
        return webservice.getNextStep(
            OnboardingGetNextStepBody(
                applicationInstallationToken = sessionManager.getDefaultAppSessionId(),
                guide = guide,
                currentStepId = currentStepId,
                stepDirection = stepDirection,
                guideActionStatus = guideActionStatus,
                selectById = if (stepDirection == OnboardingNextStepDirection.GO_TO) true else null
            )
        )
    }

    fun isOnboardingEligible(): Flow<Boolean> = flow {
        if (!shouldShowOnboarding()) {
            emit(false)
        } else {
            // first() takes the first guide and stops collecting. A null guide or a doOnboarding
            // value that is not true gives false.
            emit(getGuideV2().first()?.doOnboarding == true)
        }
    }
        .catch {
            Timber.e(it)
            emit(false)
        }

    fun shouldShowOnboarding(): Boolean {
        // Non-debug builds always return true. Debug builds return true when Onboarding is enabled
        // or SkipOnboarding is off. The result is false only in a debug build with Onboarding off
        // and SkipOnboarding on.
        return !isDebug || testSettings.isSettingEnabled(TestSetting.Onboarding) ||
            !testSettings.isSettingEnabled(TestSetting.SkipOnboarding)
    }
}
