/*
 * Decides which screen the app opens at startup or when a link launches it. On attach the
 * presenter checks maintenance status, optionally runs root detection, then syncs app properties
 * and, when logged in, the pro's info, attributes, stats and permissions before telling the view
 * it is ready; errors that survive that sync end in a logout. navigate then picks the target: pros
 * without a password go to set-password or onboarding, a missing route goes home or to login,
 * short and tracking links are resolved and fed back into navigate, and any other link goes
 * through deepLinkRouter. Subscriptions run on the io scheduler, deliver on ui, and are held in
 * the presenter's disposables.
 */
package com.norrino.pros.deeplink.mvp

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.appproperty.model.ApplicationPropertyDto
import com.norrino.library.logging.EventLogger
import com.norrino.library.utils.SchedulerProvider
import com.norrino.pros.analytics.SegmentAnalyticsLogger
import com.norrino.pros.analytics.deeplink.DeepLinkActionMetric
import com.norrino.pros.analytics.login.ForceLogoutActionMetric
import com.norrino.pros.analytics.splash.SplashScreenDisplayMetric
import com.norrino.pros.appproperty.AppProp
import com.norrino.pros.appproperty.AppPropInterface
import com.norrino.pros.appproperty.getInt
import com.norrino.pros.appproperty.manager.AppPropManager
import com.norrino.pros.deeplink.DeepLinkRouter
import com.norrino.pros.deeplink.ShortUrlManager
import com.norrino.pros.deeplink.tracking.TrackingUrlManager
import com.norrino.pros.login.valueproposition.LoginValuePropositionManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.BasePresenter
import com.norrino.pros.onboarding.OnboardingManager
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.stats.StatsManager
import com.norrino.pros.utilities.RootDetector
import com.norrino.pros.utilities.TestSetting
import com.norrino.pros.utilities.di.KeyValueStore
import com.norrino.pros.utilities.kotlinextensions.asSafeJavaURI
import com.norrino.sharedcomponents.UnifiedConnectionFramework
import com.norrino.sharedcomponents.split.SplitManager
import io.reactivex.Completable
import io.reactivex.Single
import java.net.URI
import java.util.Locale
import kotlinx.coroutines.rx2.asObservable
import com.norrino.pros.userpermissions.UserPermissionManager
import kotlin.ranges.IntRange
import retrofit2.adapter.rxjava2.Result
import timber.log.Timber

/**
 * This presenter takes a view with a certain interface. It is used to handle all the deep link routing.
 */
