package com.norrino.pros.messaging.quickmessage.data

import androidx.datastore.preferences.core.stringPreferencesKey
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.datastore.PreferenceStore
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext

/**
 * Cache layer for Custom QuickMessage Template.
 * It is responsible for saving and getting the custom quick message template to and from DataStore.
 */
@Named(CustomQuickMessageTemplateCache.CUSTOM_OUT_REACH_MESSAGE_QUICK_MESSAGE_CACHE)
@Singleton
class CustomQuickMessageTemplateCache @Inject constructor(
  private val dataStore: PreferenceStore,
  private val dispatcherProvider: DispatcherProvider,
) : TemplateSource.EditableTemplateSource {

  companion object {
    const val CUSTOM_OUT_REACH_MESSAGE_QUICK_MESSAGE_CACHE = "CUSTOM_OUT_REACH_MESSAGE_QUICK_MESSAGE_CACHE"
  }

  init {
    // Remove old keys related to the custom quick message templates.
    val keysToClear = listOf("abTestCustomQuickMessageTemplate", "customQuickMessageTemplate")
    // Runs once per instance. Neither entry starts the current QUICK_MESSAGE_TEMPLATE_KEY, so the
    // saved template survives this cleanup.
    dataStore.removeByPrefixes(keysToClear)
  }

  override suspend fun saveMessageTemplate(message: String) = withContext(dispatcherProvider.io) {
    dataStore.put(
      key = stringPreferencesKey(QuickMessageTemplateKeys.QUICK_MESSAGE_TEMPLATE_KEY),
      value = message
    )
  }

  override fun getMessageTemplate(): Flow<String> {
    // Emits one snapshot and then completes, so later saves are not pushed to collectors. A
    // missing key becomes "". Each new collection reads the store again.
    return flow { emit(dataStore.observe(stringPreferencesKey(QuickMessageTemplateKeys.QUICK_MESSAGE_TEMPLATE_KEY)).first().orEmpty()) }
      .flowOn(dispatcherProvider.io)
  }
}
