/*
 * Checks that RealSessionStore, once subscribed to an RxStore, takes its signed-in state and
 * provider from the store's session. It uses a plain Application, so the test app's own saved
 * session is not involved. A fixed device id is set before the LockBox is built over the "session"
 * preferences. The store is given a signed-in initial state and a reducer that returns the state
 * unchanged.
 */
package com.pelvatia.sp.store.session

import android.app.Application
import android.content.Context
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import com.pelvatia.mobile.api.internal.TampaApis
import com.pelvatia.mobile.core.prefs.LockBox
import com.pelvatia.mobile.rxredux.RxStore
import com.pelvatia.sp.SPTestRunner
import com.pelvatia.sp.SpTestApp
import com.pelvatia.sp.data.redux.AppState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

@RunWith(SPTestRunner::class)
@Config(application = Application::class)
class RealSessionStoreTest {

    @Test
    fun aSignInIsSavedWithItsProviderByTheStoreThatSeesIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Gives the content resolver passed to LockBox.init a fixed ANDROID_ID, so every run sees
        // the same value.
        Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, "5a1e0c3d7b9f2e64")
        val lockBox = LockBox.init(context.getSharedPreferences("session", Context.MODE_PRIVATE), context.contentResolver, "com.pelvatia.servicetown.sp")
        val sessions = RealSessionStore(context, lockBox, TampaApis.getDefaultGsonBuilder().create())

        // The reducer ignores every action, so the state the session store sees is only the
        // initial one.
        sessions.subscribe(RxStore<AppState, Any>(initialState = AppState(session = SpTestApp.signedIn("pat.pro@example.com"))) { state, _ -> state })

        assertTrue(sessions.isLoggedIn)
        // The provider id comes from the session built by SpTestApp.signedIn.
        assertEquals(4242L, sessions.serviceProvider?.id)
    }
}