class DefaultRoutingPresenter(
    schedulerProvider: SchedulerProvider,
    private val deepLinkRouter: DeepLinkRouter,
    private val shortUrlManager: ShortUrlManager,
    private val trackingUrlManager: TrackingUrlManager,
    private val appPropertyManager: AppPropertyManager,
    private val spInfoManager: SpInfoManager,
    private val statsManager: StatsManager,
    private val crashlytics: FirebaseCrashlytics,
    private val onboardingManager: OnboardingManager,
    private val loginValuePropositionManager: LoginValuePropositionManager,
    private val rootDetector: RootDetector,
    private val eventLogger: EventLogger,
    private val appKeyValueStore: KeyValueStore,
    private val paymentManager: PaymentManager,
    private val appPropManager: AppPropManager,
    private val unifiedConnectionFramework: UnifiedConnectionFramework?,
    private val segmentAnalyticsLogger: SegmentAnalyticsLogger,
    private val splitManager: SplitManager,
    private val userPermissionManager: UserPermissionManager,
    private val isDebug: Boolean = false,
) : BasePresenter<RoutingView>(schedulerProvider), RoutingPresenter {

    /**
     * Startup entry point: the maintenance check and the root-check-or-init path start here side
     * by side, so both can end up driving the view.
     */
    override fun attachView(mvpView: RoutingView) {
        super.attachView(mvpView)
        // Only for a logged-in pro, whose entityId becomes the split client key; requireSpInfo is
        // only reached behind the isLoggedIn check.
        if (spInfoManager.isLoggedIn) {
            paymentManager.checkProActive()
            splitManager.initClient(spInfoManager.requireSpInfo().entityId.toString())
        }
        displayAppMaintenanceOrNot()
        if (isDebug) {
            view?.showApiHosts()
        }
        if (spInfoManager.isLoggedIn) {
            paymentManager.checkProActive()
        }
        // Parse the stored property value according to the type of its default value
        val blockRootedProperty: AppPropInterface<Boolean> = AppProp.BlockRootedEnabled
        val defaultValue: Any? = blockRootedProperty.defaultValue
        val firstValue: String? = appPropertyManager
            .getAppProperty(blockRootedProperty.component, blockRootedProperty.propName)
            .firstValue
        // The branch is chosen by the default's type, which is Boolean here, so firstValue "true"
        // (any case) gives true, any other text gives false, and a missing value gives null.
        val parsedValue: Any? = when (defaultValue) {
            is Boolean -> firstValue?.toBoolean()
            is Double -> firstValue?.toDouble()
            is Long -> firstValue?.toLong()
            is Int -> firstValue?.toInt()
            is AppProp.DaysOfWeek -> firstValue?.let { value ->
                AppProp.DaysOfWeek.values().firstOrNull { it.stringValue == value } ?: value
            }
            else -> firstValue
        }
        // A null or non-Boolean parsed value falls back to the property's default, so an unset
        // property still yields a usable flag.
        val shouldCheckRoot: Boolean = ((parsedValue as? Boolean) ?: defaultValue) as Boolean
        // When root checking is on, init waits for the detection result instead of running
        // directly.
        if (shouldCheckRoot) {
            doRootDetection()
        } else {
            init()
        }
        // Logged on every attach, whichever branch ran above.
        SegmentAnalyticsLogger.instance?.log(SplashScreenDisplayMetric())
    }

    /**
     * Runs alongside init; a maintenance result clears disposables, which cancels the sync and
     * root subscriptions added so far so the view is not also told it is ready.
     */
    private fun displayAppMaintenanceOrNot() {
        val response = appPropManager.getAppProperties()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { mResult: Result<List<ApplicationPropertyDto>> ->
                    val responseCode = mResult?.response()
                        ?.code()
                    // Example: a 302 response or a failed request with no response at all both
                    // send the user to maintenance, while a 200 or a 500 leaves startup alone.
                    if ((responseCode != null && IntRange(300, 399).contains(responseCode)) || (
                            responseCode == null && mResult.isError
                            )
                    ) {
                        view?.navigateToAppMaintenance()
                        disposables.clear()
                    }
                },
                {
                    // A stream error is only logged, so startup continues as if no maintenance
                    // were active.
                    Timber.w(it, "Error getting app properties for app maintenance display")
                },
            )
        disposables.add(response)
    }

    /**
     * Turns the root detector's flow into an observable and acts on each emitted result.
     */
    private fun doRootDetection() {
        val response = rootDetector
            .isDeviceRooted()
            .asObservable()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { isDeviceRooted ->
                    if (isDeviceRooted) {
                        // On a rooted device init is never called, so readyToNavigate never
                        // reaches the view and the root message is the end state.
                        eventLogger.event("Jailbroken Device Alert")
                        view?.showRootMessage()
                    } else {
                        init()
                    }
                },
                {
                    // A detection error counts as not rooted.
                    init() // Bypass rooted page on error.
                },
            )
        disposables.add(response)
    }

    /**
     * Can be re-entered with expanded or resolved URLs, and with null after a resolution failure.
     */
    override fun navigate(routeString: String?) {
        val route = routeString?.asSafeJavaURI()

        // The password check comes before any route, so a logged-in pro without a password ignores
        // the link entirely.
        if (spInfoManager.isLoggedIn && !spInfoManager.requireSpInfo().hasSetPassword) {
            val testSettings = ManagerFactory.getInstance().testSettings

            if (isDebug && testSettings.isForceEnabled(TestSetting.SkipOnboarding)) {
                navigateToHome()
            } else {
                navigateToSetPasswordOrOnboarding()
            }
        } else if (route == null) {
            if (spInfoManager.isLoggedIn) {
                // The stored token is loaded only on this plain logged-in path with no link.
                ManagerFactory.getInstance().fcmManager.loadStoredToken()
                navigateToHome()
            } else {
                navigateToLogIn()
            }
        } else {
            Timber.i("Routing $route")

            // Lowercasing the host makes the match against the lowercase constants
            // case-insensitive.
            when (route.host.lowercase(Locale.getDefault())) {
                HADV_PRO, WWW_HADV_PRO -> {
                    // The path without its leading slash is the short-link key, e.g. "/abc123"
                    // becomes "abc123".
                    val response = shortUrlManager.expandShortUrl(route.path.removePrefix("/"))
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            { expandedResponse ->
                                Timber.i("Expanded $route to ${expandedResponse.url}")
                                // The expanded URL goes through navigate again, so it gets the
                                // same password, host and routing checks as an original link.
                                navigate(expandedResponse.url)
                            },
                            { throwable ->
                                Timber.e(throwable, "Failed to expand short URL: $route")
                                // Falling back to navigate(null) sends the user home when logged
                                // in, otherwise to login.
                                urlFailure()
                            },
                        )
                    disposables.add(response)
                }
                RESPONSYS_EMAIL_TRACKING -> {
                    // The full original string is resolved, and only the first value the resolver
                    // emits is used.
                    val disposable = trackingUrlManager.resolveUrl(routeString).asObservable().firstOrError()
                        .subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.ui())
                        .subscribe(
                            { resolvedUrl ->
                                Timber.i("Resolved $route to $resolvedUrl")
                                navigate(resolvedUrl)
                            },
                            { throwable ->
                                Timber.e(throwable, "Failed to resolve email tracking URL: $route")
                                urlFailure()
                            },
                        )
                    dispose(disposable)
                }
                else -> followRoute(route)
            }
        }
    }

    /**
     * Both syncs run in parallel; mergeDelayError waits for both and reports an error only after
     * all finish, so a failure in one does not cut the other short.
     */
    private fun init() {
        val syncTasks: Completable = Completable.mergeDelayError(
            listOf(
                syncAppProps(),
                syncUserInfo(),
            ).map { it.subscribeOn(schedulerProvider.io()) },
        ).subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())

        // syncAppProps never errors, so initFailure is reached only through syncUserInfo.
        val disposable = syncTasks.subscribe(
            { initSuccess() },
            { error -> initFailure(error) },
        )

        disposables.add(disposable)
    }

    /**
     * Errors are logged and then swallowed so a property sync failure never blocks startup.
     */
    private fun syncAppProps(): Completable =
        appPropertyManager.syncAppProperties()
            .subscribeOn(schedulerProvider.io())
            .doOnError { error -> Timber.e(error, "Error syncing app properties") }
            .onErrorComplete()

    /**
     * The branch is picked, and checkProActive is called, when the Completable is built, not when
     * it is subscribed.
     */
    private fun syncUserInfo(): Completable =
        if (spInfoManager.isLoggedIn) {
            Timber.i("Already logged in, will fetch user info")

            // defer postpones building each task until subscription, which happens only after
            // syncSpInfo completes, so they read the freshly synced info.
            val syncPermissionsTask = Completable.defer {
                syncUserAttributes()
            }

            val syncStatsTask = Completable.defer {
                syncStats()
            }

            // The pro's type and permissions, which ProAppActivity's screens read (it restores them
            // only when it is recreated).
            val syncUserPermissionsTask = Completable.defer {
                syncUserPermissions()
            }
            paymentManager.checkProActive()
            // SP info syncs first; if it errors the three follow-up tasks never start, and
            // otherwise they run in parallel, each swallowing its own errors.
            syncSpInfo()
                .andThen(
                    Completable.mergeDelayError(
                        listOf(
                            syncPermissionsTask,
                            syncStatsTask,
                            syncUserPermissionsTask,
                        ),
                    ),
                )
        } else {
            Timber.i("Not logged in")
            Completable.complete()
        }

    /**
     * The predicate swallows an error only when it is neither unauthorized nor invalid and the pro
     * is still logged in; e.g. a timeout while logged in completes, while
     * UnauthorizedSpSyncException reaches initFailure. The later doOnError therefore logs only
     * errors that propagate.
     */
    private fun syncSpInfo() =
        spInfoManager.syncSpInfo()
            .subscribeOn(schedulerProvider.io())
            .onErrorComplete { throwable ->
                throwable !is SpInfoManager.UnauthorizedSpSyncException && throwable !is SpInfoManager.InvalidSpSyncException && spInfoManager.isLoggedIn
            }
            .doOnError { error -> Timber.e(error, "Error syncing SP info") }
            .doOnComplete {
                // doOnComplete also runs after a swallowed error, so requireSpInfo then reads the
                // info stored before the failed sync.
                crashlytics.setUserId(spInfoManager.requireSpInfo().entityId.toString())
                spInfoManager.username?.let {
                    crashlytics.setCustomKey("username", it)
                }
            }

    private fun syncUserAttributes(): Completable =
        spInfoManager.syncUserAttributes()
            .subscribeOn(schedulerProvider.io())
            .doOnError { error -> Timber.e(error, "Error fetching user attributes") }
            .onErrorComplete()

    /**
     * Waits for the first permissions emission and discards its value, completing once permissions
     * are loaded.
     */
    private fun syncUserPermissions(): Completable =
        userPermissionManager.loadUserPermissions(spInfoManager.requireSpInfo().entityId).asObservable().take(1).ignoreElements()
            .subscribeOn(schedulerProvider.io())
            .doOnError { error -> Timber.e(error, "Error loading user permissions") }
            .onErrorComplete()

    private fun syncStats(): Completable =
        statsManager.syncStats()
            .subscribeOn(schedulerProvider.io())
            .doOnError { error -> Timber.e(error, "Error fetching SP stats") }
            .onErrorComplete()

    /**
     * Group assignment is stored before readyToNavigate, so screens opened afterward can read it.
     */
    private fun initSuccess() {
        Timber.i("Ready to navigate")
        Timber.v("Initializing A/B test percent groups")
        setUpABTestPercentGroups()
        view?.readyToNavigate()
    }

    /**
     * Maps the sync error type to the matching logout; any error other than the two sync
     * exceptions uses the generic logout.
     */
    private fun initFailure(error: Throwable) {
        when {
            error is SpInfoManager.UnauthorizedSpSyncException -> {
                // requireSpInfo still holds the pro here, so the forced-logout metric can carry
                // the entityId before the view logs out.
                segmentAnalyticsLogger.logCustomTrack(ForceLogoutActionMetric(spInfoManager.requireSpInfo().entityId))
                Timber.w(error)
                view?.logOutUnauthorized()
            }
            error is SpInfoManager.InvalidSpSyncException -> {
                Timber.w(error)
                view?.logOutInvalid()
            }
            else -> {
                Timber.e(error)
                view?.logOut()
            }
        }
    }

    /**
     * Each property is rolled at most once: once its key exists in appKeyValueStore the stored
     * boolean is kept across launches.
     */
    private fun setUpABTestPercentGroups() {
        val percentPropertyList = listOf(AppProp.HAPaySearchFreeTestGroupPercentage)

        percentPropertyList.forEach { percentProperty ->
            if (!appKeyValueStore.contains(percentProperty.propName)) {
                val ratio = appPropertyManager.getInt(percentProperty)

                val percentageValue =
                    (1..100).random()

                // Example: ratio 30 puts a roll of 25 in the group and a roll of 31 out; ratio 0
                // or below never joins, 100 or above always does.
                val isInGroup = percentageValue <= ratio

                appKeyValueStore.put(percentProperty.propName, isInGroup)

                Timber.v(
                    "${percentProperty.propName} rolled a $percentageValue, test group requires <= $ratio",
                )
            } else {
                // Only logs the stored membership, defaulting to false when it cannot be read.
                Timber.v(
                    "${percentProperty.propName} already rolled, is in test group? ${
                        appKeyValueStore.get(
                            percentProperty.propName,
                            false,
                        )
                    }",
                )
            }
        }
    }

    /**
     * Onboarding is only consulted when the manager says it should be shown; otherwise the pro
     * goes straight to set-password.
     */
    private fun navigateToSetPasswordOrOnboarding() {
        val onboardingGuideSingle =
            if (onboardingManager.shouldShowOnboarding()) {
                // Uses the first guide emission's doOnboarding flag; any error while fetching it
                // becomes false, which leads to set-password.
                onboardingManager.getGuideV2().asObservable().firstOrError().flatMap {
                    Single.just(it.doOnboarding)
                }.onErrorReturnItem(false)
            } else {
                Single.just(false)
            }

        val guideDisposable = onboardingGuideSingle
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .subscribe(
                { doOnboarding ->
                    if (doOnboarding) {
                        Timber.i("SP should set password in onboarding")

                        // When onboarding runs, the password is set there, so the pro goes home
                        // instead of to the set-password screen.
                        navigateToHome()
                    } else {
                        Timber.i("SP needs to set password")

                        // Builds login details for the set-password screen from the stored pro
                        // info.
                        val loginInfo = spInfoManager.requireSpInfo()
                        val spLoginDTO = SpLoginDTO().apply {
                            // A null username becomes an empty string.
                            userName = spInfoManager.username.orEmpty()
                            entityId = loginInfo.entityId
                            entityHash = loginInfo.entityHash
                            userTypeId = 2
                        }

                        view?.navigateToSetPassword(spLoginDTO)
                    }
                },
            )

        disposables.add(guideDisposable)
    }

    private fun navigateToLeadPipeline() {
        view?.navigateToLeadPipeline()
    }

    private fun navigateToHome() {
        view?.navigateToHome()
    }

    private fun navigateToLogIn() {
        // The value proposition login is shown until the manager reports it has been seen together
        // with a login.
        if (!loginValuePropositionManager.hasSeenValuePropositionAndLoggedIn) {
            view?.navigateToValuePropositionLogIn()
        } else {
            view?.navigateToLogIn()
        }
    }

    private fun urlFailure() {
        navigate(null)
    }

    /**
     * The metric is logged right after subscribing, whatever the route outcome, with spId 0 for a
     * logged-out user.
     */
    private fun followRoute(route: URI) {
        disposables.add(
            deepLinkRouter.followRoute(route.toString()).asObservable().firstOrError()
                .subscribe(
                    {
                        routeSuccess(it)
                    },
                    {
                        routeFailure(it, route)
                    },
                ),
        )
        if (spInfoManager.isLoggedIn) {
            segmentAnalyticsLogger.logDeepLinkEvent(
                DeepLinkActionMetric(spInfoManager.requireSpInfo().entityId, route.toString()),
            )
        } else {
            segmentAnalyticsLogger.logDeepLinkEvent(
                DeepLinkActionMetric(spId = 0, url = route.toString()),
            )
        }
    }

    private fun routeSuccess(target: DeepLinkRouter.DeepLinkTarget) {
        Timber.i("Route to $target")

        view?.navigateTo(target)
    }

    private fun routeFailure(
        throwable: Throwable,
        route: URI,
    ) {
        // Access denied sends the user to login, a failed precondition sends them home, and any
        // other error opens the original URI in the browser.
        Timber.e("Failure - ${throwable.message}")

        when (throwable) {
            is DeepLinkRouter.AccessDeniedException -> {
                navigateToLogIn()
            }

            is DeepLinkRouter.PreconditionFailedException -> {
                navigateToHome()
            }

            else -> {
                view?.navigateToBrowser(route)
            }
        }
    }

    /**
     * Hosts are compared with the lowercased route host, so these values must stay lowercase to
     * match.
     */
    companion object {
        private const val HADV_PRO = "shortlink.example"
        private const val WWW_HADV_PRO = "www.shortlink.example"
        private const val RESPONSYS_EMAIL_TRACKING = "mailtracking.example"
    }
}
