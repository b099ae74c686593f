/*
 * Opens the app from a pay splash link, taps Get paid, and waits until the root navigation's top
 * key is the admin access dialog's key. Nothing here waits for the session's admin flag, unlike
 * the splash test, which waits for it before its tap.
 */
package com.pelvatia.sp.feature.angipay

import androidx.test.core.app.ApplicationProvider
import com.pelvatia.sp.R
import com.pelvatia.sp.SPApp
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SignedInSpTestApp
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.TALL_PHONE
import com.pelvatia.sp.idleUntil
import com.pelvatia.sp.holdBusiness
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config


/** On the pay welcome screen, Get paid sends a user who isn't an admin to one. */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class PayAdminAccessStartTest {

    private val app get() = ApplicationProvider.getApplicationContext<SPApp>()

    @Test
    fun anyoneElseIsSentToAnAdmin() {
        holdBusiness()
        val activity = openFromPaySplashLink(app)

        activity.tap(R.id.angi_pay_splash_get_paid_btn)

        // The key is compared by equality with the dialog's key object, not by its class name.
        idleUntil("the admin access notice") { app.store.currentState().rootNavigation.top.key ==
            com.pelvatia.sp.feature.angipay.ui.splash.adminaccess.ANGIPayAdminAccessDialog }
    }
}
