/*
 * Subscribes to the app's connectivity observer the way a long-lived screen would, and notes the
 * network callback that subscription registers on Robolectric's ConnectivityManager. It then runs
 * the add-number view model's retry and checks that callback is still registered.
 */
package com.norrino.pros.confirmcontactinfo

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.SavedStateHandle
import androidx.test.core.app.ApplicationProvider
import com.norrino.library.utils.DefaultDispatcherProvider
import com.norrino.pros.RobolectricUnifiedApp
import com.norrino.pros.ShadowRootBeer
import com.norrino.pros.UnifiedApp
import com.norrino.pros.confirmcontactinfo.addnumber.ConfirmContactInfoAddNumberViewModel
import com.norrino.pros.managerfactory.ManagerFactoryEntryPoint
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The add-number screen's connectivity check (a JVM of its own: the managers are app-wide singletons). */
@RunWith(RobolectricTestRunner::class)
@Config(application = RobolectricUnifiedApp::class, shadows = [ShadowRootBeer::class])
class ConfirmContactInfoAddNumberStartTest {

    @Test
    fun retryingTheAddNumberConnectivityCheckLeavesTheAppsNetworkWatchOn() = runBlocking {
        val app = ApplicationProvider.getApplicationContext<UnifiedApp>()
        val hilt = EntryPointAccessors.fromApplication(app, ManagerFactoryEntryPoint::class.java)
        val connectivity = hilt.connectivity()
        val manager = shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
        // The app's own watch on the default network, as its main screen keeps one
        val before = manager.networkCallbacks.toSet()
        // Unconfined with UNDISPATCHED runs the collector on this thread up to its first
        // suspension, so its callback is registered before the next line reads the list.
        val watch = launch(Dispatchers.Unconfined, CoroutineStart.UNDISPATCHED) { connectivity.observe().collect {} }
        // The difference from the earlier set isolates the callbacks this collection added;
        // exactly one is expected.
        val watching = manager.networkCallbacks - before
        assertEquals(1, watching.size)

        val model = ConfirmContactInfoAddNumberViewModel(app.spInfoManager, hilt.analyticsInterface(), DefaultDispatcherProvider, SavedStateHandle(), connectivity)
        model.retryConnectivityCheck()
        // Runs any main-thread work the retry posted before the callbacks are read again.
        ShadowLooper.idleMainLooper()
        assertTrue(manager.networkCallbacks.containsAll(watching))
        watch.cancel()
    }
}
