/*
 * Decides where the app goes at launch or from a link and publishes each decision as a
 * SetPasswordEvents on a shared flow that the screen collects. onAttach reruns the rooted-device
 * and maintenance check for each entity id, and only a valid result starts init, which syncs app
 * properties, user attributes and, when logged in, user info before posting ReadyToNavigate.
 * navigate then picks the destination: the set-password or onboarding gate, short-link or
 * tracking-link resolution, or DeepLinkRouter, with analytics logged for every followed link.
 * Failures are mapped to home, log-in, business-list or maintenance events, and most work runs as
 * flows launched in viewModelScope on the io dispatcher.
 */
package com.norrino.pros.deeplink

import android.net.Uri
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belnomex.angipropreferences.permissions.UserAttributeService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.deeplink.events.SetPasswordEvents
import com.norrino.pros.deeplink.shorturl.ShortUrlManager
import com.norrino.pros.deeplink.tracking.TrackingUrlManager
import com.norrino.pros.fcm.FCMManager
import com.norrino.pros.messaging.v2.data.auth.MessagingAuthObserver
import com.norrino.pros.network.AlRepository
import com.norrino.pros.onboarding.OnboardingManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.IntercomInterface
import com.norrino.pros.utilities.RootDetector
import com.norrino.pros.utilities.TestSettingsRepository
import com.norrino.pros.utilities.kotlinextensions.parseUri
import com.norrino.pros.utilities.sprig.SprigManager
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.analytics.model.entities.LeadAttributes
import com.norrino.sharedcomponents.analytics.model.entities.MarketingAttributes
import com.norrino.sharedcomponents.analytics.model.entities.PushNotificationAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ServiceProviderAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ServiceRequestAttributes
import com.norrino.sharedcomponents.analytics.model.events.DeepLinkOpen
import com.norrino.sharedcomponents.analytics.model.events.PushNotificationOpen
import com.norrino.sharedcomponents.split.SplitManager
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.Completable
import java.net.URI
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
@Instrumented
class RoutingViewModel
@Suppress("LongParameterList")
@Inject
constructor(
  private val deepLinkRouter: DeepLinkRouter,
  private val shortUrlManager: ShortUrlManager,
  private val trackingUrlManager: TrackingUrlManager,
  private val appPropertyManager: AppPropertyManager,
  private val spInfoManager: SpInfoManager,
  private val spInfoRepository: SpInfoRepository,
  private val crashlytics: FirebaseCrashlytics,
  private val onboardingManager: OnboardingManager,
  private val rootDetector: RootDetector,
  private val analyticsInterface: AnalyticsInterface,
  private val splitManager: SplitManager,
  private val splitRepository: SplitRepository,
  private val dispatcherProvider: DispatcherProvider,
  private val intercomInterface: IntercomInterface,
  private val sprigWrapper: SprigManager,
  private val testSettings: TestSettingsRepository,
  private val fcmManager: FCMManager,
  private val permissionsRepository: UserAttributeService,
  private val userPermissionManager: UserPermissionManager,
  private val alRepository: AlRepository,
  private val leadsMessagingAuthObserver: MessagingAuthObserver,
) : ViewModel() {

  // With no replay and no buffer, an event emitted while nothing collects is dropped, and emit
  // suspends until current collectors have taken it, so the screen must be collecting before any
  // check starts.
  private val _event = MutableSharedFlow<SetPasswordEvents>()
  val event = _event.asSharedFlow()

  var sprigPreviewKey: String? = null

  fun displayAppMaintenanceOrNot() {
    // The treatment is read once and wrapped in a single-value flow, so a result is produced each
    // time the root check emits. Any error thrown upstream of catch ends in a maintenance event;
    // init launches its own flow, so its errors are not caught here.
    combine(
      rootDetector.isDeviceRooted(),
      flowOf(splitRepository.observeTreatment(SplitTest.MAINTENANCE_MODE))
    ) { isRooted, isMaintenance ->
      when {
        // Rooted wins over maintenance: rooted true and maintenance true gives DEVICE_ROOTED.
        isRooted -> RoutingNav.DEVICE_ROOTED
        isMaintenance -> RoutingNav.APP_MAINTENANCE
        else -> RoutingNav.VALID
      }
    }
      .onEach { routing ->
        when (routing) {
          RoutingNav.DEVICE_ROOTED -> {
            // The lowercased name sent is "jailbroken device alert", with no attributes.
            analyticsInterface.trackEvent(
              userAction = "Jailbroken Device Alert".lowercase(),
              attributes = mutableMapOf()
            )
            _event.emit(SetPasswordEvents.ShowRootMessage)
          }
          // Only this branch goes on to the sync steps; APP_MAINTENANCE falls to the else branch.
          RoutingNav.VALID -> init()
          else -> _event.emit(SetPasswordEvents.NavigateToAppMaintenance)
        }
      }
      .catch { _event.emit(SetPasswordEvents.NavigateToAppMaintenance) }
      .flowOn(dispatcherProvider.io)
      .launchIn(viewModelScope)
  }

  private fun init() {
    // Steps run in order: app properties, then user attributes, then user info; flatMapLatest
    // would cancel an inner sync if an outer step emitted again.
    flow { emit(appPropertyManager.syncAppProperties()) }
      .flatMapLatest {
        syncUserAttributesFlow()
          .flatMapLatest { syncUserInfo() }
      }
      .onEach {
        // Fires once per emission of syncUserInfo, which is exactly once when logged out.
        postReadyToNavigate()
      }.catch { error: Throwable ->
        initFailure(error)
      }
      .flowOn(dispatcherProvider.io)
      .launchIn(viewModelScope)
  }

  fun onAttach() {
    // Each entity id emission launches a separate maintenance check, so repeated ids start checks
    // that run side by side. Because the check only launches work, catch here sees errors from
    // entityIdFlow itself.
    spInfoRepository.entityIdFlow
      .map {
        displayAppMaintenanceOrNot()
      }
      .catch { e ->
        Timber.e(e)
        crashlytics.log("RoutingViewModel.onAttach : Exception : $e")
        // A permission failure sends the user to the no-access business list; any other error goes
        // to maintenance.
        when (e) {
          is UserPermissionManager.InvalidUserPermissionsException -> postEvent(SetPasswordEvents.NavigateToBusinessListNoAccess)
          else -> _event.emit(SetPasswordEvents.NavigateToAppMaintenance)
        }
      }
      .flowOn(dispatcherProvider.io)
      .launchIn(viewModelScope)
  }

  fun detach() {
    onDetach()
  }

  fun navigateToSetPasswordOrOnboarding() {
    // For each entity id, a pending onboarding step takes priority over setting a password; the
    // flowOf(Unit) results only give flatMapLatest a flow to return, and errors are logged only.
    spInfoRepository.entityIdFlow
      .flatMapLatest {
        if (onboardingManager.currentStep != null) {
          _event.emit(SetPasswordEvents.NavigateToOnboarding)
          flowOf(Unit)
        } else {
          _event.emit(SetPasswordEvents.NavigateToSetPassword(it.toString()))
          flowOf(Unit)
        }
      }
      .catch {
        Timber.e(it)
      }
      .flowOn(dispatcherProvider.io)
      .launchIn(viewModelScope)
  }

  // Launching a coroutine lets non-suspending callers emit into the shared flow.
  fun postEvent(event: SetPasswordEvents) {
    viewModelScope.launch {
      _event.emit(event)
    }
  }

  suspend fun navigate(routeString: String?, extrasBundle: Bundle?) {
    val targetUri = routeString?.parseUri()
    // Gate for logged-in users without a password: only an explicit false from isAdsRealmUser
    // diverts to set password or onboarding. If that flow is empty, firstOrNull gives null, which
    // is not false, so routing continues.
    if (spInfoManager.isLoggedIn() && !spInfoManager.requireSpInfo().hasSetPassword) {
      if (alRepository.isAdsRealmUser().firstOrNull() == false) {
        navigateToSetPasswordOrOnboarding()
        return
      }
    }
    if (targetUri != null) {
      Timber.i("Routing $targetUri")
      // The host is lowercased before matching; for a short link with path "/abc", "abc" is passed
      // to the expander. Hosts other than the short-link and tracking ones go straight to
      // followRoute.
      when (targetUri.host?.lowercase(Locale.getDefault())) {
        WWW_HADV_PRO, HADV_PRO -> shortUrlManager.expandShortUrl(targetUri.path.removePrefix("/"))
          .onEach { resolvedUri ->
            if (resolvedUri != null) {
              // If expansion yields null the original link is followed with its extras; on error
              // it is followed without extras, so a notification open is then tracked as a plain
              // deep link.
              followRoute(resolvedUri as URI, extrasBundle)
            } else {
              followRoute(targetUri, extrasBundle)
            }
          }
          .catch { e ->
            Timber.e(e)
            followRoute(targetUri, null)
          }
          .flowOn(dispatcherProvider.io)
          .launchIn(viewModelScope)
        // The tracking resolver receives the raw route string, not the parsed URI.
        RESPONSYS_EMAIL_TRACKING -> trackingUrlManager.resolveUrl(routeString)
          .onEach { resolvedUri ->
            if (resolvedUri != null) {
              followRoute(resolvedUri as URI, extrasBundle)
            } else {
              followRoute(targetUri, extrasBundle)
            }
          }
          .catch { e ->
            Timber.e(e)
            followRoute(targetUri, null)
          }
          .flowOn(dispatcherProvider.io)
          .launchIn(viewModelScope)
        else -> followRoute(targetUri, extrasBundle)
      }
    } else {
      // With no link, a logged-in user reloads the stored FCM token and goes home, a valid session
      // without login goes to the business list, and anything else goes to log-in.
      if (spInfoManager.isLoggedIn()) {
        fcmManager.loadStoredToken()
        postHomeRoute()
      } else {
        if (alRepository.observeSessionValid().first()) {
          postSignInRoute()
        } else {
          postFallbackRoute()
        }
      }
    }
  }

  fun navigateTo(routeString: String?, extrasBundle: Bundle?) {
    // The flow emits nothing; it only runs the suspending navigate on the io dispatcher inside
    // viewModelScope.
    flow<Unit> { navigate(routeString, extrasBundle) }
      .flowOn(dispatcherProvider.io)
      .launchIn(viewModelScope)
  }

  suspend fun navigateDefault() {
    // With no link, only the password gate and the login or session branching apply.
    navigate(null, null)
  }

  fun onDetach() {
  }

  fun handleFailure(throwable: Throwable) {
    Timber.d("Failure - ${throwable.message}")
    // Access denied leads to log-in and a failed precondition leads to home; any other error falls
    // back to home when logged in, otherwise log-in.
    when (throwable) {
      is DeepLinkRouter.AccessDeniedException -> postFallbackRoute()
      is DeepLinkRouter.PreconditionFailedException -> postHomeRoute()
      else -> {
        if (spInfoManager.isLoggedIn()) {
          fcmManager.loadStoredToken()
          postHomeRoute()
        } else {
          postFallbackRoute()
        }
      }
    }
  }

  fun followRoute(uri: URI, extrasBundle: Bundle?) {
    // Route lookup is launched on its own, so the analytics below run at once and still run when
    // routing later fails.
    deepLinkRouter.followRoute(uri.toString())
      .onEach { route -> postRouteTarget(route) }
      .catch { throwable -> handleFailure(throwable) }
      .flowOn(dispatcherProvider.io)
      .launchIn(viewModelScope)

    // True only when a bundle exists and carries the flag set to true, which is also why the
    // non-null assertion below holds.
    val isNotification = extrasBundle?.getBoolean("is_from_notification", false) ?: false
    val parsedUri = Uri.parse(uri.toString())
    // Null when the link has no "message" query parameter.
    val message = parsedUri.getQueryParameter("message")

    when {
      isNotification -> {
        analyticsInterface.trackEvent(
          userAction = AnalyticsScreenLocation.PUSH_NOTIFICATION_RECEIVED.description,
          attributes = extrasBundle?.buildAnalyticsParams() ?: mutableMapOf()
        )

        analyticsInterface.track(
          PushNotificationOpen(),
          listOf(
            ServiceRequestAttributes(
              srId = extrasBundle!!.getString("srId")?.toIntOrNull() ?: 0
            ),
            LeadAttributes(
              leadId = extrasBundle.getString("lead_id") ?: ""
            ),
            ServiceProviderAttributes(
              entityId = extrasBundle.getString("spId") ?: "",
              isValidSp = extrasBundle.getString("proType") ?: ""
            ),
            MarketingAttributes(
              templateId = extrasBundle.getString("template_id") ?: "",
              entryPointId = extrasBundle.getString("entry_point_id") ?: "",
              todoId = extrasBundle.getString("todo_id") ?: "",
              sprigId = extrasBundle.getString("entityId") ?: ""
            ),
            PushNotificationAttributes(
              title = extrasBundle.getString(TITLE, ""),
              message = message,
              internalLink = uri.toString()
            )
          )
        )
      }

      else -> {
        analyticsInterface.trackEvent(
          userAction = "Deep Link Opened",
          attributes = mapOf("url" to uri.toString())
        )
        // Plain link opens send the URL both as a legacy event attribute and through the typed
        // DeepLinkOpen event.
        analyticsInterface.track(DeepLinkOpen(uri.toString()),
          parseAttributes(parsedUri))
      }
    }
  }

  fun postRouteTarget(target: DeepLinkRouter.DeepLinkTarget) {
    Timber.i("Route to $target")
    postEvent(SetPasswordEvents.NavigateTo(target))
  }

  fun postReadyToNavigate() {
    Timber.i("Ready to navigate")
    postEvent(SetPasswordEvents.ReadyToNavigate)
  }

  fun postHomeRoute() {
    postEvent(SetPasswordEvents.NavigateToHome)
  }

  fun postFallbackRoute() {
    postEvent(SetPasswordEvents.NavigateToLogIn)
  }

  private fun postSignInRoute() {
    postEvent(SetPasswordEvents.NavigateToBusinessList)
  }

  // Errors are logged and then passed on to the collector.
  fun syncInfoFlow(): Flow<Unit> = spInfoRepository.entityIdFlow
    .flatMapLatest {
      // A new entity id cancels a sync still running for the previous id.
      spInfoRepository.syncInfo()
    }
    .catch {
      Timber.e(it)
      throw it
    }
    .flowOn(dispatcherProvider.io)

  @Suppress("SwallowedException")
  fun syncUserAttributesFlow(): Flow<Completable> = flow {
    emit(spInfoManager.syncUserAttributes())
  }
    .catch { e ->
      Timber.e(e)
      // Time-outs are swallowed, every other failure is rethrown
      if (e !is UserAttributeService.TimeOutException) {
        throw e
      }
      // Emitting a completed Completable after a time-out keeps the chain going, so init still
      // reaches the user-info sync.
      emit(Completable.complete())
    }
    .flowOn(dispatcherProvider.io)

  fun syncUserInfo(): Flow<Unit> =
    if (spInfoManager.isLoggedIn()) {
      Timber.i("Already logged in, will fetch user info")
      syncInfoFlow()
        .flatMapLatest {
          spInfoManager.syncUserInfo()
        }
    } else {
      Timber.i("Not logged in")
      flowOf(Unit)
    }

  suspend fun initFailure(error: Throwable) {
    when (error) {
      is SpInfoManager.UnauthorizedSpSyncException -> {
        // The exception itself is put in the attribute map next to the routing source; logout is
        // posted only if the user is still logged in.
        analyticsInterface.trackEvent(
          userAction = "Conversion",
          attributes = mapOf(FROM to ROUTING, EXCEPTION to error)
        )
        Timber.w(error)
        crashlytics.log("Log out - unauthorized")
        if (spInfoManager.isLoggedIn()) {
          postEvent(SetPasswordEvents.LogOutUnauthorized)
        }
      }
      else -> {
        Timber.e(error)
        crashlytics.log("soft logout - no access")

        // Other errors post no-access only while the session is valid; otherwise nothing is
        // posted.
        if (alRepository.observeSessionValid().first()) {
          postEvent(SetPasswordEvents.NavigateToBusinessListNoAccess)
        }
      }
    }
  }

  // Missing entries default to an empty string or 0, and the description is always the push-tapped
  // action.
  fun Bundle.buildAnalyticsParams() = mapOf(
    ENTRY_POINT_ID to getString("entry_point_id", ""),
    TITLE to getString(TITLE, ""),
    TEMPLATE_ID to getLong("template_id", 0),
    LEAD_ID to getLong("lead_id", 0),
    DESCRIPTION to AnalyticsUserAction.PUSH_NOTIFICATION_TAPPED.description
  )

  fun trackLaunchLoading() {
    analyticsInterface.trackScreen(screenName = LAUNCH_LOADING_SCREEN_VIEW_EVENT)
  }

  @Suppress("MemberEmptyAttribute", "MemberVisibilityCanBePrivate")
  companion object {
    /**
     * Both short-link hosts are matched against the lowercased host of the incoming link.
     */
    private const val HADV_PRO = "short-link.example"
    private const val WWW_HADV_PRO = "www.short-link.example"
    private const val LAUNCH_LOADING_SCREEN_VIEW_EVENT = "launch loading"
    private const val ROUTING = "Routing"

    private const val ENTRY_POINT_ID = "entryPointId"
    private const val DESCRIPTION = "description"
    private const val TEMPLATE_ID = "templateId"
    private const val TITLE = "title"
    private const val FROM = "from"
    private const val EXCEPTION = "exception"
    private const val LEAD_ID = "leadId"

    private const val RESPONSYS_EMAIL_TRACKING = "info.tracking.example"

    /**
     * Outcomes of the startup check, in priority order: rooted, then maintenance, then valid.
     */
    enum class RoutingNav {
      DEVICE_ROOTED, APP_MAINTENANCE, VALID
    }

  }
}
