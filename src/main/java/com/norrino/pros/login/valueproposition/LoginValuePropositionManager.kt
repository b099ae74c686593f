/*
 * Holds one process-wide manager that records in a key-value store whether the value proposition
 * was seen; init must run before getInstance.
 */
package com.norrino.pros.login.valueproposition

import com.norrino.pros.utilities.di.KeyValueStore

class LoginValuePropositionManager(
    private val keyValueStore: KeyValueStore
) {
    companion object {
        private const val HAS_SEEN_VALUE_PROPOSITION_KEY = "HAS_SEEN_VALUE_PROPOSITION_KEY"

        @Volatile private var instance: LoginValuePropositionManager? = null

        /**
         * Uses double-checked locking on the volatile field. Once an instance exists, later calls
         * return it and ignore the store passed in.
         */
        fun init(keyValueStore: KeyValueStore): LoginValuePropositionManager =
            instance ?: synchronized(this) {
                instance ?: LoginValuePropositionManager(keyValueStore).also { instance = it }
            }

        /**
         * Throws instead of creating an instance, because no store is available here.
         */
        fun getInstance(): LoginValuePropositionManager =
            instance ?: throw IllegalStateException(
                "You must call init() before calling getInstance()"
            )

        // Should only be called for unit testing
        // In order to clean up.
        fun cleanUpForTesting() {
            synchronized(this) {
                // Clearing the field lets a later init build a fresh manager with a new store.
                instance = null
            }
        }
    }

    var hasSeenValuePropositionAndLoggedIn: Boolean
        get() = keyValueStore.get(HAS_SEEN_VALUE_PROPOSITION_KEY, false)
        set(value) = keyValueStore.put(HAS_SEEN_VALUE_PROPOSITION_KEY, value)
}
