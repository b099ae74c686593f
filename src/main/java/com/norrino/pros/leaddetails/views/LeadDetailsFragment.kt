/*
 * Shows one lead's details as a scrolling list with a toolbar, a swipe refresh and a bottom sheet,
 * all driven by LeadDetailsViewModel. While the view is at least STARTED, the fragment collects
 * the model's UI state, which sets the title and the list items. It also collects the model's
 * one-off actions, and observeEvents maps each to a dialog, popup, sheet, navigation step or
 * system intent. Phone call events from the injected emitter, and results that modal sheets post
 * under LEAD_DETAILS_MODAL_SHEET_LISTENER, are fed back into the view model. Popups and dialogs
 * that must later be dismissed or updated are kept in nullable fields. The call, outreach and
 * quick message sheets are looked up by tag in the activity's fragment manager so that a second
 * copy isn't opened.
 */
package com.norrino.pros.leaddetails.views

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.style.BulletSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.karumi.dexter.Dexter
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.norrino.design.dialog.DialogProgressBarHorizontal
import com.norrino.pros.R
import com.norrino.pros.app.PhoneCallEvent
import com.norrino.pros.app.PhoneCallObserverEventEmitter
import com.norrino.pros.app.ProAppActivity
import com.norrino.pros.connectednumbers.add.ConnectedNumbersBottomSheet
import com.norrino.pros.data.LeadActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.LeadDetailsBinding
import com.norrino.pros.databinding.ModalMessageBinding
import com.norrino.pros.dialogs.HaBottomSheetDialogFragment
import com.norrino.pros.dialogs.HaBottomSheetViewModel
import com.norrino.pros.leaddetails.LeadStatusDialog
import com.norrino.pros.leaddetails.adapter.LeadDetailsAdapter2
import com.norrino.pros.leaddetails.bottomsheet.ContactBottomSheetContent
import com.norrino.pros.leaddetails.bottomsheet.ActionsBottomSheetContent
import com.norrino.pros.leaddetails.bottomsheet.NextStepsBottomSheetContent
import com.norrino.pros.leaddetails.data.LeadDetailsAction
import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.leaddetails.data.LeadDetailsBottomSheetItem
import com.norrino.pros.leaddetails.survey.ProLeadQualitySurvey
import com.norrino.pros.leaddetails.survey.ProLeadQualitySurveyTracker
import com.norrino.pros.leaddetails.viewmodel.LeadDetailsViewModel
import com.norrino.pros.leads.LeadStatus
import com.norrino.pros.leaddetails.outreach.OutReachBottomSheetDialog
import com.norrino.pros.messaging.quickmessage.data.model.QuickMessagePlaceholders
import com.norrino.pros.messaging.quickmessage.view.QuickMessageBottomSheetDialog
import com.norrino.pros.settings.WebViewActivity
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.SelectPhoneNumberDialog
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.pros.utilities.kotlinextensions.dpToPx
import com.norrino.pros.utilities.kotlinextensions.installTopInsetListener
import com.norrino.pros.utilities.kotlinextensions.show
import com.norrino.pros.utilities.kotlinextensions.showConfirmDialog
import com.norrino.sharedcomponents.createBulletList
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Hilt injects the four lateinit collaborators below before the fragment's lifecycle callbacks
 * run. The view model's uiState and events streams decide what is on screen, and the fragment only
 * renders and forwards user input back to it.
 */
@AndroidEntryPoint(Fragment::class)
class LeadDetailsFragment : Hilt_LeadDetailsFragment() {

    /**
     * The lead details view model is scoped to this fragment instance. The call sheet's view model
     * is the one the sheet posts to, scoped to the activity, so the sheet shown there can reach it.
     */
    val viewModel: LeadDetailsViewModel by viewModels()

    val bottomSheetViewModel: HaBottomSheetViewModel by activityViewModels()

    /**
     * Holds the view binding only between onCreateView and onDestroyView. It is nulled there so
     * the fragment does not keep the destroyed view tree.
     */
    private var _binding: LeadDetailsBinding? = null
    /**
     * The non-null accessor throws if read outside the view's lifetime. Any callback that can fire
     * after onDestroyView must therefore not touch it.
     */
    val binding: LeadDetailsBinding get() = _binding!!

    /**
     * Created in setupRecyclerView. It must exist before the first uiState emission reaches
     * updateAdapterItems, or reading it throws.
     */
    private lateinit var adapter: LeadDetailsAdapter2

    @Inject
    lateinit var spInfoManager: SpInfoManager

    @Inject
    lateinit var dateUtility: DateFormatter

    @Inject
    lateinit var phoneCallObserverEventEmitter: PhoneCallObserverEventEmitter

    @Inject
    lateinit var proLeadQualitySurveyTracker: ProLeadQualitySurveyTracker

    /**
     * Kept so onPause and onDestroyView can dismiss it. It is assigned each time
     * showRetryRefreshDialog builds a new one.
     */
    private var retryRefreshDialog: AlertDialog? = null
    /**
     * Replaced on each showLoadingDialog call. It is dismissed there before a new one is shown and
     * again when the view is destroyed.
     */
    private var loadingDialog: AlertDialog? = null
    /**
     * The currently open status popup. The in-progress, error and success status actions are
     * routed to it, and they do nothing while it is null.
     */
    private var statusPopup: LeadStatusDialog? = null
    /**
     * Lets showMoreActionsPopup dismiss a previous popup before opening another, so at most one is
     * shown from here.
     */
    private var moreActionsPopup: PopupWindow? = null

