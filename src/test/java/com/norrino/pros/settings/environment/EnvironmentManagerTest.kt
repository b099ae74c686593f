/*
 * Checks that the main API's custom host and HTTPS choice, once saved through EnvironmentManager,
 * are what a later EnvironmentManager reads when it starts. The test builds both stores itself: a
 * preferences DataStore wrapped in Environments and a proto DataStore of AlEnvironment, both on an
 * IO scope. Each start builds a fresh manager over the same stores. Pending jobs on the writes
 * scope are joined after each start and after the setters, so a new manager never reads stores
 * with a write still running.
 */
package com.norrino.pros.settings.environment

import android.app.Application
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.preferencesDataStoreFile
import androidx.test.core.app.ApplicationProvider
import com.belnomex.datastore.AlEnvironment
import com.norrino.pros.settings.environment.EnvironmentManager.ApiHost
import com.norrino.pros.settings.environment.EnvironmentManager.Environment
import com.norrino.pros.settings.repository.Environments
import com.norrino.pros.utilities.EnvUtilsFacade
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendServer

/**
 * A BackendServer is started for each test and closed after it; only its host and baseUrl are
 * read.
 */
@RunWith(RobolectricTestRunner::class)
class EnvironmentManagerTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()
    /**
     * SupervisorJob keeps a failure in one store's work from cancelling the other store.
     */
    private val storeScope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    // Writes start in call order and are waited for before the next start reads them.
    private val writes = CoroutineScope(Dispatchers.Unconfined + Job())
    /**
     * The file name "environments" ties this store to what a later start reads.
     */
    private val environments = Environments(
        PreferenceDataStoreFactory.create(scope = storeScope) { context.preferencesDataStoreFile("environments") },
        writes
    )
    /**
     * A missing file reads as the default instance; otherwise the protobuf parseFrom and writeTo
     * calls do the I/O.
     */
    private val alEnvironment = DataStoreFactory.create(object : Serializer<AlEnvironment> {
        override val defaultValue: AlEnvironment = AlEnvironment.getDefaultInstance()
        override suspend fun readFrom(input: InputStream): AlEnvironment = AlEnvironment.parseFrom(input)
        override suspend fun writeTo(t: AlEnvironment, output: OutputStream) = t.writeTo(output)
    }, scope = storeScope) { File(context.filesDir, "al_environment.pb") }

    private val backend = BackendServer().start()

    @After
    fun stop() = backend.close()

    /**
     * After the constructor returns, blocks until every child job of the writes scope has
     * finished.
     */
    private fun start() = EnvironmentManager(context, environments, null, alEnvironment, EnvUtilsFacade, true)
        .also { runBlocking { writes.coroutineContext.job.children.toList().joinAll() } }

    @Test
    fun aCustomHostPointsTheMainApiAtTheBackendStandInOverHttpFromTheNextStart() {
        start().apply {
            // Only the main API is pointed at the backend's host.
            setEnvironment(ApiHost.Main, Environment.Custom(backend.host))
            // HTTPS is turned off for the main API, so the URL below uses http.
            setHttps(ApiHost.Main, false)
        }
        // Joins the writes these two setters launched before a new manager reads the stores.
        runBlocking { writes.coroutineContext.job.children.toList().joinAll() }

        val next = start()

        // The next start builds the URL from the stored host and scheme, so it equals the
        // backend's baseUrl.
        assertEquals(backend.baseUrl, next.getBaseUrl(ApiHost.Main))
        // Payments was never set and reads DevBravo, so setting the main API did not change it.
        assertEquals(Environment.DevBravo, next.getEnvironment(ApiHost.Payments))
    }
}
