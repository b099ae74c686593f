/*
 * Seeds the processors list with another processor primary, opens the app from a pay splash link,
 * waits for the session's admin flag, and then taps Get paid. The test passes when the customer
 * search view appears and the backend's stored processors mark the first entry primary.
 * openFromPaySplashLink builds the launch intent, attaches the link data as an intent extra, sets
 * the activity up, and returns it once the splash view is shown. The admin access test in this
 * package reuses it.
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
import com.pelvatia.sp.holdBusinessTools
import com.pelvatia.sp.shown
import com.pelvatia.sp.tap
import com.pelvatia.sp.texts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * A pay splash link opens the pay welcome screen, where an admin's Get paid makes the app's processor
 * the business's primary one and goes on to pick a customer.
 */
@RunWith(SPTestRunner::class)
@Config(application = SignedInSpTestApp::class, qualifiers = TALL_PHONE)
class PaySplashStartTest {

    private val app get() = ApplicationProvider.getApplicationContext<SPApp>()

    @Test
    fun anAdminsGetPaidSetsTheProcessorAndPicksACustomer() {
        holdBusinessTools()
        SpTestApp.backend.put("/gateway/business-management-tools/v1/serviceprovider/4242/payment-processors",
            """{"processors": [{"name": "ANGIPay", "primary": false}, {"name": "Square", "primary": true}]}""")
        holdBusiness()
        val activity = openFromPaySplashLink(app)
        // The tap must come after the session's admin flag is set, which is the case this test
        // covers.
        idleUntil("the admin's rights") { app.store.currentState().session.isAdmin }

        activity.tap(R.id.angi_pay_splash_get_paid_btn)

        idleUntil("the customer search") { activity.shown<com.pelvatia.sp.feature.collectpayment.selectcustomer.SelectCustomerView>().isNotEmpty() }
        // The stored body must now hold the first processor, the one seeded with primary false, as
        // primary true.
        assertTrue(SpTestApp.backend.get("/gateway/business-management-tools/v1/serviceprovider/4242/payment-processors").toString()
            .contains(""""name":"ANGIPay","primary":true"""))
    }
}

/** Starts the app from a pay splash dynamic link, as Firebase hands it to the launcher activity. */
internal fun openFromPaySplashLink(app: SPApp): android.app.Activity {
    // The !! throws if the package has no launcher intent.
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val link = com.google.firebase.dynamiclinks.internal.DynamicLinkData(null, "https://pros.example/pay?deeplinkType=AngiPaySplashScreen", 0, 0L, null, null)
    com.google.android.gms.common.internal.safeparcel.SafeParcelableSerializer.serializeToIntentExtra(link, intent, "com.google.firebase.dynamiclinks.DYNAMIC_LINK_DATA")
    // setup() takes the activity through create, start and resume, so the extra is read as on a
    // real launch.
    val activity = org.robolectric.Robolectric.buildActivity(com.pelvatia.sp.MainActivity::class.java, intent).setup().get()
    idleUntil("the pay splash") { activity.shown<com.pelvatia.sp.feature.angipay.ui.splash.ANGIPaySplashView>().isNotEmpty() }
    return activity
}
