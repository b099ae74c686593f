/*
 * Takes each automated-message and profile pair, rebuilds the whole settings list through the view
 * model and hands it downstream. hoursResponse is fixed when the collector is built, so every
 * rebuilt list reuses the same hours.
 */
package com.norrino.pros.settings.mainpage

import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.webservice.HourResponse
import com.norrino.pros.settings.mainpage.adapter.SettingsItem
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingsData

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileSettingsCollector(
    private val collector: FlowCollector<List<SettingsItem>>,
    private val viewModel: SettingsViewModel,
    private val hoursResponse: HourResponse
) : FlowCollector<Pair<Result<AutomatedMessageSettingsData>, ProfileModel>> {

    override suspend fun emit(value: Pair<Result<AutomatedMessageSettingsData>, ProfileModel>) {
        val profile = value.second
        // The flag is read on every emission, so a changed flag takes effect on the next profile
        // or message update.
        val isTwilioMessagingEnabled = viewModel.featureFlags.showTwilioMessaging()
        // A failed result becomes null here, so a failed message fetch still produces a list
        // instead of an error.
        val automatedMessage = value.first.getOrNull()
        val listItems: List<SettingsItem> = viewModel.buildListitems(
            hoursResponse,
            profile,
            isTwilioMessagingEnabled,
            automatedMessage
        )
        collector.emit(listItems)
    }
}
