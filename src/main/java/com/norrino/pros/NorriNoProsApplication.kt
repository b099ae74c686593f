/*
 * Sets up process-wide services in onCreate, before any activity starts. It configures date/time
 * and encryption, the main-thread Rx scheduler, a second named Firebase app, the manager registry,
 * HTTP, database, maps, analytics, activity lifecycle callbacks, a global Rx error handler, the
 * leads notification channel, a process lifecycle observer, the Lorrovia SDK and a shimmer flag.
 * The order matters: ManagerFactory.init must run before anything that reads
 * ManagerFactory.getInstance(), and most later steps do. The companion holds shared preference
 * keys, permission request codes and fixed names used across the app.
 */
package com.norrino.pros

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication
import com.adobe.mobile.Config
import com.belnomex.ui.foundation.components.ShimmerLayout
import com.google.firebase.FirebaseApp
import com.mapbox.mapboxsdk.Mapbox
import com.evdenor.manager.EvdeNorManager
import com.segment.analytics.Analytics
import com.norrino.library.env.EnvUtils
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.webservice.retrofit.RestOk2ClientFactory
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.appmessage.AppMessageManager
import com.norrino.pros.appmessage.ProAppMessageActivityLifecycleCallbacks
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.apprating.RateThisAppActivityLifecycleCallbacks
import com.norrino.pros.database.DBOpenHelper
import com.norrino.pros.encryption.Encryption
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.notification.ProNotificationBuilder
import com.norrino.pros.opportunityleads.engagement.OppLeadEngagementPromptActivityLifecycleCallbacks
import com.norrino.pros.reschedule.factory.DefaultRescheduleViewPresenterFactory
import com.norrino.pros.reschedule.factory.RescheduleViewPresenterFactory
import com.norrino.pros.sessionlogger.android.SessionLifecycleCallbacks
import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.AppLifecycleListener
import com.norrino.pros.utilities.ApplicationLifecycleManager
import com.norrino.pros.utilities.DeviceUtility
import com.norrino.pros.utilities.ProOkHttpClientStrategy
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.di.DefaultPreferenceProvider
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.LorroviaReadyCallback
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import net.danlew.android.joda.JodaTimeAndroid
import timber.log.Timber
import java.io.IOException

@OpenForTesting
open class NorriNoProsApplication : MultiDexApplication() {

    private var defaultEnv: EnvironmentManager.Environment? = null

    override fun onCreate() {
        super.onCreate()
        JodaTimeAndroid.init(this)
        Encryption.init(this)

        // The second argument makes the scheduler post asynchronous messages, and the handler
        // hands this instance to RxAndroid whenever it initialises its main-thread scheduler.
        val scheduler = AndroidSchedulers.from(Looper.getMainLooper(), true)
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { scheduler }

        registerResponsys()
        // Every later ManagerFactory.getInstance() call depends on this init, including those made
        // inside callbacks and the Rx error handler.
        ManagerFactory.init(this, defaultEnv)

        RestOk2ClientFactory.getInstance().setStrategy(ProOkHttpClientStrategy())
        DBOpenHelper.getInstance(this)

        // The access token comes from string resources and is passed to the Mapbox singleton once
        // per process.
        Mapbox.getInstance(this, resources.getString(R.string.mapbox_access_token))

        // Clear the active chat channel stored by a previous run
        this.getSharedPreferences(PREFS_ACTIVE_CONVERSATION,
                Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply()

        // The holder is filled here so reschedule screens can fetch a presenter factory without
        // building one themselves.
        RescheduleViewPresenterFactory.Holder.setInstance(DefaultRescheduleViewPresenterFactory())
        initializeMetrics()

        registerActivityLifecycleCallbacks()

        // The handler only resolves ManagerFactory when an error arrives, so it relies on the init
        // above having run.
        registerRxJavaErrorHandler()
        // create application new leads channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33 the channel is created only if notification permission is already
            // granted at launch. If the user grants it later, this code does not create the
            // channel until the next process start. Older versions always create it.
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS)
                == PackageManager.PERMISSION_GRANTED) {
                ProNotificationBuilder.createLeadsNotificationChannel(
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            }
        } else {
            ProNotificationBuilder.createLeadsNotificationChannel(
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        }

        // Add lifecycle observer for the application process
        val appLifecycleListener = AppLifecycleListener(ManagerFactory.getInstance(), DefaultSchedulerProvider())
        // The process lifecycle reports app-wide foreground and background changes to the
        // listener, not the changes of single activities.
        ProcessLifecycleOwner.get().lifecycle.addObserver(appLifecycleListener)


        // Insert your project token here
        Lorrovia.initialize(
            this,
            "YOUR_LORROVIA_APP_ID",
            null,
            object: LorroviaReadyCallback {
                override fun onLorroviaInitialized() {
                    Timber.v("Lorrovia initialized")
                }
            })

        // These values are attached to the Lorrovia SDK's global custom variables right after
        // initialize is called.
        Lorrovia.customVariables.put("DeviceType", DeviceUtility().deviceName)
        Lorrovia.customVariables.put("AppVersion", EnvUtils.getVersionName(this))

        // TODO: Can get spid from spInfoManager if logged in?
        if (!ManagerFactory.getInstance().spInfoManager.isLoggedIn) {
            // Logged-out users get "0" for both keys. When logged in, neither key is set here.
            Lorrovia.customVariables.put("SPID", "0")
            Lorrovia.customVariables.put("EmailAddress", "0")
        }

        Timber.v("Using Lorrovia custom variables: %s", Lorrovia.customVariables.toString())

        // This runs last so that spInfoManager and its app properties are ready before the flag is
        // read.
        initializeExternalFeatureFlags()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // This only leaves a crash-report breadcrumb and frees no memory.
        ManagerFactory.getInstance().crashlytics.log("Running low on memory, the system might kill our process")
    }

