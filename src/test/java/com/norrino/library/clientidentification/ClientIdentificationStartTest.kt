package com.norrino.library.clientidentification

import androidx.test.core.app.ApplicationProvider
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.StartBackend
import com.norrino.pros.UnifiedApp
import com.norrino.pros.deeplink.RoutingActivity
import com.norrino.pros.untilTrue
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The pros app's API client, as a signed-in pro's start registers it and signs calls with it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class ClientIdentificationStartTest {

    @Test
    fun aSignedInStartRegistersTheClientThatItsSignedCallsName() {
        // The pro record that the start fetches for entity 49; its entityHash matches the hash
        // passed to onLogIn below.
        StartBackend.server.put("/resource/serviceprovider/49", """{"entityId":49,"entityHash":"h49","companyName":"Acme Roofing","hasSetPassword":true,"ratingCount":"3","compositeRating":"4.5"}""")
        // Signs the pro in before any screen starts, so RoutingActivity begins as a signed-in
        // start.
        ApplicationProvider.getApplicationContext<UnifiedApp>().spInfoManager.onLogIn("pro49@example.com", 49, "h49")
        Robolectric.buildActivity(RoutingActivity::class.java).setup()

        // The payments' provider id is a signed call: it names the client that the app registered first
        val signed = { StartBackend.server.received.firstOrNull { it.path == "/resource/proandroid/pro/49/provider-id" } }
        untilTrue { signed() != null }
        // Takes the text after r_client_id= up to the next &, so "r_client_id=abc&x=1" gives
        // "abc"; with no query or no such parameter it is empty, and the lookup below then finds
        // no client.
        val clientId = signed()!!.query.orEmpty().substringAfter("r_client_id=", "").substringBefore("&")
        val registered = StartBackend.server.get("/resource/proandroid/api-user/client/$clientId")
        assertNotNull(registered)
        assertEquals("promobiledroid", registered!!.jsonObject["apiUserName"]!!.jsonPrimitive.content)
    }
}
