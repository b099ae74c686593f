/*
 * Boots the application process. Once Hilt has injected the fields, onCreate installs a global
 * RxJava error handler, and initializeServices sets up Joda time, Intercom, a main-thread
 * scheduler, Firebase apps, Segment, the HTTP client strategy, Adobe, activity callbacks and
 * notification channels. The activity callbacks and the process lifecycle observer share the
 * injected managers. Messaging logs in each time the logged-in relay emits true. The companion
 * holds preference keys, app identifiers and a handler that sorts RxJava errors before reporting
 * them to Crashlytics.
 */
package com.norrino.pros

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.adobe.mobile.Config
import com.google.firebase.FirebaseApp
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.obridex.androidmessaging.v2.core.data.analytics.messagingLog
import com.evdenor.manager.EvdeNorManager
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.clientidentification.ClientIdentification2Interceptor
import com.norrino.library.session.SessionManager
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.webservice.retrofit.RestOk2ClientFactory
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver
import com.norrino.pros.notification.PushNotificationBuilder
import com.norrino.pros.reschedule.factory.DefaultRescheduleViewPresenterFactory
import com.norrino.pros.reschedule.factory.RescheduleViewPresenterFactory
import com.norrino.pros.service.SharedAngiConnector
import com.norrino.pros.settings.environment.EnvironmentManager
import com.norrino.pros.sessionlogger.android.ActivitySessionLogger
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.sync.PeriodicSyncManager
import com.norrino.pros.utilities.ActivityLifecycleAdapter
import com.norrino.pros.utilities.AppLifecycleObserver
import com.norrino.pros.utilities.ForegroundActivityTracker
import com.norrino.pros.utilities.RandomIdHttpClientStrategy
import com.norrino.pros.utilities.sprig.SprigManager
import com.norrino.pros.webservice.appversion.AppVersionWebService
import com.norrino.sharedcomponents.HttpClientConfig2
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import dagger.hilt.android.HiltAndroidApp
import io.intercom.android.sdk.Intercom
import io.reactivex.Scheduler
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins
import java.io.IOException
import java.util.concurrent.Callable
import javax.inject.Inject
import net.danlew.android.joda.JodaTimeAndroid
import timber.log.Timber

@HiltAndroidApp(Application::class)
open class UnifiedApp : Hilt_UnifiedApp() {
    companion object {
        const val APP_AFFILIATE_CODE = "promobiledroid"
        const val APP_NAME = "FieldCrewApp_Android"
        /**
         * 1440 minutes is 24 hours.
         */
        const val APP_SESSION_TIMEOUT_IN_MINUTES = 1440

        /**
         * Name of the secondary FirebaseApp that initFirebaseApps creates alongside the default
         * one.
         */
        const val RSYS_FIREBASE_APP_NAME = "RSYS_MOBILE_SDK"

        const val PREFS_KEY_PUSH_ENABLED = "PUSH_ENABLED"
        const val NEW_LEAD_NOTIFICATIONS_ENABLED = "NEW_LEAD_NOTIFICATIONS_ENABLED"
        const val MESSAGE_NOTIFICATIONS_ENABLED = "MESSAGE_NOTIFICATIONS_ENABLED"
        const val CONTACTS_PERMISSION_REQUESTED = "CONTACTS_PERMISSION_REQUESTED"
        const val PREFS_HAS_SEEN_CALENDAR_SYNC_CONFIRMATION = "PREFS_HAS_SEEN_CALENDAR_SYNC_CONFIRMATION"

        /**
         * Unwraps an UndeliverableException to its cause for sorting, but the incoming error
         * itself goes to the global Crashlytics instance every time. IO and interrupt causes stop
         * there, while null-pointer, illegal-argument and illegal-state causes are also recorded
         * through the injected instance. Anything else, including a null cause, is only logged.
         * For example, a wrapped IOException leaves one recorded exception, the wrapper.
         */
        private fun handleRxError(app: UnifiedApp, error: Throwable) {
            app.crashlytics.log("Hit Default Error Handler for RX Java")
            val e = if (error is UndeliverableException) {
                error.cause
            } else {
                error
            }
            FirebaseCrashlytics.getInstance().recordException(error)
            when (e) {
                is IOException -> {}
                is InterruptedException -> {}
                is NullPointerException, is IllegalArgumentException -> {
                    app.crashlytics.recordException(e)
                }
                is IllegalStateException -> {
                    app.crashlytics.recordException(e)
                }
                else -> {
                    Timber.e(e, "RX exception received, not sure what to do")
                }
            }
        }

        const val PREFS_KEY_NAME_DISPLAY = "NAME_DISPLAY_PREFERENCE"
        @Deprecated("You should access shared prefs via the application object")
        fun accessSharedPrefs() {
        }

        const val PREFS_USER_DATA = "userData"
    }

    @Inject
    lateinit var evdeNorManager: EvdeNorManager

    @Inject
    lateinit var leadsMessagingAuthObserver: MessagingAuthObserver

    @Inject
    lateinit var leadDetailsManager: LeadDetailsManager

    @Inject
    lateinit var spInfoRepository: SpInfoRepository

    @Inject
    lateinit var unifiedOkhttp3Framework: HttpClientConfig2

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    @Inject
    lateinit var clientIdentification2Interceptor: ClientIdentification2Interceptor

