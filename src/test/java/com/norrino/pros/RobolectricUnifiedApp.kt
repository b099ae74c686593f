package com.norrino.pros

import com.google.firebase.FirebaseApp
import java.security.Security

/**
 * UnifiedApp as a device starts it. There, Firebase's start-up provider (FirebaseInitProvider, which
 * the manifest merger adds from the Firebase libraries) initializes FirebaseApp before
 * Application.onCreate; Robolectric creates content providers only when they are first resolved, so
 * this does that step first, after adding the device's key store (AndroidKeyStoreStandIn). The start (start.Start) names this class in @Config; the other tests run on a plain Application
 * (robolectric.properties), as they test their classes alone.
 */
class RobolectricUnifiedApp : UnifiedApp() {
    override fun onCreate() {
        if (Security.getProvider(AndroidKeyStoreStandIn.name) == null) Security.addProvider(AndroidKeyStoreStandIn)
        FirebaseApp.initializeApp(this)
        super.onCreate()
    }
}
