/*
 * Hosts the app's main screen: a navigation host, a bottom navigation bar, a warning banner and
 * snackbars, all driven by ProAppViewModel. Tab taps go to the view model through onTabSelected.
 * The view model answers through flows of bottom-nav state, unread counts, app-update state,
 * banner visibility and one-off navigation events, which onCreate collects only while the activity
 * is at least STARTED. On a first launch, the intent's DESTINATION ordinal and optional BACK_STACK
 * list become navigation IDs and argument bundles, and the graph is set and navigated by hand.
 * Phone-call outcomes flow from a lifecycle-bound PhoneCallObserver into
 * PhoneCallObserverEventEmitter as events.
 */
package com.norrino.pros.app

import androidx.appcompat.app.AppCompatActivity
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.belnomex.ui.components.insightbox.InsightBoxView
import com.google.android.material.snackbar.Snackbar
import com.norrino.pros.R
import com.norrino.pros.ratingsandreviews.requestreviewsummary.RatingsAndReviewsRequestReviewSummaryFragment
import com.norrino.pros.appupdate.AppUpdateDialogFragment
import com.norrino.pros.appupdate.data.AppUpdateSplitTreatment
import com.norrino.pros.appupdate.data.AppUpdateUiState
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavState
import com.norrino.pros.baseactivities.view.bottomnav.BottomNavigationToolbar
import com.norrino.pros.data.PhoneNumber
import com.norrino.pros.database.LeadSearchContext
import com.norrino.pros.databinding.ActivityProAppBinding
import com.norrino.pros.databinding.SnackbarBusinessSwitcherBinding
import com.norrino.pros.deeplink.Destination
import com.norrino.pros.home.HomeFragmentArgs
import com.norrino.pros.instantconnect.InstantConnectFragmentArgs
import com.norrino.pros.leaddetails.views.opportunityleaddetailsview.OpportunityLeadDetailsFragmentArgs
import com.norrino.pros.leads.pipeline.LeadsFragmentArgs
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.messaging.v2.ui.ProMessageThreadContainerFragmentArgs
import com.norrino.pros.migration.Destination as MigrationDestination
import com.norrino.pros.migration.MigrationActivity
import com.norrino.pros.opportunityleads.lead_accepted.OpportunityLeadAcceptFragmentArgs
import com.norrino.pros.opportunityleads.redesign.IntentData
import com.norrino.pros.opportunityleads.redesign.OppLeadFragmentArgs
import com.norrino.pros.resetpassword.ResetPasswordFragmentArgs
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.spinfomanager.model.SpLoginDTO
import com.norrino.pros.ui.MainActivity
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.LeadCallerView
import com.norrino.pros.utilities.kotlinextensions.styleSnackbar
import com.norrino.pros.utilities.kotlinextensions.toJavaUri
import com.norrino.sharedcomponents.PhoneCallCallback
import com.norrino.sharedcomponents.PhoneCallLog
import com.norrino.sharedcomponents.PhoneCallObserver
import com.norrino.sharedcomponents.PhoneDialer
import com.norrino.sharedcomponents.split.SplitManager
import javax.inject.Inject
import javax.inject.Provider
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Injected fields are filled in during super.onCreate, so onCreate touches userPermissionManager
 * and the other injected members only after that call. The activity also acts as the bottom bar's
 * tab listener and as a LeadCallerView, turning caller-view callbacks into emitter events or
 * dialogs.
 */
@AndroidEntryPoint(AppCompatActivity::class)
class ProAppActivity : Hilt_ProAppActivity(), BottomNavigationToolbar.OnTabSelectionListener, LeadCallerView {

    /**
     * Assigned in onCreate before setUpInsets, setUpView and the flow collectors run. Any earlier
     * access throws because the property is lateinit.
     */
    private lateinit var binding: ActivityProAppBinding

    @Inject
    lateinit var spInfoRepository: SpInfoRepository

