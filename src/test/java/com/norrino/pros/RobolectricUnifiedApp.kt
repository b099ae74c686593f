package com.norrino.pros

import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Process
import com.google.firebase.FirebaseApp
import com.norrino.pros.di.hiltmigration.ENVIRONMENTS_STORE
import com.norrino.pros.settings.environment.EnvironmentManager.ApiHost
import com.norrino.pros.settings.environment.EnvironmentManager.Environment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.security.Security

/**
 * UnifiedApp as a device starts it. There, Firebase's start-up provider (FirebaseInitProvider, which
 * the manifest merger adds from the Firebase libraries) initializes FirebaseApp before
 * Application.onCreate; Robolectric creates content providers only when they are first resolved, so
 * this does that step first, after adding the device's key store (AndroidKeyStoreStandIn). A device
 * also binds Firebase sessions to its SessionLifecycleService, where Robolectric hands a null binder:
 * this hands it the service's own. The start (start.Start) and the start's tests name this class in
 * @Config; the other tests run on a plain Application (robolectric.properties), as they test their
 * classes alone.
 *
 * With the system property backend.host (host:port of the backend stand-in) it runs as a debug
 * build whose environment setting, saved by an earlier run, points every API host at that host over
 * http: the settings screen's keys, in the store that the app's environments DataStore migrates.
 */
class RobolectricUnifiedApp : UnifiedApp() {
    override fun onCreate() {
        System.getProperty("backend.host")?.let { host ->
            applicationInfo.flags = applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
            getSharedPreferences(ENVIRONMENTS_STORE, MODE_PRIVATE).edit().apply {
                ApiHost.values().forEach {
                    putString(it.environmentKey, Environment.Custom(host).id)
                    putString(it.customHostKey, host)
                    putBoolean(it.httpsKey, false)
                }
            }.commit()
        }
        if (Security.getProvider(AndroidKeyStoreStandIn.name) == null) Security.addProvider(AndroidKeyStoreStandIn)
        val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
        val sessions = Intent(this, service).setAction(Process.myPid().toString()).setPackage(packageName) // as the sessions client binds it
        val binder = Robolectric.buildService(service, sessions).create().get().onBind(sessions)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(sessions, ComponentName(this, service), binder)
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
