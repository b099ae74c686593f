/*
 * Maps a stream of automated-message and profile pairs to settings lists by wrapping each
 * downstream collector in a ProfileSettingsCollector. Nothing runs until collect is called. Each
 * call to collect starts a new collection of the source, with its own wrapper.
 */
package com.norrino.pros.settings.mainpage

import com.norrino.pros.profile.models.ProfileModel
import com.norrino.pros.profile.webservice.HourResponse
import com.norrino.pros.settings.mainpage.adapter.SettingsItem
import com.norrino.sharedcomponents.automatedmessages.api.v1.AutomatedMessageSettingsData

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileSettingsFlow(
    private val source: Flow<Pair<Result<AutomatedMessageSettingsData>, ProfileModel>>,
    private val viewModel: SettingsViewModel,
    private val hoursResponse: HourResponse
) : Flow<List<SettingsItem>> {

    override suspend fun collect(collector: FlowCollector<List<SettingsItem>>) {
        source.collect(ProfileSettingsCollector(collector, viewModel, hoursResponse))
    }
}