    /**
     * Initialize the metrics to be logged to Omniture.
     */
    private fun initializeMetrics() {
        Config.setContext(this, Config.ApplicationType.APPLICATION_TYPE_HANDHELD)
        Config.setDebugLogging(false)
        // todo Set up a flag for DebugLogging, and add a way to turn on/off

        configureSegment()
    }

    private fun registerRxJavaErrorHandler() {
        // RxJava sends errors here that could not reach a subscriber, for example after dispose.
        // Setting a handler replaces its default of passing them to the thread's
        // uncaught-exception handler. One level of UndeliverableException is unwrapped, so a
        // cancelled network call that throws IOException inside it is ignored. A null cause lands
        // in the final branch.
        RxJavaPlugins.setErrorHandler { throwable ->
            var e = throwable
            ManagerFactory.getInstance().crashlytics.log("Hit Default Error Handler for RX Java")
            if (e is UndeliverableException) {
                e = e.cause
            }
            if (e is IOException) {
                // Fine, irrelevant network problem or API that throws on cancellation
            } else if (e is InterruptedException) {
                // Fine, some blocking code was interrupted by a dispose call
            } else if (e is NullPointerException || e is IllegalArgumentException) {
                // That's likely a bug in the application
                ManagerFactory.getInstance().crashlytics.recordException(e)
            } else if (e is IllegalStateException) {
                // That's a bug in RxJava or in a custom operator
                ManagerFactory.getInstance().crashlytics.recordException(e)
            } else {
                // Should not get here.  Log this error and determine what to do
                Timber.w(e, "RX exception received, not sure what to do")
            }
        }
    }

    private fun registerActivityLifecycleCallbacks() {
        // Each instance goes to the one-argument Application overload. This private no-argument
        // method shares its name, and the method reference resolves to the overload because of its
        // parameter.
        listOf(
            LaunchFromNotificationActivityLifecycleCallbacks(),
            ProAppMessageActivityLifecycleCallbacks(AppMessageManager.getInstance()),
            MetricsLoggingActivityLifecycleCallbacks(
                SpInfoManager.getInstance(),
                ManagerFactory.getInstance().eventLogger,
                SessionManager.getInstance(),
                DefaultSchedulerProvider(),
            ),
            SessionLifecycleCallbacks(applicationContext),
            ApplicationLifecycleManager(),
            RateThisAppActivityLifecycleCallbacks(
                ManagerFactory.getInstance(),
                SpInfoManager.getInstance(),
                DefaultPreferenceProvider(ManagerFactory.getInstance().oldApplicationSharedPrefs),
                ManagerFactory.getInstance().eventLogger,
                ManagerFactory.getInstance().appPropertyManager,
            ),
            OppLeadEngagementPromptActivityLifecycleCallbacks()
        ).forEach(::registerActivityLifecycleCallbacks)
    }

