/*
 * Connects the Adobe Mobile SDK to the app's lifecycle. onApplicationCreate must run first: it
 * stores the preview-link prefix, sets logging, registers the extensions and starts the core with
 * the app ID. The activity hooks then pass resume and pause to core lifecycle tracking. They also
 * send incoming intents to a shared check that gives matching deep links to the SDK. The stored
 * prefix is the only state shared between calls, and until it is set no intent is passed on.
 */
package com.pelvatia.mobile.abtesting.adobetarget

import android.app.Application
import android.content.Intent
import com.adobe.marketing.mobile.Identity
import com.adobe.marketing.mobile.InvalidInitException
import com.adobe.marketing.mobile.Lifecycle
import com.adobe.marketing.mobile.LoggingMode
import com.adobe.marketing.mobile.MobileCore
import com.adobe.marketing.mobile.MobileServices
import com.adobe.marketing.mobile.Signal
import com.adobe.marketing.mobile.Target
import com.adobe.marketing.mobile.UserProfile

object TargetAbTesting {

    private var mobilePreviewLinkPrefix: String? = null

    @JvmStatic
    @Throws(InvalidInitException::class)
    fun onApplicationCreate(app: Application,
                            appId: String,
                            mobilePreviewLinkPrefix: String? = null,
                            isDebug: Boolean = false) {
        this.mobilePreviewLinkPrefix = mobilePreviewLinkPrefix
        MobileCore.setApplication(app)
        MobileCore.setLogLevel(if (isDebug) LoggingMode.VERBOSE else LoggingMode.ERROR)
        MobileServices.registerExtension()
        Target.registerExtension()
        Identity.registerExtension()
        Lifecycle.registerExtension()
        Signal.registerExtension()
        UserProfile.registerExtension()
        // Configuration by app ID runs in the start callback, after the extensions above are
        // registered.
        MobileCore.start { MobileCore.configureWithAppID(appId) }
    }

    @JvmStatic
    fun onActivityCreate(intent: Intent?) {
        handlePreviewLink(intent)
    }

    @JvmStatic
    fun onActivityNewIntent(intent: Intent?) {
        handlePreviewLink(intent)
    }

    @JvmStatic
    fun onActivityResume(app: Application) {
        MobileCore.setApplication(app)
        MobileCore.lifecycleStart(null)
    }

    @JvmStatic
    fun onActivityPause() {
        MobileCore.lifecyclePause()
    }

    private fun handlePreviewLink(intent: Intent?) {
        val uri = intent?.data
        // only handle Intents if a prefix is configured and matches
        val prefix = mobilePreviewLinkPrefix
        if (uri != null && prefix != null && uri.toString().startsWith(prefix)) {
            MobileServices.trackAdobeDeepLink(uri)
        }
    }
}