    @Inject
    lateinit var splitManager: SplitManager


    /**
     * Read through a Provider, so an instance is obtained by get() only when state is saved or
     * restored, not when the activity is injected.
     */
    @Inject
    lateinit var userPermissionManager: Provider<UserPermissionManager>

    /**
     * Keeps the indefinite no-connection snackbar so ShowConnectivity does not stack a second one
     * while it is shown or queued, and so HideConnectivity can dismiss it. It stays null until the
     * first ShowConnectivity event.
     */
    private var connectivitySnackBar: Snackbar? = null

    /**
     * Receives both call-ended and number-picker events, so screens listening to it react to calls
     * started from this activity.
     */
    @Inject
    lateinit var phoneCallObserverEventEmitter: PhoneCallObserverEventEmitter

    private val viewModel: ProAppViewModel by viewModels()

    /**
     * Created on first access, which is the addObserver call in onCreate. The dialer's callback
     * and both permission callbacks do nothing, so the only result passed back is
     * onPhoneCallEnded, which goes to onPhoneCallLogged.
     */
    val phoneCallStateObserver: PhoneCallObserver by lazy {
        PhoneCallObserver(
            appContext = applicationContext,
            phoneProvider = PhoneDialer(this) { },
            phoneCallCallback = object : PhoneCallCallback {
                override fun phonePermissionRequested() {}

                override fun phonePermissionResult(isGranted: Boolean) {}
            },
            registry = activityResultRegistry,
            onPhoneCallEnded = { onPhoneCallLogged(it) }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A non-null bundle means the activity is being recreated. Permission state is restored
        // from it, and the split client is initialized again from the stored entity id.
        if (savedInstanceState != null) {
            userPermissionManager.get().onRestoreSavedInstance(savedInstanceState)

            reInitializeDependencies()
        }

        // Registered before the layout is inflated, so the observer follows the activity's
        // lifecycle from creation onward.
        lifecycle.addObserver(phoneCallStateObserver)

        // Edge-to-edge is turned on before the content view is set, so content draws behind the
        // system bars; setUpInsets then pads the bottom bar by the system-bar inset.
        enableEdgeToEdge()
        binding = ActivityProAppBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setUpInsets()
        setUpView()
        // Runs only on first creation. On recreation the NavController restores its own back
        // stack, so replaying the intent would push the destination a second time.
        if (savedInstanceState == null) {
            navigateToIntentDestination()
        }

        // repeatOnLifecycle cancels this block when the activity drops below STARTED and runs it
        // again each time it returns. Each observe function uses launchIn on this scope, so all
        // five collectors run side by side and none blocks the others.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeTabSelectionState()
                observeUnreadCount()
                observeAppUpdateState()
                observeCSRDelegationWarningBanner()
                observeEvent()
            }
        }
    }

    /**
     * Runs on every return to the foreground, not just once, so each of these view model calls is
     * repeated after every pause.
     */
    override fun onResume() {
        super.onResume()
        viewModel.observeUserMigration()
        viewModel.observeAdsMigration()
        viewModel.observeSyncFailure()
        viewModel.observeConnectivityChange()
        viewModel.openIntercom()
        viewModel.handleBusinessSelection()
        viewModel.observeUnreadConversations()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Permission state is written into the bundle before super saves the rest, and it is read
        // back in onCreate when the bundle is non-null.
        userPermissionManager.get().saveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    // region Observers in lifecycle
    private fun CoroutineScope.observeEvent() {
        viewModel.event.onEach { event ->
            when (event) {
                NavigationEvent.NavigateToLeads -> {
                    // popBackStack with inclusive false pops down to an existing leads entry and
                    // keeps it. It returns false when leads is not on the back stack, and only
                    // then is a new copy pushed, so repeated events do not stack duplicates.
                    if (binding.navHostFragmentApp.findNavController()
                            .popBackStack(R.id.leadsFragment, false)
                            .not()
                    ) {
                        binding.navHostFragmentApp.findNavController()
                            .navigate(R.id.leadsFragment)
                    }
                }

                // Unlike leads and home, these three destinations are always pushed with navigate
                // and are never popped back to first.
                NavigationEvent.NavigateToMessages -> {
                    binding.navHostFragmentApp.findNavController()
                        .navigate(R.id.inboxFragmentContainer)
                }

                NavigationEvent.NavigateToOpportunityCenter -> {
                    binding.navHostFragmentApp.findNavController()
                        .navigate(R.id.opportunityCenterFragment)
                }

                NavigationEvent.NavigateToReviews -> {
                    binding.navHostFragmentApp.findNavController()
                        .navigate(R.id.ratingsAndReviewsRequestReviewSummaryFragment)
                }

                NavigationEvent.NavigateToHome -> {
                    // Same pop-or-navigate rule as leads: an existing home entry is reused, and a
                    // new one is pushed only when none is on the back stack.
                    if (binding.navHostFragmentApp.findNavController()
                            .popBackStack(R.id.homeFragment, false)
                            .not()
                    ) {
                        binding.navHostFragmentApp.findNavController()
                            .navigate(R.id.homeFragment)
                    }
                }

                is NavigationEvent.ShowBusinessSelectorSnackBar -> {
                    // Posted to the bottom bar's message queue, so the snackbar is built and
                    // anchored after work already queued on the bar.
                    binding.bottomNavBar.post {
                        val snackBarLayout = SnackbarBusinessSwitcherBinding.inflate(
                            layoutInflater,
                            null,
                            false
                        ).apply {
                            lineOne.text = event.businessName
                            // The city/state text is trimmed so stray leading or trailing spaces
                            // do not show in the second line.
                            lineTwo.text = event.businessCityState.trim()
                        }
                        // Create the `Snackbar`s underlying view so we can remove it's children.
                        val snackBar = Snackbar.make(
                            binding.root,
                            "",
                            Snackbar.LENGTH_LONG
                        )
                        val snackBarView = snackBar.view
                        val snackBarViewGroup = snackBarView as? ViewGroup
                        // The default text and action children are replaced by the custom two-line
                        // layout. If the cast fails, the empty default snackbar shows instead.
                        snackBarViewGroup?.run {
                            removeAllViews()
                            addView(snackBarLayout.root)
                        }
                        // onDismissed fires for every dismissal cause, including timeout, swipe
                        // and the custom button, so the view model is told once however the
                        // snackbar goes away.
                        snackBar.addCallback(object : Snackbar.Callback() {
                            override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                                super.onDismissed(transientBottomBar, event)
                                viewModel.updateBusinessSelectorSnackBar()
                            }
                        })
                        // Anchoring places the snackbar above the bottom bar instead of over it.
                        snackBar.anchorView = binding.bottomNavBar
                        snackBarLayout.snackBarButton.setOnClickListener {
                            snackBar.dismiss()
                        }
                        snackBar.show()
                    }
                }

                is NavigationEvent.NavigateToBusinessList -> {
                    launchMainActivity()
                }

                is NavigationEvent.NavigateToBusinessListNoAccess -> {
                    launchMainActivityNoAccess()
                }

                is NavigationEvent.NavigateToLogout -> {
                    // The two flags carried by the event are passed straight into the logout
                    // intent.
                    startActivity(
                        LogOutActivity.createIntent(
                            this@ProAppActivity,
                            event.unauthorized,
                            event.invalidSp
                        )
                    )
                }

                // Re-runs the same two migration checks that onResume starts, for when the view
                // model asks for them between resumes.
                NavigationEvent.CheckTnCAndMigration -> {
                    viewModel.observeUserMigration()
                    viewModel.observeAdsMigration()
                }

                NavigationEvent.NavigateToSetPasswordPromptForced -> {
                    val intent = MigrationActivity.createIntent(
                        this@ProAppActivity,
                        MigrationDestination.SET_PASSWORD_PROMPT,
                        false
                    )
                    startActivity(intent)
                }

                is NavigationEvent.NavigateToSetPasswordPromptOptional -> {
                    val intent = MigrationActivity.createIntent(
                        this@ProAppActivity,
                        MigrationDestination.SET_PASSWORD_PROMPT,
                        true,
                        event.date
                    )
                    startActivity(intent)
                }

                NavigationEvent.NavigateToSignOutPrompt -> {
                    startActivity(LogOutActivity.createIntent(this@ProAppActivity, migration = true))
                }

                NavigationEvent.ShowConnectivity -> {
                    // The != true test covers both the null case, before any snackbar exists, and
                    // a snackbar that was already dismissed; in either case a new one is made.
                    if (connectivitySnackBar?.isShownOrQueued != true) {
                        connectivitySnackBar = Snackbar.make(
                            binding.root,
                            R.string.no_internet_connection,
                            Snackbar.LENGTH_INDEFINITE
                        ).apply {
                            anchorView = binding.bottomNavBar
                            styleSnackbar(this)
                            // The OK action only dismisses the snackbar. The reference is kept, so
                            // a later HideConnectivity dismiss has no visible effect on it.
                            setAction("OK") { dismiss() }
                            show()
                        }
                    }
                }

                NavigationEvent.HideConnectivity -> {
                    connectivitySnackBar?.dismiss()
                }
            }
        }.launchIn(this)
    }

    private fun launchMainActivity() {
        startActivity(MainActivity.createIntent(this))
    }

    private fun launchMainActivityNoAccess() {
        startActivity(MainActivity.createNoAccessIntent(this))
    }

    private fun CoroutineScope.observeTabSelectionState() {
        viewModel.bottomNavState.onEach { state ->
            with(binding.bottomNavBar) {
                updateFromState(state)
            }
            // Each bottom-nav state also picks the status-bar icon style; true asks for dark icons
            // suited to a light background.
            WindowCompat.getInsetsController(window, binding.root).isAppearanceLightStatusBars =
                state.isAppearanceLightStatusBars
        }.launchIn(this)
    }

    private fun CoroutineScope.observeUnreadCount() {
        viewModel.unreadCount.onEach { inboxUnreadCount ->
            with(binding.bottomNavBar) {
                setUnreadCounts(inboxUnreadCount)
            }
        }.launchIn(this)
    }

    private fun CoroutineScope.observeCSRDelegationWarningBanner() {
        viewModel.isCRSDelegatingToSP().onEach {
            // Both null and false hide the banner; only an explicit true shows it.
            binding.banner.visibility = if (it == true) View.VISIBLE else View.GONE
        }.launchIn(this)
    }

    private fun CoroutineScope.observeAppUpdateState() {
        viewModel.appUpdateState.onEach {
            // Banner treatments are skipped here. A null state passes this test, and
            // showAppUpdateDialog then returns early on null.
            if (it?.type != AppUpdateSplitTreatment.APP_UPDATE_SPLIT_UPDATE_BANNER)
                showAppUpdateDialog(it)
        }.launchIn(this)
    }

    /**
     * LeadCallerView callback, also reached from the observer's onPhoneCallEnded. The log is
     * wrapped in an OnCallEnded event for whatever collects the emitter.
     */
    override fun onPhoneCallLogged(phoneCallLog: PhoneCallLog) {
        phoneCallObserverEventEmitter.postEvent(
            PhoneCallEvent.OnCallEnded(
                phoneCallLog
            )
        )
    }

    /**
     * Shown when no app can place the call. The OK button only closes the dialog.
     */
    override fun onCannotDial() {
        AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(R.string.no_phone_app_error)
            .setPositiveButton(R.string.ok) { _, _ -> }
            .create()
            .show()
    }

    override fun showEditDialog(onSave: (String) -> Unit, onCancel: () -> Unit) {
        // Intentionally empty
    }

    /**
     * The activity shows no picker itself: the numbers and the selection callback are sent as an
     * event, and the collector decides how to present them and calls onSelected.
     */
    override fun showNumberPicker(
        phoneNumbers: List<PhoneNumber>,
        onSelected: (PhoneNumber) -> Unit
    ) {
        phoneCallObserverEventEmitter.postEvent(
            PhoneCallEvent.ShowConsumerNumberSelector(
                phoneNumbers,
                onSelected
            )
        )
    }

    override fun showNoNumbers() {
        // Intentionally empty
    }

    // endregion

    private fun reInitializeDependencies() {
        // Both a null entity id and -1 skip split initialization; any other id is passed as its
        // decimal string.
        lifecycleScope.launch {
            spInfoRepository.getEntityId()?.let {
                if (it != -1L) {
                    splitManager.initClientSuspend(it.toString())
                }
            }
        }
    }

    private fun setUpView() {
        binding.bottomNavBar.setOnTabSelectionListener(this)
        // Deferred with post so the lookup runs after the current message; findNavController
        // throws if the nav host has not yet set a controller on its view. Every destination
        // change is then reported to the view model.
        binding.navHostFragmentApp.post {
            binding.navHostFragmentApp.findNavController()
                .addOnDestinationChangedListener { _, destination, _ ->
                    viewModel.onDestinationChanged(destination)
                }
        }
        // The banner text is set once here; observeCSRDelegationWarningBanner only toggles its
        // visibility.
        binding.banner.setContent(InsightBoxView.AlertContent(getString(R.string.crs_delegating_to_sp_message)))
        // Dismissing the opportunity-lead balloon on the bar is routed to the view model through a
        // method reference.
        binding.bottomNavBar.setOppLeadBalloonDismissed(
            viewModel::onOppLeadBalloonDismissed
        )
    }

    private fun showAppUpdateDialog(uiState: AppUpdateUiState?) {
        if (uiState == null) return
        // Soft and force treatments differ only in the forceUpdate flag; every other type,
        // including the banner treatment, shows nothing.
        when (uiState.type) {
            AppUpdateSplitTreatment.APP_UPDATE_SPLIT_SOFT_UPDATE -> { // Show a dismissable dialog
                AppUpdateDialogFragment.createInstance(
                    forceUpdate = false,
                    message = uiState.message
                ).show(supportFragmentManager, AppUpdateDialogFragment.tag)
            }

            AppUpdateSplitTreatment.APP_UPDATE_SPLIT_FORCE_UPDATE -> {  // Show a non-dismissable dialog
                AppUpdateDialogFragment.createInstance(
                    forceUpdate = true,
                    message = uiState.message
                ).show(supportFragmentManager, AppUpdateDialogFragment.tag)
            }

            else -> {}
        }
    }

    private fun setUpInsets() {
        // Only the bottom system-bar inset is applied, as bottom padding on the bar. Returning
        // CONSUMED keeps the insets from being dispatched to the bar's child views.
        ViewCompat.setOnApplyWindowInsetsListener(binding.bottomNavBar) { view, windowInsets ->
            windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).let { insets ->
                view.updatePadding(bottom = insets.bottom)
            }
            WindowInsetsCompat.CONSUMED
        }
    }

    override fun onTabSelected(tab: BottomNavState) {
        // Each tab maps to one view model handler, and the REVIEWS tab goes to
        // onAccountTabClicked. Navigation itself comes back later as a NavigationEvent.
        when (tab) {
            BottomNavState.HOME -> {
                viewModel.onHomeTabClicked()
            }

            BottomNavState.LEADS -> {
                viewModel.onLeadsTabClicked()
            }

            BottomNavState.OPPCENTER -> {
                viewModel.onOpportunitiesTabClicked()
            }

            BottomNavState.MESSAGES -> {
                viewModel.onInboxTabClicked()
            }

            BottomNavState.REVIEWS -> {
                viewModel.onAccountTabClicked()
            }
        }

    }


    /**
     * DESTINATION holds a Destination ordinal, and 0 is the getIntExtra default, so an intent
     * carrying ordinal 0 is treated like one without a destination. For example, DESTINATION set
     * to LEADS's ordinal and BACK_STACK set to a list of HOME's ordinal sets the graph, pushes
     * homeFragment, then pushes leadsFragment with its bundle, so Back from leads lands on home.
     */
    private fun navigateToIntentDestination() {
        val destinationId = intent.getIntExtra("DESTINATION", 0)
        if (destinationId != 0) {
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_app) as? NavHostFragment)
                ?.run {
                    // Reads the same extra as destinationId, so the arguments always match the
                    // destination navigated to below.
                    val args = intent.getIntExtra("DESTINATION", 0).toNavDestinationArguments()

                    // API 33 and up use the typed overload; older versions use the untyped call
                    // with a safe cast, and both yield null when the extra is missing.
                    val backStack = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(
                            "BACK_STACK",
                            ArrayList::class.java
                        )
                    } else {
                        intent.getSerializableExtra("BACK_STACK") as? ArrayList<*>
                    }

                    navController.run {
                        // Setting the graph with an empty bundle resets navigation to the graph's
                        // start destination. Back-stack entries are then pushed in list order
                        // without arguments; an entry that is not an Int maps to 0.
                        setGraph(navInflater.inflate(R.navigation.app_navigation), bundleOf())
                        backStack?.map { destinationCode ->
                            navigate((destinationCode as? Int)?.toNavDestination() ?: 0)
                        }
                        navigate(destinationId.toNavDestination(), args)
                    }
                }
        }

    }

    /**
     * Builds the argument bundle for the destination from intent extras and data. Missing extras
     * fall back to the defaults written here, and any destination not listed gets an empty bundle.
     */
    private fun Int.toNavDestinationArguments(): Bundle {
        return when (Destination.fromOrdinal(this)) {
            Destination.OPPORTUNITY_LEAD_DETAILS -> {
                with(intent) {
                    OpportunityLeadDetailsFragmentArgs(
                        leadId = getIntExtra("leadId", 0),
                        autoAccept = getBooleanExtra("autoAccept", false),
                        autoDecline = getBooleanExtra("autoDecline", false)
                    ).toBundle()
                }
            }

            Destination.RATINGS_AND_REVIEWS_SUMMARY -> {
                bundleOf(
                    "parseSsoCode" to intent.getBooleanExtra(RatingsAndReviewsRequestReviewSummaryFragment.PARSE_SSO_CODE, false),
                    "ssoCode" to intent.data?.toJavaUri()?.toString()
                )
            }

            Destination.RATINGS_AND_REVIEW_OPEN_REVIEW -> {
                bundleOf(
                    "showBackArrow" to intent.getBooleanExtra(
                        "showBackArrow", false
                    )
                )
            }

            Destination.OPPORTUNITY_LEAD_ACCEPT -> {
                with(intent) {
                    OpportunityLeadAcceptFragmentArgs(
                        srOid = getLongExtra("srOid", 0L),
                        isFromPushNotification = getBooleanExtra(
                            "isFromPushNotification", false
                        )
                    ).toBundle()
                }
            }

            Destination.OPPORTUNITY_LEAD -> {
                with(intent) {
                    OppLeadFragmentArgs(
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            getSerializableExtra(
                                "data",
                                IntentData::class.java
                            )
                        } else {
                            getSerializableExtra("data")
                        } as? IntentData
                    ).toBundle()
                }
            }

            Destination.RESET_PASSWORD -> {
                ResetPasswordFragmentArgs(
                    loginDTO = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(
                            "loginDTO", SpLoginDTO::class.java
                        )
                    } else {
                        intent.getSerializableExtra("loginDTO") as? SpLoginDTO
                    }
                ).toBundle()
            }

            Destination.HOME -> {
                HomeFragmentArgs(intent.getBooleanExtra("SHOW_NO_ACCESS_KEY", false)).toBundle()
            }

            Destination.INSTANT_CONNECT -> {
                InstantConnectFragmentArgs(
                    token = intent.data?.takeIf { it.pathSegments.firstOrNull() == "ic" }?.lastPathSegment ?: "",
                    pushLinkToken = intent.data?.getQueryParameter("pushLink") ?: ""
                ).toBundle()
            }

            Destination.MESSAGE_THREAD -> {
                with(intent) {
                    ProMessageThreadContainerFragmentArgs(
                        isDeepLink = (data?.pathSegments?.size ?: 0) >= 2,
                        conversationSid = data?.pathSegments?.getOrNull(1) ?: "",
                        pushLink = data?.toString() ?: ""
                    ).toBundle()
                }
            }

            Destination.LEAD_DETAILS -> {
                // Built as a raw bundle rather than a generated args class. Both ids are read as
                // longs, defaulting to 0.
                bundleOf(
                    "leadId" to getIntent().getLongExtra("leadId", 0L),
                    "templateId" to getIntent().getLongExtra("templateId", 0L)
                )
            }

            Destination.LEADS -> {
                LeadsFragmentArgs(
                    leadSearchContext = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getSerializableExtra(
                            "leadSearchContext",
                            LeadSearchContext::class.java
                        )
                    } else {
                        intent.getSerializableExtra("leadSearchContext") as? LeadSearchContext
                    }
                ).toBundle()
            }

            else -> {
                bundleOf()
            }
        }
    }

    /**
     * Maps a Destination ordinal to its navigation ID. The when has no else, so it must cover
     * every Destination constant, and adding a constant means adding a branch here.
     */
    private fun Int.toNavDestination(): Int = when (Destination.fromOrdinal(this)) {
        Destination.HOME -> R.id.homeFragment
        Destination.LEADS -> R.id.leadsFragment
        Destination.LEAD_DETAILS -> R.id.leadDetailsFragment
        Destination.MESSAGE_THREAD -> R.id.proMessageThreadContainerFragment
        Destination.INBOX -> R.id.inboxFragmentContainer
        Destination.OPPORTUNITY_LEAD -> R.id.oppLeadFragment
        Destination.OPPORTUNITY_LEAD_ACCEPT -> R.id.opportunityLeadAcceptFragment
        Destination.OPPORTUNITY_LEAD_DETAILS -> R.id.opportunityLeadDetailsFragment
        Destination.OPPORTUNITY_CENTER -> R.id.opportunityCenterFragment
        Destination.ACCOUNT_MANAGE_LEAD_VOLUME -> R.id.manageLeadFlowFragment
        Destination.INSTANT_CONNECT -> R.id.instantConnectFragment
        Destination.ACCOUNT_SETTINGS -> R.id.settingsFragment
        Destination.ACCOUNT_PROFILE -> R.id.profileOverview
        Destination.ACCOUNT_PROFILE_BUSINESS_DESCRIPTION -> R.id.profileDescription
        Destination.ACCOUNT_LICENSE_INSURANCE -> R.id.profileCredentialsCompose
        Destination.ACCOUNT_SERVICES_OFFERED -> R.id.servicesOfferedScreen
        Destination.ACCOUNT_SERVICE_LOCATIONS -> R.id.serviceLocationsFragment
        Destination.ACCOUNT_CONNECTED_NUMBERS -> R.id.connectedNumbersNavGraph
        Destination.RESET_PASSWORD -> R.id.resetPasswordFragment
        Destination.RATINGS_AND_REVIEWS_SUMMARY -> R.id.ratingsAndReviewsRequestReviewSummaryFragment
        Destination.RATINGS_AND_REVIEW_OPEN_REVIEW -> R.id.ratingsAndReviewsOpenReviewFragment
    }
}
