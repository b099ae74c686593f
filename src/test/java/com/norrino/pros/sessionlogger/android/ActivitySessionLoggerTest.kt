/*
 * Checks that an activity opened with an entry point id starts one session and logs the entry
 * point once. ActivitySessionLogger is registered as lifecycle callbacks with three parts. A
 * SessionManager's background service records each created session as "entry point, entity id". An
 * analytics interface over one reporter records each tracked event. A SpInfoRepository reads a
 * preferences DataStore that holds company 77. The activity is set up, paused and resumed, so the
 * single entry in each list shows the resume did not log again.
 */
package com.norrino.pros.sessionlogger.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import com.belnomex.datastore.Authentication
import com.norrino.library.session.Session
import com.norrino.library.session.SessionBackgroundOperationService
import com.norrino.library.session.SessionManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utility.datastore.AlDataStoreUtil
import com.norrino.sharedcomponents.analytics.AnalyticsInterfaceImpl
import com.norrino.sharedcomponents.analytics.AnalyticsReporter
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivitySessionLoggerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Each entry is "entryPointId entityId", as createSession receives them.
     */
    private val sessions = mutableListOf<String>()
    /**
     * Each entry is the event name followed by its properties map.
     */
    private val events = mutableListOf<String>()

    private val reporter = object : AnalyticsReporter {
        override fun trackEvent(screenName: String?, eventName: String, additionalProperties: MutableMap<String, Any?>) {
            events += "$eventName $additionalProperties"
        }
        // Screen tracking is not checked here, so these do nothing.
        override fun trackScreen(screenName: String, additionalProperties: MutableMap<String, Any?>) {}
        override fun logScreenView(name: String, entities: List<SnowplowEntities>?) {}
    }

    /**
     * Its data never emits, and updateData throws, so any write of authentication would fail the
     * test.
     */
    private val noAuthentication = object : DataStore<Authentication> {
        override val data: Flow<Authentication> = emptyFlow()
        override suspend fun updateData(transform: suspend (t: Authentication) -> Authentication) = error("not used")
    }

    @Test
    fun anActivityOpenedFromAnEntryPointStartsASessionForTheBusinessAndLogsTheEntryPointOnce() {
        val store = AlDataStoreUtil(
            noAuthentication,
            PreferenceDataStoreFactory.create(scope = CoroutineScope(Dispatchers.IO + SupervisorJob())) {
                context.preferencesDataStoreFile("session_logger_test")
            }
        )
        // runBlocking finishes the save before the activity starts, so 77 is available as the
        // session's entity id.
        runBlocking { store.saveUserCompany(77L, "Acme Roofing") }
        val sessionManager = SessionManager(context, "agent", 30, null, appAffiliateCode = "promobiledroid")
        // Sessions are recorded here instead of by the manager's own background work.
        sessionManager.setSessionBackgroundOperationService(object : SessionBackgroundOperationService {
            override fun createSession(session: Session, clientUserAgent: String, entityId: Long) {
                sessions += "${session.entryPointId} $entityId"
            }
            override fun forceWriteSession(session: Session) {}
        })
        context.registerActivityLifecycleCallbacks(
            ActivitySessionLogger(sessionManager, AnalyticsInterfaceImpl(listOf(reporter)), SpInfoRepository(store))
        )

        // The entry point id "42" is an intent extra. pause and resume give a second resume after
        // the first.
        Robolectric.buildActivity(Activity::class.java, Intent().putExtra("entry_point_id", "42")).setup().pause().resume()

        // One session, for entry point 42 and company 77.
        assertEquals(listOf("42 77"), sessions)
        // One entrypointid event whose properties carry the id 42.
        assertEquals(listOf("entrypointid {entrypointid=42}"), events)
    }
}
