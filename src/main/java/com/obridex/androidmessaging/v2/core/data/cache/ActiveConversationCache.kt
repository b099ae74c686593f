package com.obridex.androidmessaging.v2.core.data.cache

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.obridex.androidmessaging.v2.di.MessagingPrefsDataStoreQualifier
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The sid of the conversation whose thread is on screen, kept in the messaging preferences, so
 * that no push is shown for the thread the user is reading.
 */
class ActiveConversationCache @Inject constructor(
    @MessagingPrefsDataStoreQualifier private val dataStore: DataStore<Preferences>,
) {
    /** The open thread's conversation sid, or null when no thread is open. */
    suspend fun get(): String? = dataStore.data.map { it[ACTIVE_CONVERSATION_SID] }.first()

    suspend fun set(conversationSid: String) {
        dataStore.edit { it[ACTIVE_CONVERSATION_SID] = conversationSid }
    }

    suspend fun clear() {
        dataStore.edit { it.remove(ACTIVE_CONVERSATION_SID) }
    }

    private companion object {
        val ACTIVE_CONVERSATION_SID = stringPreferencesKey("active_conversation_sid")
    }
}
