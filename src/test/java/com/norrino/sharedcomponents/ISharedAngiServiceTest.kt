/*
 * Binds SharedAngiConnector to an ISharedAngiService registered with Robolectric under the package
 * and class from SharedServiceModule's config. It checks that the Bundle the service returns
 * reaches connector.getData, and that a null comes back as null.
 */
package com.norrino.sharedcomponents

import android.app.Application
import android.content.ComponentName
import android.os.Bundle
import android.os.IInterface
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.di.hiltmigration.SharedServiceModule
import com.norrino.pros.service.SharedAngiConnector
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ISharedAngiServiceTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * The same config names the registered component and is handed to the connector, so the bind
     * always finds this service.
     */
    private val config = SharedServiceModule().provideSharedAngiServiceConfig()

    /** The SP app's service as the pros app binds it: in another process, so reached through the binder's proxy. */
    private fun spServiceAnswers(data: Bundle?) = shadowOf(app).setComponentNameAndServiceForBindService(
        ComponentName(config.packageName, config.className),
        object : ISharedAngiService.Stub() {
            override fun getData(): Bundle? = data
            // Returning null here makes the stub look remote, so AIDL's asInterface wraps it in
            // the proxy and the Bundle is parcelled across the binder.
            override fun queryLocalInterface(descriptor: String): IInterface? = null
        }
    )

    @Test
    fun theProsAppReadsTheSpAppsDataAcrossTheBinder() {
        spServiceAnswers(Bundle().apply { putString("spId", "42"); putString("accessToken", "t1") })

        val connector = SharedAngiConnector(app, config)
        // The service connection is delivered on the main looper, so it is idled before getData is
        // read.
        shadowOf(Looper.getMainLooper()).idle()
        val data = connector.getData()!!

        assertEquals("42", data.getString("spId"))
        assertEquals("t1", data.getString("accessToken"))
    }

    @Test
    fun noDataFromTheSpAppReadsAsNull() {
        spServiceAnswers(null)

        val connector = SharedAngiConnector(app, config)
        shadowOf(Looper.getMainLooper()).idle()

        // A null Bundle must come back as null, not as an empty Bundle.
        assertNull(connector.getData())
    }
}
