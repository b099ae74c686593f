/*
 * Checks that tapping the member app entry on My Business starts a view of the consumer app's
 * store page, using Robolectric's record of the activities that were started.
 */
package com.pelvatia.sp.owner

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.openMyBusiness
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** My Business's member app entry opens the consumer app's store page when the app isn't installed. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class MemberAppStartTest {

    @Test
    fun theMemberAppOpensInTheStore() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        val activity = openMyBusiness(app)

        activity.tap(R.id.member_app_button)

        // nextStartedActivity removes and returns the oldest queued start, or null when nothing
        // was started, so a tap that starts nothing fails on dataString.
        val started = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals("market://details?id=com.norrino.consumer", started.dataString)
    }
}
