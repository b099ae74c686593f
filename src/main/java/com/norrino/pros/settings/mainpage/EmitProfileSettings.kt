/*
 * Feeds a collector with the leads-type automated-message result paired with the profile from the
 * view model's settings store. combine emits only after both sources have produced a value. It
 * then emits again on each change to either source, reusing the other source's latest value.
 */
package com.norrino.pros.settings.mainpage

import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingsData
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageLeadType
import com.norrino.pros.profile.models.ProfileModel

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll

// Pairs the user's lead auto-message settings with the observed profile.
internal suspend fun FlowCollector<Pair<Result<AutomatedMessageSettingsData?>, ProfileModel?>>.emitProfileSettings(
    viewModel: SettingsViewModel,
    userId: Long
) {
    // emitAll suspends until the combined flow completes, so any later code in the calling flow
    // waits for both sources to finish.
    emitAll(
        combine(
            viewModel.automatedMessageRepository.observeAutomatedMessage(
                userId,
                AutomatedMessageLeadType.LEADS.type
            ),
            viewModel.settingsStore.observe()
        ) { automatedMessage, profile -> automatedMessage to profile }
    )
}
