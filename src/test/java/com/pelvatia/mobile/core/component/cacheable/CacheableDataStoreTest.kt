/*
 * Tests that CacheableDataStore saves a Cacheable from store state into shared preferences and
 * later puts it back into a fresh state. The data store subscribes to an RxStore, and the value
 * set by a dispatch is then restored through updateState by a second data store over the same
 * preferences. State holds one Cacheable under the key "cid" with a 20-minute ttl.
 */
package com.pelvatia.mobile.core.component.cacheable

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.pelvatia.mobile.rxredux.RxStore
import com.pelvatia.sp.SPTestRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.threeten.bp.Duration
import org.threeten.bp.ZonedDateTime

@RunWith(SPTestRunner::class)
@Config(application = Application::class)
class CacheableDataStoreTest {

    data class State(val cid: Cacheable<String> = Cacheable("cid", ttl = Duration.ofMinutes(20)))

    private val prefs = ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("cacheable", Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    private fun dataStore() = CacheableDataStore(prefs, Gson(),
        CacheableStateInstance<State>("cid", { it.cid }, { state, cid -> state.copy(cid = cid as Cacheable<String>) }, State().cid))

    @Test
    fun aValueSetInTheStoreIsThereAgainInTheNextLaunchsFirstState() {
        // The reducer stamps lastSet with the current time, so the restored value is not stale
        // within its 20-minute ttl.
        val store = RxStore<State, Any>(initialState = State(), reducer = { state, action ->
            if (action is RequestCacheableSuccess<*>) state.copy(cid = state.cid.copy(value = action.value as String, lastSet = ZonedDateTime.now()))
            else state
        })
        dataStore().subscribe(store)

        store.dispatch(RequestCacheableSuccess("cid", "42"))

        // A second data store stands for the next launch, and only the shared preferences connect
        // it to the first.
        val restored = dataStore().updateState(State()).cid
        assertEquals("42", restored.value)
        assertEquals(Duration.ofMinutes(20), restored.ttl)
        assertEquals(false, restored.isStale())
    }

    @Test
    fun withNothingSavedTheFirstStateTakesTheDefault() {
        // With nothing saved, the instance's default replaces whatever Cacheable the passed state
        // held.
        assertEquals(State().cid, dataStore().updateState(State(Cacheable("other"))).cid)
    }
}