    @Inject
    lateinit var adsSharedService: SharedAngiConnector

    @Inject
    lateinit var spInfoManager: SpInfoManager

    @Inject
    lateinit var periodicSyncManager: PeriodicSyncManager

    @Inject
    lateinit var environmentManager: EnvironmentManager

    @Inject
    lateinit var appPropertyManager: AppPropertyManager

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var appVersionWebService: AppVersionWebService

    @Inject
    lateinit var analyticsInterface: AnalyticsInterface

    @Inject
    lateinit var sprigWrapper: SprigManager

    /**
     * Must run after Hilt injection, because Firebase setup, the Segment logger, the callbacks and
     * the observers read injected fields. The Rx error handler is installed again here, replacing
     * onCreate's with an equal one.
     */
    fun initializeServices() {
        JodaTimeAndroid.init(this)
        Intercom.initialize(this, "INTERCOM_API_KEY", "INTERCOM_APP_ID")
        Intercom.client().setBottomPadding(150)
        // The second argument posts work as asynchronous messages, so the looper's synchronization
        // barriers do not hold it back.
        val mainThread = AndroidSchedulers.from(Looper.getMainLooper(), true)
        // The handler ignores the default scheduler supplier it receives and returns the
        // asynchronous scheduler built above.
        RxAndroidPlugins.setInitMainThreadSchedulerHandler { schedulerFor(mainThread, it) }
        initFirebaseApps()
        // The Segment logger that routing and the older screens use, on Segment's Android client
        SegmentAnalyticsLogger.init(context = this, sessionManager = sessionManager)
        RestOk2ClientFactory.getInstance().setStrategy(RandomIdHttpClientStrategy())
        // The reschedule screens take their presenters from this factory
        RescheduleViewPresenterFactory.Holder.instance = DefaultRescheduleViewPresenterFactory()
        configureAdobeMobile()
        registerLifecycleCallbacks()
        registerRxErrorHandler()

        // From Android 13, posting notifications needs a runtime grant, so the channel is created
        // only when it was given; older versions create it unconditionally.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                PushNotificationBuilder.createNotificationChannel(getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
            }
        } else {
            PushNotificationBuilder.createNotificationChannel(getSystemService(NOTIFICATION_SERVICE) as NotificationManager)
        }
        // The observer follows the whole process, not one activity, so it sees the app move
        // between foreground and background.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleObserver(spInfoManager, periodicSyncManager, leadDetailsManager))
        // Messaging signs in the pro of each sign-in: the stored one at start, a sign-in, a business pick.
        spInfoManager.loggedInRelay.filter { it }.subscribe { leadsMessagingAuthObserver.logIn(spInfoManager.requireSpInfo().entityId) }
    }


    public override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    /**
     * super.onCreate() is where Hilt injects the fields, so it must come before anything reads
     * them; the error handler goes in first so that Rx errors raised during setup reach it.
     */
    override fun onCreate() {
        super.onCreate()
        registerRxErrorHandler()
        messagingLog.d("calling initLeads from $this")
        initializeServices()
    }

    /**
     * Only leaves a Crashlytics breadcrumb; nothing is freed here.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        crashlytics.log("Running low on memory, the system might kill our process")
    }

    /**
     * Returns the given scheduler for every call; the callable is never invoked.
     */
    private fun schedulerFor(defaultMainScheduler: Scheduler, it: Callable<*>): Scheduler {
        return defaultMainScheduler
    }

    //Adobe setup. Logging disabled.
    fun configureAdobeMobile() {
        // Hands Adobe's config the application context as a handheld app type.
        Config.setContext(this, Config.ApplicationType.APPLICATION_TYPE_HANDHELD)
        Config.setDebugLogging(false)
    }


    /**
     * Android calls these callbacks in registration order, so PushLaunchTracker checks for a
     * visible activity before ForegroundActivityTracker handles the same start.
     */
    fun registerLifecycleCallbacks() {
        val activityLifecycleCallbacks = listOf<ActivityLifecycleAdapter>(
            PushLaunchTracker(analyticsInterface),
            AppVersionTracker(spInfoManager, spInfoRepository, analyticsInterface, sessionManager, DefaultSchedulerProvider(), environmentManager, appVersionWebService),
            ActivitySessionLogger(sessionManager, analyticsInterface,spInfoRepository),
            ForegroundActivityTracker()
        )
        activityLifecycleCallbacks.forEach { registerActivityLifecycleCallbacks(it) }
    }

    fun initFirebaseApps() {
        // FirebaseApp.initializeApp throws if an app of that name already exists, so the named app
        // is created only when missing; it reuses the default app's options, which must already be
        // initialized.
        val registeredFirebaseApps = FirebaseApp.getApps(this).map { it.name }
        if (!registeredFirebaseApps.contains(RSYS_FIREBASE_APP_NAME)) {
            FirebaseApp.initializeApp(
                this,
                FirebaseApp.getInstance().options,
                RSYS_FIREBASE_APP_NAME
            )
        }
        evdeNorManager.registerApp(true)
    }

    fun registerRxErrorHandler() {
        // Global hook for errors RxJava cannot deliver to a subscriber, such as one raised after
        // disposal; each call replaces the previous handler.
        RxJavaPlugins.setErrorHandler {
            handleRxError(this, it)
        }
    }

}
