package com.pelvatia.sp

import android.app.Application
import com.pelvatia.mobile.abtesting.AbTestingActionCreator
import com.pelvatia.mobile.abtesting.adobetarget.TargetAbTesting
import com.pelvatia.mobile.api.gateway.officehome.RxOfficeHomeGatewayApi
import com.pelvatia.mobile.core.CoreApp
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.AbTestName
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.messaging.v2.data.session.AdsMessagingSessionObserver
import com.pelvatia.sp.feature.registration.domain.RegistrationMiddlewareDelegate
import com.pelvatia.sp.log.CrashlyticsTree
import com.pelvatia.sp.owner.ALPushOwner
import com.pelvatia.sp.owner.FabricOwner
import com.pelvatia.sp.owner.NotificationOwner
import com.pelvatia.sp.store.session.SessionStore
import com.pelvatia.sp.ui.ActivityHierarchyServer
import com.pelvatia.sp.ui.acceptuseragreement.AcceptUserAgreementMiddlewareDelegate
import io.intercom.android.sdk.Intercom
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 * The SP app's process: builds the SP graph, which DaggerService hands to the activity and every
 * view, and holds the graph's app-wide objects. Injecting them builds them: the middleware
 * delegates register with the store, CoreApp initializes the library.
 */
open class SPApp : Application() {

    @Inject lateinit var officeHomeGatewayApi: RxOfficeHomeGatewayApi
    @Inject lateinit var activityHierarchyServer: ActivityHierarchyServer
    @Inject lateinit var sessionStore: SessionStore
    @Inject lateinit var notificationOwner: NotificationOwner
    @Inject lateinit var store: Store<AppState, Any>
    @Inject lateinit var fabricOwner: FabricOwner
    @Inject lateinit var alPushOwner: ALPushOwner
    @Inject lateinit var coreApp: CoreApp
    @Inject lateinit var abTestingActionCreator: AbTestingActionCreator<AppState>
    @Inject lateinit var acceptUserAgreMiddlewareDelegate: AcceptUserAgreementMiddlewareDelegate
    @Inject lateinit var registrationDelegate: RegistrationMiddlewareDelegate
    @Inject lateinit var coroutineScope: CoroutineScope
    @Inject lateinit var adsMessagingSessionObserver: AdsMessagingSessionObserver

    lateinit var component: SPComponent
        private set

    override fun onCreate() {
        super.onCreate()
        if (BuildConfig.ENABLE_CRASHLYTICS) Timber.plant(CrashlyticsTree())
        // The SDK that the screens and MainActivity reach through Intercom.client(), set up as the pros app's start does
        Intercom.initialize(this, "INTERCOM_API_KEY", "INTERCOM_APP_ID")
        // The A/B testing SDK that MainActivity's lifecycle and the Target prefetch below reach
        TargetAbTesting.onApplicationCreate(this, "ADOBE_TARGET_APP_ID", isDebug = BuildConfig.DEBUG)
        component = SPComponent.Initializer.init(this, null)
        component.inject(this)
        registerActivityLifecycleCallbacks(activityHierarchyServer)
        store.dispatch(abTestingActionCreator.prefetchContent(*AbTestName.asNameList().toTypedArray()))
        adsMessagingSessionObserver.observeSessionUpdates()
    }

    override fun getSystemService(name: String): Any? =
        if (name == DaggerService.SERVICE_NAME) component else super.getSystemService(name)
}
