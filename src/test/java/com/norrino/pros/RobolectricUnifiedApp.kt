package com.norrino.pros

import android.Manifest
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Process
import androidx.startup.InitializationProvider
import com.google.firebase.FirebaseApp
import com.squareup.picasso.PicassoProvider
import com.norrino.library.env.EnvUtils
import com.norrino.pros.di.hiltmigration.ENVIRONMENTS_STORE
import com.norrino.pros.settings.environment.EnvironmentManager.ApiHost
import com.norrino.pros.settings.environment.EnvironmentManager.Environment
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.security.Security
import androidx.datastore.preferences.preferencesDataStoreFile
import com.belnomex.datastore.AlEnvironment
import com.norrino.pros.di.utility.DataStoreFileNames
import com.norrino.pros.utility.serializer.EnvironmentSerializer
import com.norrino.sharedcomponents.crypto.AesCipherProvider
import com.norrino.sharedcomponents.crypto.StreamCryptoImpl
import java.security.KeyStore
import kotlinx.coroutines.runBlocking

/**
 * UnifiedApp as a device starts it. There, the start-up providers that the manifest merger adds from
 * the libraries (androidx.startup's InitializationProvider, which runs the initializers its meta-data
 * names, such as WorkManager's, and Firebase's FirebaseInitProvider, which initializes FirebaseApp) run
 * before Application.onCreate; Robolectric creates content providers only when they are first
 * resolved, so this does that step first, after granting the manifest's install-time permissions and
 * adding the device's key store (AndroidKeyStoreStandIn). A device
 * also binds Firebase sessions to its SessionLifecycleService, where Robolectric hands a null binder:
 * this hands it the service's own. The start (start.Start) and the start's tests name this class in
 * @Config; the other tests run on a plain Application (robolectric.properties), as they test their
 * classes alone.
 *
 * It runs as a debug build whose environment setting, saved by an earlier run, points every API host
 * at the backend stand-in (StartBackend) over http: the settings screen's keys, in the store that the
 * app's environments DataStore migrates, the library's copy of the host (EnvUtils, which the session
 * manager reads before the environment manager is built), and the office (AL) host's stored environment,
 * which the AL client reads its base URL from (encrypted with the app's key, as the app stores it).
 */
open class RobolectricUnifiedApp : UnifiedApp() {
    override fun onCreate() {
        // A device's runtime ends the app on an uncaught exception, through the default handler that Crashlytics
        // hands it on to; a JVM has none, and Crashlytics then calls System.exit, ending the whole test run
        if (Thread.getDefaultUncaughtExceptionHandler() == null) Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}"); e.printStackTrace() }
        applicationInfo.flags = applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        val host = StartBackend.server.host
        getSharedPreferences(ENVIRONMENTS_STORE, MODE_PRIVATE).edit().apply {
            ApiHost.values().forEach {
                putString(it.environmentKey, Environment.Custom(host).id)
                putString(it.customHostKey, host)
                putBoolean(it.httpsKey, false)
            }
        }.commit()
        // The library's copy of the SMLibrary host that the same run saved (EnvironmentManager pushes it to EnvUtils)
        EnvUtils.setUsingHttps(this, false)
        EnvUtils.setTestHostAddress(this, host)
        // The manifest's install-time (normal) permissions, which a device grants at install
        shadowOf(this).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        if (Security.getProvider(AndroidKeyStoreStandIn.name) == null) Security.addProvider(AndroidKeyStoreStandIn)
        val crypto = StreamCryptoImpl(AesCipherProvider("pros_data_store_key", KeyStore.getInstance("AndroidKeyStore").apply { load(null) }, "AndroidKeyStore"))
        preferencesDataStoreFile(DataStoreFileNames.AL_ENVIRONMENT).apply { parentFile!!.mkdirs() }.outputStream().use {
            runBlocking { EnvironmentSerializer(crypto).writeTo(AlEnvironment.newBuilder().setBaseUrl(StartBackend.server.baseUrl + "/").build(), it) }
        }
        val service = Class.forName("com.google.firebase.sessions.SessionLifecycleService").asSubclass(Service::class.java)
        val sessions = Intent(this, service).setAction(Process.myPid().toString()).setPackage(packageName) // as the sessions client binds it
        val binder = Robolectric.buildService(service, sessions).create().get().onBind(sessions)
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(sessions, ComponentName(this, service), binder)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "$packageName.androidx-startup")
        Robolectric.setupContentProvider(PicassoProvider::class.java, "$packageName.com.squareup.picasso")
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
