/*
 * Checks that the pros app, through SharedAngiConnector, gets the signed-in user's email from
 * SharedAngiService. The service's binder is made the way the device would bind it and registered
 * with the shadow application for the service's component. The connector then binds to that
 * component by package and class name. After the main looper runs, the connector's data must carry
 * the test app's email.
 */
package com.pelvatia.sp.service

import android.content.ComponentName
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.service.SharedAdsConfig
import com.norrino.pros.service.SharedAngiConnector
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class)
class SharedAngiServiceStartTest {

    @Test
    fun prosAppGetsTheSignedInEmail() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val component = ComponentName(app.packageName, SharedAngiService::class.java.name)
        // The service the SP manifest declares, bound as the device binds it for the pros app.
        val binder = Robolectric.buildService(SharedAngiService::class.java, Intent().setComponent(component))
            .create().get().onBind(Intent().setComponent(component))
        // Without this registration, Robolectric's bindService would not hand the connector this
        // service's binder.
        shadowOf(app).setComponentNameAndServiceForBindService(component, binder)

        val connector = SharedAngiConnector(app, SharedAdsConfig(component.packageName, component.className))
        // Runs the posted bind callbacks, so the connector is connected before getData is read.
        ShadowLooper.idleMainLooper()

        // getData may be null; the safe call turns that into a failed comparison with null, not an
        // exception.
        assertEquals(SignedInSpTestApp.EMAIL, connector.getData()?.getString(SharedAngiService.EMAIL))
    }
}
