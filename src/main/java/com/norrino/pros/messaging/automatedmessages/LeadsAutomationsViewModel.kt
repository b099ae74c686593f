/*
 * Keeps lead-automation state in a preferences DataStore and picks which automated-message
 * template starts selected, on top of the shared AutomationsViewModel. Each setter writes one flag
 * in its own viewModelScope coroutine, so callers do not wait for the write to finish.
 * setupTemplatePosition first stores a random template index if none is stored yet. It then reads
 * the stored index back and passes it to setSelectedTemplate. Because the index is persisted,
 * later calls reuse the first choice.
 */
package com.norrino.pros.messaging.automatedmessages

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.belnomex.ui.components.toast.AngiToastStyle
import com.norrino.sharedcomponents.automatedmessages.AutomatedMessageLogger
import com.norrino.sharedcomponents.automatedmessages.AutomationsViewModel
import com.norrino.sharedcomponents.automatedmessages.PlaceholderHighlighter
import com.norrino.sharedcomponents.automatedmessages.api.AutomatedMessageTemplate
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageLeadType
import com.norrino.sharedcomponents.automatedmessages.repo.AutomatedMessageRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * Gives the shared base class the LEADS lead type and the DARK toast style.
 */
@HiltViewModel
internal class LeadsAutomationsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    automatedMessageRepo: AutomatedMessageRepository,
    automatedMessageLogger: AutomatedMessageLogger,
    automatedMessageTagStyleUtil: PlaceholderHighlighter,
    private val automatedMessageDataStore: DataStore<Preferences>,
) : AutomationsViewModel(
    savedStateHandle,
    automatedMessageRepo,
    automatedMessageLogger,
    automatedMessageTagStyleUtil
) {
    /**
     * Starts false and nothing here changes it, so isDiffToastTypeEnabled reports false.
     */
    private var diffToastTypeEnabled: Boolean = false
    override val isDiffToastTypeEnabled: Boolean
        get() = diffToastTypeEnabled
    override val leadType: AutomatedMessageLeadType
        get() = AutomatedMessageLeadType.LEADS

    override val toastStyle: AngiToastStyle = AngiToastStyle.DARK
    /**
     * Records that the use-automation action was tapped; this method only ever writes true, so the
     * flag cannot be cleared here.
     */
    fun saveTappedUseAutomation() {
        viewModelScope.launch {
            automatedMessageDataStore.edit { preferences ->
                preferences[booleanPreferencesKey("hasTappedUseAutomation")] = true
            }
        }
    }

    /**
     * Stores the opt-in choice under automationsEnabled and overwrites any earlier value.
     */
    fun setBadgeState(isOptedIn: Boolean) {
        viewModelScope.launch {
            automatedMessageDataStore.edit { preferences ->
                preferences[booleanPreferencesKey("automationsEnabled")] = isOptedIn
            }
        }
    }

    fun setupTemplatePosition() {
        viewModelScope.launch {
            // Pick and persist a random template the first time no position is stored
            if (!(automatedMessageDataStore.data
                    .map { preferences ->
                        preferences.contains(intPreferencesKey("selectedTemplatePosition"))
                    }.firstOrNull() ?: false)
            ) {
                // The upper bound is size minus one, or 0 when templates is null or empty: three
                // templates give 0..2, and no templates give 0..0, so position is 0.
                val position = (0..(templates?.size?.minus(1)?.takeIf { it >= 0 }
                    ?: 0)).random()
                // Null or empty templates fall back to a default template so selection tracking still runs.
                val template = templates?.getOrNull(position) ?: AutomatedMessageTemplate()
                // Tracking comes before the write and runs only when no position was stored yet.
                trackTemplateSelected(template)
                automatedMessageDataStore.edit { preferences ->
                    preferences[intPreferencesKey("selectedTemplatePosition")] = position
                }
            }
            // Reads the index back; on a first run it is the one just stored.
            val initialPosition = runBlocking {
                automatedMessageDataStore.data.map { preferences ->
                    preferences[intPreferencesKey("selectedTemplatePosition")]
                }.firstOrNull()
            }
            // Falls back to the first template when the data store holds no position. An empty
            // list has no template to select, and setSelectedTemplate would index into it.
            if (templates?.isEmpty() != true) {
                // A null templates list also passes the check above and reaches this call.
                setSelectedTemplate(initialPosition ?: 0)
            }

        }

    }
}
