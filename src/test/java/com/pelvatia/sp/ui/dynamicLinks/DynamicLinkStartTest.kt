/*
 * Starts the launcher activity with a Firebase dynamic link packed into its intent, the way
 * Firebase would hand it over. It checks that the link's cid and entry_point_id land in the
 * session and that navigation reaches the pay hub screen.
 */
package com.pelvatia.sp.ui.dynamicLinks

import android.app.Activity
import androidx.test.core.app.ApplicationProvider
import com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer
import com.google.firebase.dynamiclinks.internal.DynamicLinkData
import com.pelvatia.sp.untilTrue
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.holdBusiness
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config

/** The app opened from a Firebase dynamic link, which Firebase hands to the launcher activity with the link's data. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class)
class DynamicLinkStartTest {

    private val app = ApplicationProvider.getApplicationContext<SPApp>()

    @Test
    fun aPayHubLinkKeepsItsCampaignAndOpensThePayHub() {
        holdBusiness()
        // The launcher activity's class is read from the package's launch intent, so the test
        // needs no class name; !! fails if the app has no launcher.
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Only the link URL is given. Its query carries the deep-link type and the values 77 and 9
        // that are checked below.
        val link = DynamicLinkData(null, "https://pros.example/pay?deeplinkType=AngiPayActivityHub&cid=77&entry_point_id=9", 0, 0L, null, null)
        // Serialized under the extra key that Firebase reads, so the app's dynamic-link lookup
        // finds the data in this intent.
        SafeParcelableSerializer.serializeToIntentExtra(link, intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
        @Suppress("UNCHECKED_CAST")
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<out Activity>, intent).setup()

        // Matches the screen by the simple name of its key's class, so the test needs no import of
        // that key type.
        untilTrue { app.store.currentState().rootNavigation.top.key.javaClass.simpleName.contains("ANGIPayActivityHub") }
        assertEquals("77", app.store.currentState().session.cid.value)
        assertEquals("9", app.store.currentState().session.epid.value)
        assertEquals(true, app.store.currentState().rootNavigation.top.key.javaClass.simpleName.contains("ANGIPayActivityHub"))
    }
}