    private fun registerResponsys() {
        // if no Responsys firebase app exists yet, make one from the default firebase app's options
        val apps = FirebaseApp.getApps(this)
        // The safe call with orEmpty turns a null list from the Java API into an empty one.
        val firebaseAppsName = apps?.map { it.name }.orEmpty()

        // FirebaseApp.initializeApp throws if an app with the same name already exists, so the
        // named app is created at most once per process. It copies the default app's options.
        if (!firebaseAppsName.contains(RSYS_FIREBASE_APP_NAME)) {
            val options = FirebaseApp.getInstance().options
            FirebaseApp.initializeApp(this, options, RSYS_FIREBASE_APP_NAME)
        }

        // Registration runs after the named Firebase app is guaranteed to exist.
        EvdeNorManager.getInstance(this).registerApp(true)
    }

    /**
     * Initialize the Segment service to be able to track events.
     */
    private fun configureSegment() {
        // The write key comes from string resources. Because onCreate runs once per process, the
        // singleton is set once, before SegmentAnalyticsLogger.init uses it.
        val analytics = Analytics.Builder(this, getString(R.string.segment_key)).build()

        Analytics.setSingletonInstance(analytics)
        SegmentAnalyticsLogger.init(
            context = this,
            enableListener = null,
            sessionManager = ManagerFactory.getInstance().sessionManager,
        )
    }

    private fun initializeExternalFeatureFlags() {
        // The flag is computed once at startup from the enabled property, the minimum app version
        // and the test setting.
        val isShimmerEnabled = ManagerFactory.getInstance().spInfoManager.shouldShowFeature(
            enabledSetProp = AppProp.ShimmerLoadingEnabled,
            minAppVersionProp = AppProp.ShimmerLoadingMinVersion,
            testSetting = TestSetting.ShimmerLoading,
        )
        ShimmerLayout.FeatureFlag.apply {
            // The lambda captures the fixed boolean, so ShimmerLayout sees the same value for the
            // whole process even if the properties change later.
            this.enabled = { isShimmerEnabled }
        }
    }

    companion object {

        const val USER_OPTED_INTO_OL = "USER_OPTED_INTO_OL"
        const val APP_NAME = "NorriNoPros_Android"
        const val APP_AFFILIATE_CODE = "promobiledroid"
        const val NUMBER_OF_LEADS_PER_PAGE = "NUMBER_OF_LEADS_PER_PAGE"

        // SharedPreference Keys
        @Deprecated("You should access shared prefs via the application object")
        const val PREFS_USER_DATA = "userData"
        const val PREFS_KEY_PUSH_ENABLED = "PUSH_ENABLED"
        const val PREFS_KEY_NAME_DISPLAY = "NAME_DISPLAY_PREFERENCE"
        /**
         * This preferences file is wiped at every process start in onCreate, so a stored chat
         * channel never survives a restart.
         */
        const val PREFS_ACTIVE_CONVERSATION = "PREFS_ACTIVE_CHAT_CHANNEL"

        const val MESSAGE_NOTIFICATIONS_ENABLED = "MESSAGE_NOTIFICATIONS_ENABLED"
        const val NEW_LEAD_NOTIFICATIONS_ENABLED = "NEW_LEAD_NOTIFICATIONS_ENABLED"
        const val PREFS_LEAD_PAUSE_LAST_ANSWER = "LEAD_PAUSE_LAST_ANSWER"
        const val CONTACTS_PERMISSION_REQUESTED = "CONTACTS_PERMISSION_REQUESTED"
        const val PREFS_HAS_SEEN_CALENDAR_SYNC_CONFIRMATION = "PREFS_HAS_SEEN_CALENDAR_SYNC_CONFIRMATION"

        /**
         * These request codes must stay distinct so permission results can be told apart.
         */
        const val PERMISSION_REQUEST_CONTACTS = 1002
        const val PERMISSION_REQUEST_LOCATION = 1003
        const val PERMISSIONS_READ_PHONE_STATE = 1004
        /**
         * This status code is a plain integer constant. Nothing in this class reads it.
         */
        const val STATUS_EXTRA_UNEXPECTED = 990
        /**
         * registerResponsys uses this name both to detect and to create the secondary Firebase
         * app.
         */
        const val RSYS_FIREBASE_APP_NAME = "RSYS_MOBILE_SDK"
    }
}
