/*
 * Decides per ZIP code whether to show an add-coverage prompt, using a boolean preference stored
 * under a key made of a fixed prefix plus the ZIP. Showing the prompt logs a modal analytics event
 * and then runs the caller's callback. Declining, or each response from a coverage update, marks
 * the ZIP as seen so later checks return false. With a null preference store nothing is saved and
 * the prompt always shows.
 */
package com.norrino.pros.opportunityleads.manager

import androidx.datastore.preferences.core.booleanPreferencesKey
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.tasksandgeos.manager.TasksAndGeosManager
import com.norrino.pros.tasksandgeos.model.servicelocations.put.response.ServiceLocationsPutResponse
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.events.ModalShow
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.onEach

@Singleton
class ZipPromptRepository @Inject constructor(
    private val dataStore: PreferenceStore?,
    private val tasksAndGeosManager: TasksAndGeosManager,
    private val analyticsInterface: AnalyticsInterface
) {
    fun promptForZipCoverage(zipCode: String, promptAddZipCoverage: () -> Unit) {
        if (shouldShowZipPrompt(zipCode)) {
            val modalName = "OL Add ZIP Code Prompt"
                .lowercase()
            analyticsInterface.trackSnowplowEvent(
                ModalShow(modalName, "dialog")
            )

            promptAddZipCoverage()
        }
    }

    /**
     * For ZIP "90210" this yields "zip_prompt_seen_90210".
     */
    private fun getZipPromptKey(zipCode: String) =
        String.format(ZIP_PROMPT_KEY_FORMATSTR, zipCode)

    fun markZipPromptSeen(zipCode: String) {
        dataStore?.put(
            key = booleanPreferencesKey(getZipPromptKey(zipCode)),
            value = true
        )
    }

    fun declineZipPrompt(zipCode: String) {
        markZipPromptSeen(zipCode)

        val modalName = "OL Add ZIP Code Prompt"
            .lowercase()

        val buttonText = "Cancel".lowercase()

        analyticsInterface.trackScreenEvent(
            modalName, buttonText
        )
    }

    /**
     * The analytics event fires when this is called, but the returned flow is cold: the update
     * runs only when it is collected.
     */
    fun addZipCoverageConfirmed(zipCode: String): Flow<ServiceLocationsPutResponse> {
        val modalName = "OL Add ZIP Code Prompt"
            .lowercase()

        val buttonText = "Add ZIP Code".lowercase()

        analyticsInterface.trackScreenEvent(
            modalName, buttonText
        )
        // Adds the ZIP to the pro's current coverage area, then remembers the prompt as seen
        return tasksAndGeosManager.getCoverageAreas().toObservable().asFlow().flatMapLatest { geosResponse ->
            tasksAndGeosManager.updateZipCodes(geosResponse.geoId, zipCodesToAdd = listOf(zipCode)).toObservable().asFlow()
        }.onEach {
            // This runs once per update response, so a ZIP whose update fails or never emits stays
            // unseen.
            markZipPromptSeen(zipCode)
        }
    }

    fun shouldShowZipPrompt(zipCode: String) =
        !(dataStore?.get2(booleanPreferencesKey(getZipPromptKey(zipCode))) ?: false)

    fun clearZipPromptsSeen() {
        // All seen-flags share the prefix, so this resets every ZIP at once.
        dataStore?.removeByPrefixes(listOf(ZIP_PROMPT_PREFIX))
    }

    companion object {
        private const val ZIP_PROMPT_PREFIX = "zip_prompt_seen_"
        private const val ZIP_PROMPT_KEY_FORMATSTR = "$ZIP_PROMPT_PREFIX%s"
    }
}
