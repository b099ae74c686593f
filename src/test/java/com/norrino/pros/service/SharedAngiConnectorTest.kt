/*
 * Tests SharedAngiConnector against an ISharedAngiService stub. Each test registers the stub with
 * the shadow application under the package and class from the module's config, so bindService
 * connects to it. The first test shows that getData stays null until the main looper delivers the
 * connection and then returns the service's bundle. The second shows that a service throwing
 * DeadObjectException yields null from getData.
 */
package com.norrino.pros.service

import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.os.DeadObjectException
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.di.hiltmigration.SharedServiceModule
import com.norrino.sharedcomponents.ISharedAngiService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SharedAngiConnectorTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun readsTheSignedInEmailFromTheSpAppsServiceOnceBound() {
        // The same config the module supplies, so the test binds the component the connector asks
        // for.
        val config = SharedServiceModule().provideSharedAngiServiceConfig()
        // The SP app's SharedAngiService, as its binder answers for a signed-in SP user.
        val spService = object : ISharedAngiService.Stub() {
            override fun getData() = Bundle().apply { putString("EMAIL", "pro@example.com") }
        }
        // Maps that component to the stub, so the shadow hands the stub to the connection.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(config.packageName, config.className), spService)

        val connector = SharedAngiConnector(app, config)
        assertNull(connector.getData()) // the binding is answered later, on the main thread
        // Runs the pending connection callback on the main thread.
        ShadowLooper.idleMainLooper()

        // The bundle's EMAIL value comes straight from the stub's getData.
        assertEquals("pro@example.com", connector.getData()?.getString("EMAIL"))
    }

    @Test
    fun aDeadSpServiceReadsAsNoDataInsteadOfCrashing() {
        val config = SharedServiceModule().provideSharedAngiServiceConfig()
        // The SP app's process has died since the binding: its binder answers with DeadObjectException.
        val deadService = object : ISharedAngiService.Stub() {
            // DeadObjectException is a RemoteException, which a call to a dead process raises.
            override fun getData(): Bundle? = throw DeadObjectException()
        }
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(config.packageName, config.className), deadService)

        val connector = SharedAngiConnector(app, config)
        ShadowLooper.idleMainLooper()

        // The connector reads the dead service as no data.
        assertNull(connector.getData())
    }
}