    /**
     * Tag under which the call sheet is shown in, and looked up from, the activity's fragment
     * manager. Both the duplicate check and dismissCallBottomSheet rely on it.
     */
    private val bottomSheetTag = "call_bottom_sheet"
    /**
     * Address passed to WebViewActivity by openConsentArticle.
     */
    private val consentIntercomArticle = "https://support.example/articles/learn-more-about-homeowner-contact-permissions"

    // ─────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────────

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Saved view model state is restored before the view is inflated and before any observer
        // starts. The first collected state already reflects it.
        if (savedInstanceState != null) viewModel.restoreInstanceState(savedInstanceState)
        _binding = LeadDetailsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The binding is cleared first. After this point the binding accessor throws, so the remaining
     * cleanup steps only use the view model and the held dialogs.
     */
    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
        viewModel.onDestroyCleanup()
        // Both held dialogs are dismissed so neither outlives the view it was opened from.
        retryRefreshDialog?.dismiss()
        loadingDialog?.dismiss()
    }

    override fun onPause() {
        super.onPause()
        // The retry dialog is dismissed on pause. The loading dialog stays, because only
        // onDestroyView or a later showLoadingDialog call dismisses it.
        viewModel.onPauseCleanup()
        retryRefreshDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResumeCleanup()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The view model writes its state into the bundle before super runs. onCreateView then
        // hands the same bundle back to restoreInstanceState.
        viewModel.saveInstanceState(outState)
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The order here matters. The result listener needs viewLifecycleOwner, which exists only
        // after onCreateView. The adapter must be set up before the state collectors start.
        binding.root.installTopInsetListener()
        registerModalSheetListener()
        binding.leadDetails2SwipeRefresh.setColorSchemeResources(R.color.denim)
        setupToolbar()
        setupListeners()
        setupRecyclerView()
        // repeatOnLifecycle cancels the three collectors when the view drops below STARTED and
        // restarts them when it is started again. All three run in the same scope.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeUiState()
                observeEvents()
                observePhoneCallState()
            }
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Observers
    // ─────────────────────────────────────────────────────────────────────────

    private fun CoroutineScope.observeUiState() {
        // Each state emission replaces the toolbar title and the entire list. No diffing is done
        // against the previous state.
        viewModel.uiState
            .onEach { state ->
                binding.toolbar.title.text = state.title
                updateAdapterItems(state.items, state.scrollToTop)
            }
            .launchIn(this)
    }

    private fun CoroutineScope.observeEvents() {
        // Every LeadDetailsAction is handled in this one exhaustive when. Callbacks carried by an
        // action, such as onRetry or granted, are called back into by the dialog or sheet this
        // fragment opens.
        viewModel.events
            .onEach { action ->
                when (action) {
                    is LeadDetailsAction.CheckPermissionToReadContacts -> action.onPermissionStatusResponse(hasContactsPermission())
                    is LeadDetailsAction.ConfirmRequestReview -> handleStatusReview(action.onPositive, action.onNegative)
                    is LeadDetailsAction.CopyToClipboard -> copyToClipboard(action.label, action.text)
                    // The parameterless actions here are objects matched by equality. Those with
                    // data use is checks and read their fields.
                    LeadDetailsAction.DismissCallBottomSheet -> dismissCallBottomSheet()
                    // Dismissing the loading dialog goes through showLoadingDialog with false,
                    // which only dismisses.
                    LeadDetailsAction.DismissLoadingDialog -> showLoadingDialog(false)
                    LeadDetailsAction.EnableToolbarItems -> setMenuButtonVisible(true)
                    LeadDetailsAction.DisableToolbarItems -> setMenuButtonVisible(false)
                    is LeadDetailsAction.Finish -> findNavController().popBackStack()
                    LeadDetailsAction.InformContactAlreadyExists -> showContactAlreadyExists()
                    is LeadDetailsAction.LaunchGeoIntent -> openMap(action.uri)
                    is LeadDetailsAction.NavigateToAddContact -> openIntent(action.intent)
                    is LeadDetailsAction.NavigateToAddNote -> navigateToAddNote(action.lead)
                    is LeadDetailsAction.NavigateToAddToCalendar -> launchIntent(action.intent)
                    // Two different settings actions exist. This one opens the app details screen
                    // in the current task, while the contacts permission one below opens it in a
                    // new task.
                    LeadDetailsAction.NavigateToAppSystemSettings -> openAppSettings()
                    is LeadDetailsAction.NavigateToEmail -> navigateWithLeadOptions(action.lead)
                    is LeadDetailsAction.NavigateToCloseLead -> navigateByLeadId(action.leadId)
                    LeadDetailsAction.NavigateToContactsPermissionSettings -> openPermissionSettings()
                    is LeadDetailsAction.NavigateToCreditTicketRequest -> navigateWithLead(action.lead)
                    is LeadDetailsAction.NavigateToEditNote -> navigateToEditNote(action.lead, action.note)
                    is LeadDetailsAction.NavigateToChat -> navigateToLeadScreen(action.lead)
                    is LeadDetailsAction.NavigateToHistoryMessageDetail -> navigateToMessage(action.lead, action.message)
                    is LeadDetailsAction.PromptReviewOnClosedWon -> showRequestReviewPrompt(action.onRequest, action.onNoThanks)
                    is LeadDetailsAction.RequestPermissionToReadContacts -> requestContactsPermission(
                        action.granted,
                        action.denied,
                        action.shouldShowRationale
                    )
                    is LeadDetailsAction.SendText -> sendSms(action.phoneNumber)
                    is LeadDetailsAction.SetBottomSheetExpanded -> setBottomSheetExpanded(action.expanded)
                    is LeadDetailsAction.ShowBottomSheet -> showBottomSheetItem(action.sheet, action.expanded)
                    is LeadDetailsAction.ShowCallBottomSheet -> showStatusPopupAndBottom(
                        action.consumerFullName,
                        action.onPhone,
                        action.onCancel
                    )
                    is LeadDetailsAction.ShowConfirmAppointmentDialog -> showConfirmAppointment(action.onConfirm)
                    // Opens the connected numbers sheet every time, with no check for one already
                    // shown.
                    LeadDetailsAction.ShowConnectNumber -> showConnectedNumbers()
                    is LeadDetailsAction.ShowContactsPermissionRationale -> showContactsPermissionRationale(
                        action.onContinue,
                        action.onSettings,
                        action.onCancel
                    )
                    is LeadDetailsAction.ShowGetEstimateError -> showEstimateError(action.onOk)
                    // Opens the consent article in the in-app web view. The next action opens a
                    // local dialog instead.
                    LeadDetailsAction.ShowIntercomArticle -> openConsentArticle()
                    LeadDetailsAction.ShowLearnMoreDialog -> showCallTrackingModal()
                    // The loading actions toggle the swipe refresh spinner and the interaction
                    // blocker, not a dialog.
                    LeadDetailsAction.ShowLoading -> showRefreshing(true)
                    LeadDetailsAction.HideLoading -> showRefreshing(false)
                    is LeadDetailsAction.ShowLoadingDialog -> showLoadingDialog(true, action.text)
                    // Uses the generic error dialog with a mark-as-called message.
                    LeadDetailsAction.ShowMarkAsCalledError -> showMarkAsCalledError()
                    is LeadDetailsAction.ShowMoreActions -> showMoreActionsPopup(
                        action.requestCredit,
                        action.addToContacts,
                        action.shouldHideEmail
                    )
                    is LeadDetailsAction.ShowOutReachBottomSheet -> showOutReachBottomSheet(action.outReachMessagePlaceholders, action.lead)
                    is LeadDetailsAction.ShowOutReachSheetContent -> showOutReachSheetContent(action.outReachMessagePlaceholders, action.lead)
                    // The outdated-info banner is shown or hidden. Its retry button is wired in
                    // setupListeners.
                    LeadDetailsAction.ShowOutdatedInfoMessage -> showLatestInfoMessage(true)
                    LeadDetailsAction.HideOutdatedInfoMessage -> showLatestInfoMessage(false)
                    is LeadDetailsAction.ShowRetryRefreshDialog -> showRetryRefreshDialog(action.onRetry)
                    is LeadDetailsAction.ShowReviewRequestSent -> showMessageDialog(action.message, action.onDismiss)
                    is LeadDetailsAction.ShowSendQuickMessageView -> showQuickMessageSheet(action.quickMessagePlaceholders, action.lead)
                    is LeadDetailsAction.ShowStatusPopup -> showStatusPopup(
                        action.statusView,
                        action.currentStatus,
                        action.otherStatuses
                    )
                    // This and the next two branches forward to the status popup through safe
                    // calls, so they do nothing if no popup has been opened.
                    LeadDetailsAction.ShowUpdatingStatusInProgress -> showStatusPopupLoading()
                    is LeadDetailsAction.UpdateStatusFailed -> showStatusPopupError(action.onRetry)
                    is LeadDetailsAction.UpdateStatusSuccess -> updateStatusPopup(action.updatedStatus)
                    is LeadDetailsAction.InformConnectivity -> Unit
                    is LeadDetailsAction.ErrorDismissed -> Unit
                    // Further down, InformConnectivity and ErrorDismissed are ignored here. The
                    // survey branch builds its record from the current SP's entityId and four lead
                    // fields. The call flow branch casts the host activity to ProAppActivity and
                    // passes its phoneCallStateObserver.
                    LeadDetailsAction.ShowAutoStatusUpdatesInfo -> showAutoStatusUpdatesInfo()
                    is LeadDetailsAction.ShowLeadQualitySurvey -> proLeadQualitySurveyTracker.setProLeadQualitySurvey(
                        ProLeadQualitySurvey(
                            spId = spInfoManager.requireSpInfo().entityId,
                            leadId = action.lead.leadId,
                            srId = action.lead.serviceRequestId,
                            taskId = action.lead.taskOid,
                            leadTypeId = action.lead.leadTypeId
                        )
                    )
                    is LeadDetailsAction.StartCallLeadFlow -> action.leadCaller.start(
                        action.lead,
                        requireActivity() as ProAppActivity,
                        action.disposables,
                        action.schedulerProvider,
                        (requireActivity() as ProAppActivity).phoneCallStateObserver
                    )
                }
            }
            .launchIn(this)
    }

    /**
     * Converts phone call events into view model calls. PhonePermissionRequested loops back
     * through the model's event stream, so the call sheet is dismissed by the
     * DismissCallBottomSheet branch above.
     */
    fun CoroutineScope.observePhoneCallState() {
        phoneCallObserverEventEmitter.phoneCallObserverEvent
            .onEach { phoneCallState ->
                when(phoneCallState) {
                    is PhoneCallEvent.PhonePermissionResult -> viewModel.setContactNow(phoneCallState.isGranted)
                    // The call sheet is dismissed as soon as the system permission prompt is
                    // requested, so it does not stay open behind it.
                    PhoneCallEvent.PhonePermissionRequested -> viewModel.sendEvent(LeadDetailsAction.DismissCallBottomSheet)
                    is PhoneCallEvent.OnCallEnded -> viewModel.onPhoneCallLogged(phoneCallState.phoneCallLog)
                    is PhoneCallEvent.ShowConsumerNumberSelector -> SelectPhoneNumberDialog.createDialog(
                        requireContext(),
                        phoneCallState.phoneNumbers,
                        phoneCallState.onSelected
                    ).show()
                }
            }.launchIn(this)
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Intent helpers
    // ─────────────────────────────────────────────────────────────────────────

    fun openPermissionSettings() {
        // The three flags open the app details screen in its own task, keep it out of the back
        // history and hide it from recents. A user returning from there lands back on this screen.
        val intent = Intent()
            .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .addCategory(Intent.CATEGORY_DEFAULT)
            .setData(Uri.parse("package:${requireActivity().packageName}"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        startActivity(intent)
    }

    /**
     * Opens the same app details screen as openPermissionSettings, but with no flags and a URI
     * built from its parts.
     */
    fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.fromParts("package", requireActivity().packageName, null)
        startActivity(intent)
    }

    /**
     * openIntent and launchIntent both start the given intent unchanged. An intent with no
     * matching activity throws here, unlike openMap and sendSms.
     */
    fun openIntent(intent: Intent) {
        startActivity(intent)
    }

    fun launchIntent(intent: Intent) {
        startActivity(intent)
    }

    fun openMap(uri: String) {
        // runCatching turns a missing map app into an error dialog. The tap is tracked only when
        // startActivity returned without throwing.
        runCatching {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)))
            viewModel.trackMapViewTapped()
        }.onFailure {
            showErrorMessage(getString(R.string.no_map_app_error))
        }
    }

    fun sendSms(phoneNumber: String) {
        // Uses the "sms:" scheme with the raw number, for example "sms:5551234". If no app can
        // handle it, the failure shows the no-text-app error.
        runCatching {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("sms:$phoneNumber")
            startActivity(intent)
        }.onFailure {
            showErrorMessage(getString(R.string.no_text_app_error))
        }
    }

    fun openConsentArticle() {
        startActivity(
            WebViewActivity.newIntent(
                requireContext(),
                getString(R.string.learn_more),
                consentIntercomArticle
            )
        )
    }

    fun copyToClipboard(label: String, text: String) {
        // Puts a plain-text clip under the given label, then confirms with a short toast.
        val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
        Toast.makeText(requireContext(), "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Navigation
    // ─────────────────────────────────────────────────────────────────────────

    fun navigateByLeadId(leadId: Long) {
        // The navigation helpers below each build a generated direction for one destination and
        // pass it the lead, lead id or note as the argument.
        findNavController().navigate(LeadDetailsFragmentDirections.actionByLeadId(leadId))
    }

    fun navigateWithLead(lead: SpLead) {
        findNavController().navigate(LeadDetailsFragmentDirections.actionWithLead(lead))
    }

    fun navigateToEditNote(lead: SpLead, note: LeadActivity) {
        findNavController().navigate(LeadDetailsFragmentDirections.actionToEditNote(lead, note))
    }

    fun navigateToLeadScreen(lead: SpLead) {
        findNavController().navigate(LeadDetailsFragmentDirections.actionToLeadScreen(lead))
    }

    fun navigateToMessage(lead: SpLead, message: LeadActivity) {
        findNavController().navigate(LeadDetailsFragmentDirections.actionToMessage(lead, message))
    }

    fun openLeadsList() {
        // Used by handleBackNavigation to go to the leads list directly instead of popping back.
        findNavController().navigate(LeadDetailsFragmentDirections.actionToLeadsList())
    }

    fun navigateToAddNote(lead: SpLead) {
        findNavController().navigate(LeadDetailsFragmentDirections.actionToAddNote(lead))
    }

    fun navigateWithLeadOptions(lead: SpLead) {
        findNavController().navigate(LeadDetailsFragmentDirections.actionWithLeadOptions(lead = lead))
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Rendering
    // ─────────────────────────────────────────────────────────────────────────

    fun updateAdapterItems(items: List<LeadDetailsAdapterItem>, scrollToTop: Boolean) {
        // The whole list is replaced and every row is rebound. There are no item-level change
        // notifications.
        adapter.items = items
        adapter.notifyDataSetChanged()
        if (scrollToTop) {
            // The scroll is posted so it runs after the view has laid out the new items. Otherwise
            // position 0 could be scrolled to before the new content exists.
            binding.leadDetails2RecyclerView.post { binding.leadDetails2RecyclerView.scrollToPosition(0) }
        }
    }

    fun setupListeners() {
        // A pull-to-refresh asks the view model to reload. The spinner is then driven back by
        // ShowLoading and HideLoading actions.
        binding.leadDetails2SwipeRefresh.setOnRefreshListener {
            viewModel.refreshLeadDetails()
        }
        binding.leadDetails2LatestInfoRetry.setOnClickListener {
            viewModel.onLatestInfoRetry()
        }
    }

    fun setupRecyclerView() {
        // The adapter starts empty and receives the view model, so rows can call it directly for
        // their own clicks.
        adapter = LeadDetailsAdapter2(emptyList(), viewModel, spInfoManager, dateUtility)
        binding.leadDetails2RecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.leadDetails2RecyclerView.adapter = adapter
        // Each row gets half the spacing on the sides it shares with a neighbour, so two adjacent
        // rows are a full space apart. With 16dp, row n's 8dp bottom plus row n+1's 8dp top gives
        // 16dp, and the list edges get none.
        binding.leadDetails2RecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Converted to pixels once, when the decoration is created.
            val space = 16.dpToPx()

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // The last index comes from the adapter's current item count. With a single row,
                // position 0 matches the first branch first, so that row gets only a bottom
                // offset.
                val pos = parent.getChildAdapterPosition(view)
                val last = adapter.itemCount - 1
                when (pos) {
                    // The first row gets no top offset, so the list starts flush at the top.
                    0 -> outRect.bottom = space / 2
                    // The last row gets no bottom offset, so the list ends flush at the bottom.
                    last -> outRect.top = space / 2
                    else -> {
                        outRect.top = space / 2
                        outRect.bottom = space / 2
                    }
                }
            }
        })
    }

    fun registerModalSheetListener() {
        // Registered on the activity's fragment manager, where the modal sheets post their
        // results. Using viewLifecycleOwner removes the listener when this view is destroyed.
        requireActivity().supportFragmentManager.setFragmentResultListener(
            LEAD_DETAILS_MODAL_SHEET_LISTENER, viewLifecycleOwner
        ) { _, result ->
            if (result.containsKey(LEAD_DETAILS_MODAL_SHEET_LISTENER_EXPAND_BOTTOM_SHEET)) {
                setBottomSheetExpanded(result.getBoolean(LEAD_DETAILS_MODAL_SHEET_LISTENER_EXPAND_BOTTOM_SHEET))
            }
            if (result.containsKey(LEAD_DETAILS_MODAL_SHEET_LISTENER_REFRESH_SCROLL_TO_TOP)) {
                viewModel.refreshAllData(scrollToTop = result.getBoolean(LEAD_DETAILS_MODAL_SHEET_LISTENER_REFRESH_SCROLL_TO_TOP))
            }
            if (result.containsKey(LEAD_DETAILS_MODAL_SHEET_LISTENER_PROGRESS_STATUS_CODE)) {
                // A code with no matching LeadStatus yields null and is ignored.
                val statusCode = LeadStatus.findByCode(result.getInt(LEAD_DETAILS_MODAL_SHEET_LISTENER_PROGRESS_STATUS_CODE))
                statusCode?.let { viewModel.updateLeadStatus(it) }
            }
            result.getString(LEAD_DETAILS_MODAL_SHEET_LISTENER_SEND_MESSAGE_EVENT)?.let {
                viewModel.sendMessageEvent(it)
            }
        }
    }

    fun setupToolbar() {
        binding.toolbar.apply {
            menuBtn.isVisible = true
            // The menu button asks the view model for its options. The view model answers with
            // ShowMoreActions.
            menuBtn.setOnClickListener { viewModel.onOptionSelected() }
            backChevron.setOnClickListener {
                // The tap is tracked before navigating, since navigation may leave this screen.
                viewModel.trackBackNavigationTap()
                handleBackNavigation()
            }
        }
    }

    fun setBottomSheetExpanded(expanded: Boolean) {
        // tryToExpand may decline to expand, while collapse is unconditional.
        if (expanded) binding.leadDetailsBottomSheet.tryToExpand() else binding.leadDetailsBottomSheet.collapse()
    }

    /**
     * Handles the bottom sheet display by delegating to the appropriate content adapter.
     */
    fun showBottomSheetItem(sheetItem: LeadDetailsBottomSheetItem, expanded: Boolean) {
        when (sheetItem) {
            is LeadDetailsBottomSheetItem.Empty -> {
                // An Empty item resets the sheet rather than setting any content.
                binding.leadDetailsBottomSheet.reset()
            }
            is LeadDetailsBottomSheetItem.Actions -> {
                binding.leadDetailsBottomSheet.setContent(expanded, ActionsBottomSheetContent(sheetItem))
            }
            is LeadDetailsBottomSheetItem.Contact -> {
                binding.leadDetailsBottomSheet.setContent(expanded, ContactBottomSheetContent(sheetItem))
            }
            is LeadDetailsBottomSheetItem.NextSteps -> {
                binding.leadDetailsBottomSheet.setContent(expanded, NextStepsBottomSheetContent(sheetItem))
            }
        }
    }

    private fun showRefreshing(show: Boolean) {
        // The spinner is written only when its value differs from the requested one. The blocker
        // and the bottom sheet are updated on every call.
        if (binding.leadDetails2SwipeRefresh.isRefreshing != show) {
            binding.leadDetails2SwipeRefresh.isRefreshing = show
        }
        // While loading, an overlay view and the bottom sheet both block touches, so no action can
        // start mid-refresh.
        binding.leadDetails2BlockInteraction.isVisible = show
        if (show) binding.leadDetailsBottomSheet.blockInteraction() else binding.leadDetailsBottomSheet.allowInteraction()
    }

    fun showLatestInfoMessage(show: Boolean = true) {
        binding.leadDetails2LatestInfoMessage.isVisible = show
    }

    fun setMenuButtonVisible(isVisible: Boolean) {
        // GONE, not INVISIBLE, so the toolbar lays out as if the button were absent.
        binding.toolbar.menuBtn.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Permissions
    // ─────────────────────────────────────────────────────────────────────────

    fun hasContactsPermission(): Boolean {
        // This is a synchronous check. It answers CheckPermissionToReadContacts without showing
        // any prompt.
        return ContextCompat.checkSelfPermission(
            requireContext(),
            android.Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun requestContactsPermission(
        granted: () -> Unit,
        denied: (Boolean) -> Unit,
        shouldShowRationale: (PermissionToken) -> Unit
    ) {
        // Dexter maps the single-permission result onto the three callbacks from the action. The
        // view model decides what each outcome leads to.
        Dexter.withActivity(requireActivity())
            .withPermission(android.Manifest.permission.READ_CONTACTS)
            .withListener(object : PermissionListener {
                override fun onPermissionGranted(response: PermissionGrantedResponse) = granted()

                // The denied callback receives whether the denial is permanent. That lets the
                // caller choose between asking again and sending the user to settings.
                override fun onPermissionDenied(response: PermissionDeniedResponse) = denied(response.isPermanentlyDenied)

                // The rationale callback receives Dexter's token. The caller must use it to
                // continue or cancel the pending request.
                override fun onPermissionRationaleShouldBeShown(
                    permission: PermissionRequest,
                    token: PermissionToken
                ) = shouldShowRationale(token)
            })
            .check()
    }

    fun showContactsPermissionRationale(
        onContinue: (() -> Unit)?,
        onSettings: (() -> Unit)?,
        onCancel: () -> Unit
    ) {
        // This dialog cannot be dismissed by tapping outside it. When onContinue is given, the
        // positive button says continue and runs it. Otherwise the button shows the settings label
        // and runs onSettings. If both are null, that button only closes the dialog.
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setTitle(R.string.contacts_permission_title)
            .setMessage(R.string.contacts_permission_message)
            .setPositiveButton(
                if (onContinue != null) R.string.continue_string
                else R.string.permission_settings_button
            ) { _, _ ->
                if (onContinue != null) onContinue() else onSettings?.invoke()
            }
            .setNegativeButton(R.string.cancel) { _, _ -> onCancel() }
            .show()
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Dialogs and sheets
    // ─────────────────────────────────────────────────────────────────────────

    fun showStatusPopupAndBottom(consumerFullName: String, onPhone: () -> Unit, onCancel: () -> Unit) {
        // If a call sheet is already attached under bottomSheetTag, nothing is shown and no
        // observers are registered. The earlier sheet keeps its own callbacks.
        if (requireActivity().supportFragmentManager.findFragmentByTag(bottomSheetTag) != null) return
        // The sheet has a single item, so its click position is 0.
        val items = listOf(
            HaBottomSheetDialogFragment.Item(R.string.call_contact_sheet_phone_call_title)
        )
        // The header includes the consumer's full name through a format string.
        val bottomSheet = HaBottomSheetDialogFragment.Builder()
            .title(getString(R.string.call_contact_sheet_company_name_header, consumerFullName))
            .items(items)
        // The sheet is shown on the activity's fragment manager so it lives alongside the
        // activity-scoped bottomSheetViewModel.
        bottomSheet.show(requireActivity().supportFragmentManager, bottomSheetTag)
        // Both observers use the fragment itself as lifecycle owner. Those of an earlier sheet are
        // cleared first, and both are cleared after the first click or cancel, so each sheet
        // answers once. Only position 0, the phone call item, calls onPhone. Any other position
        // just clears the observers.
        bottomSheetViewModel.clearLiveEventsSubscribers(this)
        bottomSheetViewModel.itemClicked.observe(this) { position ->
            // Only the first item (phone call) triggers the call
            if (position == 0) onPhone()
            bottomSheetViewModel.clearLiveEventsSubscribers(this)
        }
        bottomSheetViewModel.cancelled.observe(this) {
            onCancel()
            bottomSheetViewModel.clearLiveEventsSubscribers(this)
        }
    }

    fun showMoreActionsPopup(requestCredit: Boolean, addToContacts: Boolean, shouldHideEmail: Boolean) {
        // Any open popup is dismissed before a new one is built. moreActionsPopup always refers to
        // the one on screen.
        moreActionsPopup?.dismiss()
        val window = PopupWindow(requireContext()).also { popup ->
            popup.contentView = LeadDetailsMoreActionsView(
                requireContext(),
                requestCredit,
                addToContacts,
                shouldHideEmail,
                viewModel,
                popup
            ).apply {
                // The content view is measured only at its first draw. doOnPreDraw then resizes
                // the popup to that width and height.
                doOnPreDraw { popup.update(it.width, it.height) }
            }
            // The popup is outside-touchable and focusable, so a tap outside it or the back key
            // closes it.
            popup.isOutsideTouchable = true
            popup.isFocusable = true
            popup.elevation = 8.dpToPx().toFloat()
            popup.setBackgroundDrawable(
                AppCompatResources.getDrawable(requireContext(), R.drawable.white_background_round_corners_8)
            )
            // With overlap enabled, the popup covers the menu button instead of opening below it.
            // TOP or END aligns it to the button's top end corner.
            PopupWindowCompat.setOverlapAnchor(popup, true)
        }
        moreActionsPopup = window
        // The offsets are zero because the overlap and gravity settings already decide the
        // position.
        window.showAsDropDown(binding.toolbar.menuBtn, 0, 0, Gravity.TOP or Gravity.END)
    }

    fun handleBackNavigation() {
        // When actions are enabled and the lead has no messages, the leads list is opened as a new
        // destination. In every other case the previous entry is popped.
        if (viewModel.isActionEnabled() && !viewModel.hasLeadMessages()) {
            openLeadsList()
        } else {
            findNavController().popBackStack()
        }
    }

    fun handleStatusReview(onPositive: () -> Unit, onNegative: () -> Unit) {
        // Both buttons forward the choice. Dismissing the dialog another way calls neither
        // callback.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.request_review)
            .setMessage(R.string.request_review_confirm)
            .setPositiveButton(R.string.send_request) { _, _ -> onPositive() }
            .setNegativeButton(R.string.cancel) { _, _ -> onNegative() }
            .show()
    }

    fun showRequestReviewPrompt(onRequest: () -> Unit, onNoThanks: () -> Unit) {
        // This prompt cannot be cancelled, so only onRequest or onNoThanks ends it.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.request_review_dialog_title)
            .setMessage(R.string.request_review_dialog_message)
            .setCancelable(false)
            .setPositiveButton(R.string.send_request) { _, _ -> onRequest() }
            .setNegativeButton(R.string.no_thanks) { _, _ -> onNoThanks() }
            .show()
    }

    fun showConfirmAppointment(onConfirm: () -> Unit) {
        // The close button has no listener, and the dialog can be cancelled, so only the positive
        // button calls onConfirm.
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.ob_confirm_dialog_confirm_appointment_title)
            .setPositiveButton(R.string.ob_confirm_dialog_confirm_appointment) { _, _ -> onConfirm() }
            .setNegativeButton(R.string.close, null)
            .setCancelable(true)
            .show()
    }

    fun showRetryRefreshDialog(onRetry: () -> Unit) {
        // Built with create so the instance can be kept in retryRefreshDialog for onPause and
        // onDestroyView to dismiss.
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setMessage(R.string.ps_load_error)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.cancel) { _, _ ->
                if (isAdded && !isStateSaved) {
                    // Back navigation on cancel runs only while the fragment is added and has not
                    // saved its state. A late click after either change does nothing.
                    findNavController().popBackStack()
                }
            }
            .create()
            .also { retryRefreshDialog = it }
            .show()
    }

    fun showMessageDialog(message: String, onDismiss: () -> Unit) {
        // This dialog cannot be cancelled, so onDismiss always runs, and only through OK.
        AlertDialog.Builder(requireContext())
            .setCancelable(false)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { _, _ -> onDismiss() }
            .show()
    }

    private fun showErrorMessage(message: String) {
        // Shared error dialog with a single OK button that only closes it. It is used for missing
        // map and text apps and for mark-as-called failures.
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    fun showContactAlreadyExists() {
        AlertDialog.Builder(requireContext())
            .setCancelable(true)
            .setMessage(R.string.contact_already_exists)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    fun showEstimateError(onOk: () -> Unit) {
        // Uses the shared confirm dialog extension. onOk is called from its confirm callback.
        requireContext().showConfirmDialog(R.string.error, R.string.job_details_get_estimate_error) { onOk() }
    }

    fun showAutoStatusUpdatesInfo() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.auto_dismiss_banner_title)
            .setMessage(R.string.auto_dismiss_banner_body)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    fun showMarkAsCalledError() {
        // Goes through the shared error dialog with a mark-as-called message.
        showErrorMessage(getString(R.string.mark_as_called_error))
    }

    fun showLoadingDialog(show: Boolean, title: Int? = null) {
        // The previous loading dialog is always dismissed first. A call with false therefore just
        // hides it, and a call with true replaces it.
        loadingDialog?.dismiss()
        if (show) {
            // title may be null. The factory may return null, in which case nothing is shown.
            val dialog = DialogProgressBarHorizontal.createDialog(requireContext(), title)
            loadingDialog = dialog
            dialog?.show()
        }
    }

    fun showOutReachBottomSheet(
        outReachMessagePlaceholders: QuickMessagePlaceholders,
        lead: SpLead
    ) {
        // Only the tag is checked here. The repeated block below then asks the view model for the
        // sheet content each time this fragment reaches RESUMED.
        if (requireActivity().supportFragmentManager.findFragmentByTag("OutReachMessageBottomSheet") == null) {
            lifecycleScope.launch {
                // This uses the fragment's lifecycle, not the view's, so the block outlives a view
                // recreation. It runs again on every resume until the fragment is destroyed.
                lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.showOutReachSheetContent(outReachMessagePlaceholders, lead)
                }
            }
        }
    }

    private fun showOutReachSheetContent(placeholders: QuickMessagePlaceholders, lead: SpLead) {
        // The tag is checked again here, so repeated requests do not stack a second outreach sheet
        // while one is showing.
        if (isAdded && requireActivity().supportFragmentManager.findFragmentByTag("OutReachMessageBottomSheet") == null) {
            OutReachBottomSheetDialog.createInstance(placeholders, lead)
                .show(requireActivity().supportFragmentManager, "OutReachMessageBottomSheet")
        }
    }

    fun dismissCallBottomSheet() {
        // A safe cast, so this does nothing when no sheet is found under bottomSheetTag.
        val bottomSheet = requireActivity().supportFragmentManager.findFragmentByTag(bottomSheetTag)
        (bottomSheet as? androidx.fragment.app.DialogFragment)?.dismiss()
    }

    fun showQuickMessageSheet(
        sheetPlaceholders: QuickMessagePlaceholders,
        lead: SpLead
    ) {
        // The quick message sheet opens only while the fragment is added and visible and no sheet
        // with its tag is attached.
        if (isAdded && isVisible &&
            requireActivity().supportFragmentManager.findFragmentByTag("QuickMessageBottomSheet") == null
        ) {
            QuickMessageBottomSheetDialog.createInstance(sheetPlaceholders, lead)
                .show(requireActivity().supportFragmentManager, "QuickMessageBottomSheet")
        }
    }

    fun showConnectedNumbers() {
        // A new connected numbers sheet is created and shown on each call.
        val frag = ConnectedNumbersBottomSheet.newInstance(false)
        frag.show(
            requireActivity().supportFragmentManager,
            "ConnectedNumbersBottomSheetFragment",
        )
    }

    fun showStatusPopup(
        anchor: View,
        currentStatusItem: LeadDetailsAdapterItem.InfoSection.StatusInfo,
        otherStatusItems: List<LeadDetailsAdapterItem.InfoSection.StatusInfo>
    ) {
        // Any previous status popup is dismissed before the new one replaces it in statusPopup.
        statusPopup?.dismiss()
        val location = IntArray(2)
        // The anchor's screen position places the popup over it. The x value and the anchor's
        // width pass through unchanged.
        anchor.getLocationOnScreen(location)
        val visibleFrame = Rect()
        requireActivity().window.decorView.getWindowVisibleDisplayFrame(visibleFrame)
        // Screen coordinates are shifted by the top of the visible frame (status bar)
        val statusBarHeight = visibleFrame.top
        // Picking a status calls back into the view model. Its outcome comes back as the status
        // update actions handled by the three helpers below.
        statusPopup = LeadStatusDialog(
            requireContext(),
            currentStatusItem,
            otherStatusItems,
            { viewModel.onStatusSelected(it) },
            anchor.width,
            location[0],
            location[1] - statusBarHeight
        ).apply { show() }
    }

    private fun showStatusPopupLoading() {
        // If no popup is open, these safe calls drop the update.
        statusPopup?.showInProgress()
    }

    private fun showStatusPopupError(onRetry: () -> Unit) {
        statusPopup?.showError(onRetry)
    }

    private fun updateStatusPopup(statusItem: LeadDetailsAdapterItem.InfoSection.StatusInfo) {
        statusPopup?.updateStatus(statusItem)
    }

    fun showCallTrackingModal() {
        // An empty cancel listener is set, so cancelling just closes the dialog.
        MaterialAlertDialogBuilder(requireContext()).create().apply {
            setOnCancelListener { }
            val modalBindings = ModalMessageBinding.inflate(LayoutInflater.from(requireContext()))
            with(modalBindings) {
                title.text = getString(R.string.call_tracking_modal_title)
                title.show()
                // The four bullet strings are rendered as one bulleted text, in the shared gray
                // color.
                content.text = BulletSpan().createBulletList(
                    40,
                    resources.getColor(com.belnomex.ui.R.color.gray_500, null),
                    listOf(
                        resources.getString(R.string.call_tracking_modal_first_bullet),
                        resources.getString(R.string.call_tracking_modal_second_bullet),
                        resources.getString(R.string.call_tracking_modal_third_bullet),
                        resources.getString(R.string.call_tracking_modal_fourth_bullet)
                    )
                )
                primaryButton.text = getString(R.string.call_tracking_modal_button)
                primaryButton.show()
                // The primary button and the close button both only dismiss the dialog.
                primaryButton.setOnClickListener { dismiss() }
                closeButton.setOnClickListener { dismiss() }
                // The inflated layout becomes the dialog's whole view, replacing the default title
                // and buttons.
                setView(modalBindings.root)
            }
        }.show()
    }

    companion object {
        /**
         * The constants below are the argument keys that createFragment writes.
         */
        const val LEAD_DETAILS_ENTRY_POINT_ID = "ENTRY_POINT_ID"
        const val LEAD_DETAILS_LEAD_ID = "LEAD_ID"
        const val LEAD_DETAILS_PUSH_NOTIF_CHASE = "PUSH_NOTIF_CHASE"
        const val LEAD_DETAILS_IS_JOB_DETAILS = "IS_JOB_DETAILS"
        const val LEAD_DETAILS_TEMPLATE_ID = "TEMPLATE_ID"
        const val LEAD_DETAILS_IS_STATUS_CHANGE = "IS_STATUS_CHANGE"
        const val LEAD_DETAILS_IS_CHANGED_PRO = "IS_CHANGED_PRO"

        fun createFragment(
            leadId: Long,
            templateId: Long = -1L,
            entryPointId: Long = -1L,
            isJobDetails: Boolean = false,
            isChasePush: Boolean = false,
            isStatusChange: Boolean = false,
            changedPro: Boolean = false
        ): LeadDetailsFragment {
            // All seven values are written into the arguments, including the defaults. A screen
            // opened with only a lead id still carries -1 for the template and entry point and
            // false for every flag.
            return LeadDetailsFragment().apply {
                arguments = bundleOf(
                    LEAD_DETAILS_LEAD_ID to leadId,
                    LEAD_DETAILS_TEMPLATE_ID to templateId,
                    LEAD_DETAILS_ENTRY_POINT_ID to entryPointId,
                    LEAD_DETAILS_IS_JOB_DETAILS to isJobDetails,
                    LEAD_DETAILS_PUSH_NOTIF_CHASE to isChasePush,
                    LEAD_DETAILS_IS_STATUS_CHANGE to isStatusChange,
                    LEAD_DETAILS_IS_CHANGED_PRO to changedPro
                )
            }
        }

        /**
         * Request key shared with the modal sheets. The four keys below are the optional entries
         * read from each result in registerModalSheetListener.
         */
        const val LEAD_DETAILS_MODAL_SHEET_LISTENER = "LEAD_DETAILS_MODAL_SHEET_LISTENER"
        const val LEAD_DETAILS_MODAL_SHEET_LISTENER_EXPAND_BOTTOM_SHEET = "LEAD_DETAILS_MODAL_SHEET_LISTENER_EXPAND_BOTTOM_SHEET"
        const val LEAD_DETAILS_MODAL_SHEET_LISTENER_REFRESH_SCROLL_TO_TOP = "LEAD_DETAILS_MODAL_SHEET_LISTENER_REFRESH_SCROLL_TO_TOP"
        const val LEAD_DETAILS_MODAL_SHEET_LISTENER_SEND_MESSAGE_EVENT = "LEAD_DETAILS_MODAL_SHEET_LISTENER_SEND_MESSAGE_EVENT"
        const val LEAD_DETAILS_MODAL_SHEET_LISTENER_PROGRESS_STATUS_CODE = "LEAD_DETAILS_MODAL_SHEET_LISTENER_PROGRESS_STATUS_CODE"
    }
}
