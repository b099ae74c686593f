/*
 * Saves a user-edited outreach message template under one preference key and reads it back once
 * per collection. Construction clears two older keys, saves run on the IO dispatcher, and reads
 * emit the stored text, or an empty string if nothing is saved.
 */
package com.norrino.pros.leaddetails.outreach.data

import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.datastore.PreferenceStore
import com.norrino.pros.messaging.quickmessage.data.TemplateSource
import androidx.datastore.preferences.core.stringPreferencesKey
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

private const val OUT_REACH_TEMPLATE_KEY = "leadsOutReachTemplate"

@Named(CustomOutReachMessageTemplateCache.CUSTOM_OUT_REACH_MESSAGE_TEMPLATE_CACHE)
@Singleton
internal class CustomOutReachMessageTemplateCache @Inject constructor(
    private val dataStore: PreferenceStore,
    private val dispatcherProvider: DispatcherProvider,
) : TemplateSource.EditableTemplateSource {

    init {
        // Runs once per instance, so with the singleton scope both companion keys are cleared
        // before any save or read.
        dataStore.removeByPrefixes(
            listOf(AB_TEST_CACHE_KEY, APP_TEST_CACHE_KEY)
        )
    }

    override suspend fun saveMessageTemplate(message: String) {
        withContext(dispatcherProvider.IO) {
            dataStore.put(stringPreferencesKey(OUT_REACH_TEMPLATE_KEY), message)
        }
    }

    /**
     * Only the first stored value is taken, so the flow emits once and does not follow later
     * saves.
     */
    override fun getMessageTemplate() = flow {
        val value = dataStore.observe(stringPreferencesKey(OUT_REACH_TEMPLATE_KEY))
            .first()

        // A missing value becomes empty, which the repository treats as blank and replaces with
        // the default.
        emit(value.orEmpty())
    }.flowOn(dispatcherProvider.IO)

    companion object {
        const val CUSTOM_OUT_REACH_MESSAGE_TEMPLATE_CACHE =
            "CUSTOM_OUT_REACH_MESSAGE_TEMPLATE_CACHE"
        private const val AB_TEST_CACHE_KEY = "abTestCustomOutReachMessageTemplate"
        private const val APP_TEST_CACHE_KEY = "customOutReachMessageTemplate"
    }
}
