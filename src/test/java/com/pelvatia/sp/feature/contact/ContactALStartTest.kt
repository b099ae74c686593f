/*
 * Checks that My Business's Contact us shows the account owner that the backend returns. The owner
 * path is put on SpTestApp.backend before My Business opens, so the first request already finds
 * it. The test then taps the contact button and waits for the owner's name before it checks the
 * email and phone.
 */
package com.pelvatia.sp.feature.contact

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

/** My Business's Contact us shows the business's account owner, whom the backend stand-in names. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class ContactALStartTest {

    @Test
    fun contactUsShowsTheAccountOwner() {
        val app = ApplicationProvider.getApplicationContext<SPApp>()
        SpTestApp.backend.put("/gateway/office-home/v1/service_providers/4242/account_owner",
            """{"name": "Morgan Lee", "email": "morgan.lee@example.com", "phone": "614-555-0199"}""")
        val activity = openMyBusiness(app)

        activity.tap(R.id.contact_al_button)

        // The owner arrives asynchronously, so the test waits for the name first and checks the
        // other two texts only after that.
        idleUntil("the account owner") { "Morgan Lee" in activity.texts() }
        assertTrue(activity.texts().containsAll(listOf("morgan.lee@example.com", "614-555-0199")))
    }
}
