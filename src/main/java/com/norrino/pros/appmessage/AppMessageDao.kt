/*
 * Persists the app message list as JSON, and the id of the last message read, in a key-value
 * store. Reads fall back to an empty list or to -1. A stored list that fails to parse is deleted.
 */
package com.norrino.pros.appmessage

import com.norrino.pros.utilities.MoshiHelper
import com.norrino.pros.utilities.di.KeyValueStore
import com.squareup.moshi.JsonAdapter

import timber.log.Timber

class AppMessageDao(private val keyValueStore: KeyValueStore) {
    private val moshi: JsonAdapter<AppMessageList> by lazy {
        MoshiHelper.moshi.adapter(AppMessageList::class.java)
    }

    fun getAppMessageList(): AppMessageList {
        // The empty list is serialized as the default, so a missing key still yields JSON that
        // parses.
        val defaultValue = AppMessageList()
        val defaultValueJson = moshi.toJson(defaultValue)
        val storedJson = keyValueStore.get(APP_MESSAGE_LIST_KEY, defaultValueJson)
        // A null parse result also falls back to the empty list.
        return runCatching { moshi.fromJson(storedJson!!) ?: defaultValue }
            .getOrElse { throwable ->
                Timber.e(throwable)
                // Removing the stored value stops the same bad JSON from failing on every later
                // read.
                keyValueStore.remove(APP_MESSAGE_LIST_KEY)
                defaultValue
            }
    }

    /**
     * -1 means no message has been marked read yet.
     */
    fun getLastAppMessageReadId(): Int = keyValueStore.get(LAST_MESSAGE_READ_KEY, -1)

    fun saveAppMessageList(value: AppMessageList) {
        keyValueStore.put(APP_MESSAGE_LIST_KEY, moshi.toJson(value))
    }

    fun saveLastAppMessageReadId(lastAppMessageId: Int) {
        keyValueStore.put(LAST_MESSAGE_READ_KEY, lastAppMessageId)
    }

    companion object {
        private const val APP_MESSAGE_LIST_KEY = "APP_MESSAGE_LIST_KEY"
        private const val LAST_MESSAGE_READ_KEY = "LAST_APP_MESSAGE_READ_KEY"
    }
}
