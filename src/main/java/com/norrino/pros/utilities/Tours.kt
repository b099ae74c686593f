/*
 * Each constant carries a KeyValueStore key, and clearKeys removes every constant's key; with none
 * declared, clearKeys removes nothing.
 */
package com.norrino.pros.utilities

import com.norrino.pros.utilities.di.KeyValueStore

enum class Tours(val key: String) {
    ;

    companion object {
        fun clearKeys(kvStore: KeyValueStore) = values().forEach { kvStore.remove(it.key) }
    }
}
