/*
 * Relays each onboarding set-password flag to the collector, first posting either the home route
 * or a set-password navigation event.
 */
package com.norrino.pros.deeplink

import com.norrino.pros.deeplink.events.SetPasswordEvents
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

internal suspend fun RoutingViewModel.emitSetPasswordOrOnboarding(
    collector: FlowCollector<Boolean>,
    it: Any
) {
    // A non-Number argument throws ClassCastException before anything is emitted.
    val prosId = (it as Number).toLong()
    // Suspends until the onboarding flow completes.
    collector.emitAll(
        onboardingManager.observeSetPasswordInOnboarding().onEach { shouldGoToSetPassword ->
            if (shouldGoToSetPassword) {
                Timber.i("SP should set password in onboarding")
                callPostHomeRoute()
            } else {
                Timber.i("SP needs to set password")
                // The temporary login carries the stored username and the given id.
                callPostEvent(
                    uevent = SetPasswordEvents.NavigateToSetPassword(
                        tempLogin = SpLoginDTO().apply {
                            userName = spInfoManager.username ?: ""
                            entityId = prosId
                            entityHash = "unknown"
                            userTypeId = 2
                        }
                    )
                )
            }
        }
    )
}
