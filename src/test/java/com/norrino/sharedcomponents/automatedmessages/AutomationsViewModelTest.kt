/*
 * Builds AutomationsViewModel over the repository and service from the pros app's own Hilt
 * modules, with Retrofit pointed at a local BackendServer. The test stubs the template, settings
 * and message endpoints for business 42 and calls setup. It then runs the main looper until the
 * opt-in has loaded. Events are collected from construction on, so the first Success event is
 * recorded.
 */
package com.norrino.sharedcomponents.automatedmessages

import android.app.Application
import android.os.Looper
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.pros.di.network.NetworkModule
import com.norrino.pros.messaging.automatedmessages.AutomatedMessageAnalyticsTracker
import com.norrino.pros.messaging.automatedmessages.AutomatedMessagesModule
import com.norrino.sharedcomponents.analytics.AnalyticsInterfaceImpl
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import stubs.backend.BackendServer

@RunWith(RobolectricTestRunner::class)
class AutomationsViewModelTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each test instance starts its own server, which stop closes.
     */
    private val backend = BackendServer().start()
    private val path = "/resource/proandroid/angie-consumer/messagecenter"

    /** The view model over the repository and service that the pros app's Hilt modules provide. */
    private val model = run {
        val network = NetworkModule()
        // Uses the app's JSON serializer from NetworkModule, and ends the base URL with the slash
        // Retrofit needs for relative paths.
        val retrofit = Retrofit.Builder()
            .addConverterFactory(network.provideJsonSerializer().asConverterFactory("application/json".toMediaType()))
            .baseUrl(backend.baseUrl + "/")
            .build()
        // No cached opt-in from another test; read once, so the cached status is in memory and comes before the server's.
        val store = PreferenceDataStoreFactory.create { File(context.filesDir, "automations_test_${System.nanoTime()}.preferences_pb") }
        runBlocking { store.data.first() }
        val repository = AutomatedMessagesModule().provideAutomatedMessageRepo(
            network.provideAutomatedMessagesService(retrofit),
            store,
            DefaultDispatcherProvider,
        )
        // ARG_SP_ID 42 selects the business whose settings and message paths are stubbed; the
        // analytics tracker is given no reporters.
        AutomationsViewModel(
            SavedStateHandle(mapOf(AutomationsViewModel.ARG_SP_ID to 42L)),
            repository,
            AutomatedMessageAnalyticsTracker(AnalyticsInterfaceImpl(emptyList())),
            PlaceholderHighlighter(context),
        )
    }
    private val events = mutableListOf<AutomationsViewModel.Event>()
    /**
     * Collecting starts on Main.immediate when the test is built, so events emitted during setup
     * are recorded once the looper runs.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate).also { it.launch { model.events.collect { e -> events += e } } }

    @After
    fun stop() {
        // Cancels the collector and stops the server so neither outlives the test.
        scope.cancel()
        backend.close()
    }

    /** Runs the main looper (the flows hop through IO threads) until [done] or 10 s have passed. */
    private fun awaitUntil(done: () -> Boolean) {
        // 1000 rounds of idling plus a 10 ms sleep give about 10 s. If done never holds, the loop
        // just ends and the assertions report the failure.
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    @Test
    fun theScreenLoadsTheTemplatesAndTheProsOptInFromTheServer() {
        // The template text keeps its {consumerName} placeholder, and the settings mark business
        // 42 as opted in for message type 1.
        backend.put("$path/v1/automated-message/templates",
            """{"templates":[{"id":1,"title":"Friendly","text":"Hi {consumerName}, thanks for reaching out!","messageTypeId":1}]}""")
        backend.put("$path/v1/automated-message/settings/42",
            """{"settings":[{"id":5,"serviceProviderId":42,"leadType":"","messageTypeId":1,"optedIn":true}]}""")
        backend.put("$path/v2/automated-message/42", """{"serviceProviderId":42,"text":"Hi!","leadType":""}""")

        model.setup()
        // Waits for both the opt-in and the end of loading, so the assertions see the server's
        // settings.
        awaitUntil { model.uiState.value.optedIn && !model.uiState.value.isLoading }

        assertEquals(listOf("Friendly"), model.templateDropDowns)
        assertTrue(model.uiState.value.optedIn)
        assertTrue(model.uiState.value.optInStatusExists)
        // The first event collected must be Success.
        assertEquals(AutomationsViewModel.Event.Success, events.first())
    }
}
