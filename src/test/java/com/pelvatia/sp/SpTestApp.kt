package com.pelvatia.sp

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.os.Process
import android.provider.Settings
import com.google.firebase.FirebaseApp
import com.norrino.pros.AndroidKeyStoreStandIn
import com.pelvatia.mobile.api.gateway.platform.vo.AuthedUser
import com.pelvatia.mobile.api.internal.TampaApis
import com.pelvatia.mobile.core.prefs.LockBox
import com.pelvatia.mobile.rxredux.RxStore
import com.pelvatia.sp.api.ReleaseApiModule
import com.pelvatia.sp.data.DataModule
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.data.redux.session.SessionServiceProvider
import com.pelvatia.sp.data.redux.session.SessionState
import com.pelvatia.sp.store.session.RealSessionStore
import java.security.Security
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendServer

/**
 * The SP app as it starts on a device, with the steps a device takes first: the key store, Firebase,
 * and the endpoint setting pointed at the backend stand-in on this machine. A subclass that returns a
 * [savedSession] starts as a signed-in user: the session is saved first, as a sign-in saves it.
 */
open class SpTestApp : SPApp() {

    protected open fun savedSession(): SessionState? = null


    override fun onCreate() {
        // A device's runtime ends the app on an uncaught exception, through the default handler that Crashlytics
        // hands it on to; a JVM has none, and Crashlytics then calls System.exit, ending the whole test run
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}"); e.printStackTrace() }
        shadowOf(this).grantPermissions(android.Manifest.permission.INTERNET, android.Manifest.permission.ACCESS_NETWORK_STATE)
        if (Security.getProvider(AndroidKeyStoreStandIn.name) == null) Security.addProvider(AndroidKeyStoreStandIn)
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "5e1f0c2a9d3b4a71")
        val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
        val sessions = Intent(this, service).setAction(Process.myPid().toString()).setPackage(packageName) // as the sessions client binds it
        val binder = Robolectric.buildService(service, sessions).create().get().onBind(sessions)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(sessions, ComponentName(this, service), binder)
        FirebaseApp.initializeApp(this)
        System.setProperty(ReleaseApiModule.ENDPOINT_PROPERTY, backend.baseUrl + "/")
        savedSession()?.let { saveSession(it) }
        super.onCreate()
    }

    /** Saves the session the way RealSessionStore saves a successful sign-in. */
    private fun saveSession(session: SessionState) {
        val prefs = getSharedPreferences(DataModule.SHARED_PREFS_NAME, MODE_PRIVATE)
        prefs.edit().putBoolean("hasSeenOnboarding", true).commit() // closed onboarding after signing in, as OnBoardingViewEventHandler records it
        val lockBox = LockBox.init(prefs, contentResolver, "com.pelvatia.servicetown.sp")
        val gson = TampaApis.getDefaultGsonBuilder().create()
        val store = RxStore<AppState, Any>(initialState = AppState(session = session)) { state, _ -> state }
        // The second store instance sees the saved credentials and so also saves the selected provider.
        RealSessionStore(this, lockBox, gson).subscribe(store)
        RealSessionStore(this, lockBox, gson).subscribe(store)
    }

    companion object {
        /** The backend stand-in every test app of this JVM talks to. */
        val backend: BackendServer by lazy { BackendServer().start() }

        fun signedIn(email: String, spId: Long = 4242): SessionState = SessionState(
            email = email,
            password = "secret-password",
            authToken = "token-$spId",
            user = AuthedUser(id = 1001, firstName = "Pat", lastName = "Pro", email = email),
            serviceProviders = listOf(serviceProvider(spId)),
            sp = serviceProvider(spId)
        )

        private fun serviceProvider(spId: Long) = SessionServiceProvider(
            id = spId,
            alId = spId,
            name = "Pat's Plumbing",
            isAdvertiser = true,
            primaryAddress = null,
            displayGrade = "A",
            displayReviewCount = 12,
            isSsaWinner = false,
            delinquentSince = null,
            exemptFromDelinquency = false,
            intercomUserHash = null,
            starRating = 4.5,
            isNorthStar = false
        )
    }
}
