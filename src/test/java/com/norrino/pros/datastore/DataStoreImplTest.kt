/*
 * Exercises DataStoreImpl on a real preferences DataStore file: values are put, read, removed by
 * key prefix, and cleared. The store and the DataStore share one coroutine scope, and writes run
 * on it in the background. Because of that, `settle` must run after each write before any read.
 */
package com.norrino.pros.datastore

import android.app.Application
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataStoreImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * One scope runs both the DataStore and the store's writes, so waiting on its children waits
     * for pending writes.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    private val store = DataStoreImpl(
        PreferenceDataStoreFactory.create(scope = scope) {
            // The file name comes from the store's own constant, so the test uses the same file as
            // the app.
            context.preferencesDataStoreFile(DataStoreImpl.LEADS_PREFERENCES_DATA_STORE)
        },
        scope
    )

    /**
     * Joins each active child of the scope except supervisor jobs, which never complete on their
     * own, so a join on one would not return.
     */
    private fun settle() = runBlocking {
        scope.coroutineContext.job.children.filter { it.isActive && it.javaClass.simpleName != "SupervisorJobImpl" }
            .forEach { it.join() }
    }

    @Test
    fun putThenReadAndRemoveByPrefix() {
        val sort = stringPreferencesKey("lead_sort_42")
        val filter = stringPreferencesKey("lead_filter_42")
        val seen = booleanPreferencesKey("seen_tour")
        store.put(sort, "NEWEST")
        store.put(filter, "NEW")
        store.put(seen, true)
        settle()
        assertEquals("NEWEST", store.get2(sort))
        assertTrue(store.contains(seen))

        // Removes every key whose name starts with one of the prefixes, so both lead keys go and
        // seen_tour stays.
        store.removeByPrefixes(listOf("lead_sort", "lead_filter"))
        settle()
        assertFalse(store.contains(sort))
        assertFalse(store.contains(filter))
        assertEquals(true, store.get2(seen))

        store.clear()
        settle()
        // After clear, the preferences may be absent, and the safe call treats that as no value.
        assertEquals(null, store.getPreferences()?.get(seen))
    }
}
