/*
 * Declares a non-suspending key-value store addressed by DataStore Preferences keys: presence
 * checks, writes, single, prefix-based and full removal, one-off reads, a full snapshot, and a
 * Flow that observes one key.
 */
package com.norrino.pros.datastore

import androidx.datastore.preferences.core.Preferences
import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.Flow

@Instrumented
interface PreferenceStore {
    @Throws(InterruptedException::class)
    fun <T> contains(key: Preferences.Key<T>): Boolean

    fun <T> put(key: Preferences.Key<T>, value: T)

    fun <T> remove(key: Preferences.Key<T>)

    fun clear()

    @Deprecated("Use get() with support of coroutines/flow")
    fun <T> get2(key: Preferences.Key<T>): T?

    fun removeByPrefixes(prefixes: List<String>)

    @Throws(InterruptedException::class)
    fun getPreferences(): Preferences?

    fun <T> observe(key: Preferences.Key<T>): Flow<T?>
}
