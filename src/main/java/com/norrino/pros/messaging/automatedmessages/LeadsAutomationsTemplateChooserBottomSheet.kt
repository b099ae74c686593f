package com.norrino.pros.messaging.automatedmessages

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.norrino.sharedcomponents.automatedmessages.AutomationsTemplateChooserBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The template chooser of the leads automations tab; the position saved is the one that
 * LeadsAutomationsViewModel.setupTemplatePosition shows when the tab loads.
 */
@AndroidEntryPoint(AutomationsTemplateChooserBottomSheet::class)
class LeadsAutomationsTemplateChooserBottomSheet : Hilt_LeadsAutomationsTemplateChooserBottomSheet() {

    @Inject
    lateinit var automatedMessageDataStore: DataStore<Preferences>

    override suspend fun savePosition(position: Int) {
        automatedMessageDataStore.edit { it[intPreferencesKey("selectedTemplatePosition")] = position }
    }
}
