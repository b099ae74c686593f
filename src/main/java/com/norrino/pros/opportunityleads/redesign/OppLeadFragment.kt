/*
 * Shows a single opportunity lead screen that is driven by OppLeadViewModel. While the view is at
 * least STARTED, it collects the view model's event, loading-state, list, UI-state and rating
 * flows. Events lead to navigation, dialogs or logout. State is copied onto the binding's views,
 * and the list is handed to OppLeadRedesignAdapter. When loading finishes, a lazily started
 * animation coroutine goes into a channel, and a consumer started at construction runs these one
 * at a time as chained suspend steps. Scrolls, map visibility and button clicks are reported back
 * to the view model.
 */
package com.norrino.pros.opportunityleads.redesign

import android.graphics.Rect
import android.os.Bundle
import android.text.SpannableString
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.belnomex.ui.components.AlertModalBuilder
import com.belnomex.ui.components.toast.AngiToastStyle
import com.belnomex.ui.components.toast.AngiToastType
import com.belnomex.ui.components.toast.CustomToastBar
import com.google.android.material.snackbar.Snackbar
import com.norrino.pros.R
import com.norrino.pros.databinding.OpportunityLeadBinding
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.opportunityleads.mvp.OppLeadDeclinedPresenter.OpportunityCategory
import com.norrino.pros.opportunityleads.redesign.adapter.OppLeadRedesignAdapter
import com.norrino.pros.opportunityleads.redesign.adapter.viewholder.ProjectDetailsViewHolder
import com.norrino.pros.payment.error.PaymentErrorType
import com.norrino.pros.ratingprompt.RatingPromptBottomSheetDialog
import com.norrino.pros.utilities.FragmentPhoneProvider
import com.norrino.pros.utilities.kotlinextensions.defaultTransitionNavOptions
import com.norrino.pros.utilities.kotlinextensions.onNextGlobalLayout
import com.norrino.pros.utilities.kotlinextensions.installBottomInsetListener
import com.norrino.pros.utilities.kotlinextensions.show
import com.norrino.sharedcomponents.repromptreview.RatingDecision
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import kotlin.coroutines.resume

@AndroidEntryPoint(Fragment::class)
class OppLeadFragment : Hilt_OppLeadFragment() {

    // region - Views & Vars
    private var _binding: OpportunityLeadBinding? = null
    /**
     * Non-null view of _binding, valid only between onCreateView and onDestroyView; reading it
     * outside that window throws a NullPointerException, which is why the animation helpers use
     * _binding?. instead.
     */
    private val binding get() = _binding!!

    /**
     * Built in onViewCreated from the activity and this fragment; being lateinit, reading it
     * before then throws.
     */
    private lateinit var phoneProvider: FragmentPhoneProvider

    /**
     * Fragment-scoped view model, so the same instance is returned after the view is recreated.
     */
    private val viewModel by viewModels<OppLeadViewModel>()

    /**
     * Unlimited capacity means trySend never fails for lack of room; it fails only once the
     * channel is cancelled in onDestroy.
     */
    private val animationJobChannel = Channel<Job>(capacity = Channel.UNLIMITED)
    // endregion

    init {
        // Runs the queued animation jobs one after another.
        lifecycleScope.launch {
            // join starts a lazily created job and waits for it, so the next queued animation
            // cannot begin before the previous one ends.
            animationJobChannel.consumeEach { it.join() }
        }
    }

    // region - Coroutine Collectors
    private fun CoroutineScope.observeEvent() {
        viewModel.event.onEach { event ->
            when (event) {
                is RedesignEvent.ShowInvitationAccepted -> {
                    // Popping first and then navigating makes the destination take this screen's
                    // place in the back stack rather than sit above it; the other result events
                    // below follow the same pattern.
                    findNavController().popBackStack()
                    findNavController().navigate(
                        RedesignNavigation.openAcceptedLead(
                            srOid = event.srOid,
                            outsideCoverageArea = event.isOutsideServiceArea,
                            acceptedInfo = event.acceptedInfo
                        )
                    )
                }

                is RedesignEvent.ShowInternalErrorDialog -> {
                    AlertDialog.Builder(requireActivity())
                        .setCancelable(false)
                        .setTitle(R.string.error_dialog_title)
                        .setMessage(R.string.error_dialog_server)
                        .setNegativeButton(R.string.ok) { _, _ -> event.onNegative() }
                        .setPositiveButton(R.string.retry) { _, _ -> event.onRetry() }
                        .create()
                        .show()
                }

                is RedesignEvent.ShowNetworkErrorDialog -> {
                    AlertDialog.Builder(requireContext())
                        .setCancelable(false)
                        .setTitle(R.string.no_network_available)
                        .setMessage(R.string.please_try_again)
                        .setNegativeButton(R.string.ok) { _, _ -> event.onNegative() }
                        .setPositiveButton(R.string.retry) { _, _ -> event.onRetry() }
                        .create()
                        .show()
                }

                is RedesignEvent.ShowUnauthorizedDialog -> {
                    AlertDialog.Builder(requireContext())
                        .setCancelable(false)
                        .setMessage(R.string.not_authorized)
                        .setNegativeButton(R.string.close) { _, _ -> event.onNegative() }
                        .setPositiveButton(R.string.logout) { _, _ -> event.onLogout() }
                        .create()
                        .show()
                }

                is RedesignEvent.LogOut -> {
                    val intent = LogOutActivity.createIntent(requireContext())
                    startActivity(intent)
                }
                is RedesignEvent.Close -> {
                    findNavController().popBackStack()
                }
                is RedesignEvent.AnimateDoneLoading -> {
                    animateDoneLoading()
                }
                is RedesignEvent.ScrollToMap -> {
                    // Scrolls to the last adapter position, e.g. 5 items scroll to position 4;
                    // with no adapter nothing happens.
                    binding.olRedesignRecyclerView.adapter?.itemCount?.let {
                        binding.olRedesignRecyclerView.smoothScrollToPosition(it - 1)
                    }
                }
                is RedesignEvent.ShowGenericErrorDialog -> {
                    AlertDialog.Builder(requireContext())
                        .setCancelable(false)
                        .setMessage(getString(R.string.default_error_message))
                        .setPositiveButton(R.string.ok) { _, _ ->
                            findNavController().popBackStack()
                        }
                        .create()
                        .show()
                }
                is RedesignEvent.ShowOpportunityDeclined -> {
                    findNavController().popBackStack()
                    findNavController().navigate(
                        RedesignNavigation.openPotLeadCategory(
                            category = OpportunityCategory.OL.ordinal,
                            potLeadId = event.potLeadId
                        )
                    )
                }
                is RedesignEvent.ShowOpportunityError -> {
                    findNavController().popBackStack()
                    findNavController().navigate(RedesignNavigation.showMessageDialog())
                }
                is RedesignEvent.ShowOpportunityExpired -> {
                    findNavController().popBackStack()
                    findNavController().navigate(RedesignNavigation.openOpportunityDetail(event.data))
                }
                is RedesignEvent.ShowOpportunityPending -> {
                    findNavController().popBackStack()
                    findNavController().navigate(RedesignNavigation.openOpportunityLeadSummary(event.data))
                }
                is RedesignEvent.ShowOpportunityTooSlow -> {
                    findNavController().popBackStack()
                    findNavController().navigate(RedesignNavigation.openOpportunityLeads())
                }
                is RedesignEvent.ShowPaymentError -> {
                    showPaymentError(event.paymentErrorType)
                }
                RedesignEvent.ShowPassOnOppLeadDialog -> {
                    // Confirming calls onPassAgainClicked, while dismissing through the negative
                    // button only records the cancel through trackCancel.
                    AlertModalBuilder(requireContext())
                        .setTitle(getString(R.string.ol_redesign_decline_opportunity_dialog_title))
                        .setBody(getString(R.string.ol_redesign_decline_opportunity_dialog_body))
                        .setPositiveButton(
                            getString(R.string.ol_redesign_decline_opportunity_dialog_positive)
                        ) {
                            viewModel.onPassAgainClicked()
                        }
                        .setNegativeButton(
                            getString(R.string.ol_redesign_decline_opportunity_dialog_negative)
                        ) {
                            viewModel.trackCancel()
                        }
                        .show()
                }
            }
        }.launchIn(this)
    }

    /**
     * The full-screen indicator is visible only in FULL_SCREEN_LOADING; every other state,
     * including the action states, sets it to GONE.
     */
    private fun CoroutineScope.observeLoadingState() {
        viewModel.loadingState.onEach { state ->
            binding.olRedesignLoading.visibility = (if (state == LoadingState.FULL_SCREEN_LOADING) View.VISIBLE else View.GONE)

            when (state) {
                // The content is hidden while loading. It only becomes visible again through the
                // done-loading animation, which is why IDLE changes nothing here.
                LoadingState.FULL_SCREEN_LOADING -> {
                    binding.run {
                        toolbar.root.visibility = View.GONE
                        olRedesignRecyclerView.visibility = View.GONE
                        olRedesignActions.visibility = View.GONE
                    }
                }

                LoadingState.IDLE -> {

                }

                LoadingState.ACTION_LOADING -> {
                    // The action-area indicator is controlled separately from the full-screen one,
                    // so the content stays on screen while an accept or decline is in progress.
                    binding.olRedesignActionsLoading.visibility = View.VISIBLE
                }

                LoadingState.ACTION_IDLE -> {
                    binding.olRedesignActionsLoading.visibility = View.GONE
                }
            }
        }.launchIn(this)
    }

    private fun CoroutineScope.observeSource() {
        viewModel.source.onEach { uiList ->
            (binding.olRedesignRecyclerView.adapter as? OppLeadRedesignAdapter)?.submitList(uiList)
        }.launchIn(this)
    }

    private fun CoroutineScope.observeUiState() {
        viewModel.uiState.onEach { uiState ->
            binding.run {
                // Both buttons are enabled, and the payment info is shown, only while
                // canActionOpportunityLeads is true.
                olRedesignImInterestedButton.isEnabled = uiState.canActionOpportunityLeads
                olRedesignNegativeButton.isEnabled = uiState.canActionOpportunityLeads
                olRedesignNegativeButton.text = uiState.olRedesignNegativeButtonText
                olRedesignImInterestedButton.text = uiState.olRedesignImInterestedButtonText
                paymentInfo.text = uiState.paymentInfo
                oppMessage.setText(uiState.oppMessage.message)
                paymentInfoContainer.setBackgroundResource(uiState.oppMessage.background)
                paymentInfoContainer.visibility = if (uiState.canActionOpportunityLeads) View.VISIBLE else View.GONE
                // When leads can no longer be actioned, the cap message is shown. Linkify turns
                // phone numbers in its text into tappable links.
                if (uiState.canActionOpportunityLeads.not()) {
                    capInfoContainer.visibility = View.VISIBLE
                    val subTitle = getText(R.string.opp_cap_reached_sub_title)
                    val legalCopy = SpannableString(subTitle)
                    Linkify.addLinks(legalCopy, Linkify.PHONE_NUMBERS)
                    capInfoSubTitle.text = legalCopy
                }
            }
        }.launchIn(this)
    }

    /**
     * Only THUMBS_UP_THUMBS_DOWN shows the rating bottom sheet, and it does so on the activity's
     * fragment manager under a fixed tag.
     */
    private fun CoroutineScope.ratingDecision() {
        viewModel.getRatingDecisionFlow().onEach { ratingDecision ->
            when (ratingDecision) {
                RatingDecision.NONE -> Unit // no-op
                RatingDecision.THUMBS_UP_THUMBS_DOWN -> {
                    RatingPromptBottomSheetDialog.newInstance().show(
                        requireActivity().supportFragmentManager,
                        "RatingPromptBottomSheetFragment"
                    )
                }
            }
        }.launchIn(this)
    }
    // endregion

    // region - Fragment Lifecycle Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        _binding = OpportunityLeadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the fragment from holding views after they are destroyed,
        // since the fragment object can outlive its view.
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // After this, the consumer loop started in init stops, and any later trySend from
        // animateDoneLoading fails, so its lazy job never starts.
        animationJobChannel.cancel()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.installBottomInsetListener()
        phoneProvider = FragmentPhoneProvider(requireActivity(), this)
        setupToolbar()
        setupRecyclerView()
        // The collectors run in the view lifecycle scope inside repeatOnLifecycle. Each
        // launchIn(this) is cancelled when the view drops below STARTED and is launched again on
        // the next start, so state is re-rendered after returning to the screen.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                observeEvent()
                observeLoadingState()
                observeSource()
                observeUiState()
                ratingDecision()
            }
        }
    }

    // Loads the lead on first resume; later resumes only recheck its expiry.
    override fun onResume() {
        super.onResume()
        viewModel.onResumeLoad()
    }
    // endregion

    // region - Coroutine Helpers
    inline fun <T> CancellableContinuation<Flow<T>>.safeResume(
        value: Flow<T>,
        onExceptionCalled: () -> Unit = {}
    ) {
        // isActive is false once the continuation is cancelled or already resumed. Resuming an
        // already resumed continuation throws IllegalStateException, which is logged here;
        // onExceptionCalled runs in either case and defaults to doing nothing.
        try {
            if (isActive) {
                resume(value)
            } else {
                onExceptionCalled()
            }
        } catch (e: Exception) {
            Timber.e(e)
            onExceptionCalled()
        }
    }
    // endregion

    // region - Private Methods
    // Queues the done-loading animation so it runs after any previously queued one.
    private fun animateDoneLoading() {
        // The job is created with CoroutineStart.LAZY, so it does not run until the consumer in
        // init joins it. Each suspend step waits for its animation or layout callback before the
        // next one runs.
        animationJobChannel.trySend(
            lifecycleScope.launch(start = CoroutineStart.LAZY) {
                hideLoadingIndicator()
                showToolbarAndActions()
                // hideToolbar and hideActions are suspend calls evaluated as arguments, so each
                // finishes in turn before merge receives their flows. Both offsets are set before
                // showToolbar slides the toolbar back in.
                merge(hideToolbar(), hideActions())
                showToolbar()
                animateListIn()
                showActions()
            }
        )
    }

    /**
     * Animates the child views the RecyclerView currently has attached, not every adapter item.
     * The first child fades in, and each later child slides and fades in after an offset of i *
     * 100 ms, e.g. the child at index 3 starts 300 ms late. The suspension resumes when the
     * animation on the child at the last index ends. The end listener is attached only to CardView
     * children.
     */
    private suspend fun animateListIn(): Flow<Unit> = suspendCancellableCoroutine { continuation ->
        val fadeIn = AnimationUtils.loadAnimation(requireContext(), R.anim.fade_in)
        _binding?.olRedesignRecyclerView?.onNextGlobalLayout {
            _binding?.olRedesignRecyclerView?.children?.toList()?.apply {
                // With 4 attached children lastIndex is 3, so only the fourth child's animation
                // end resumes the continuation.
                val lastIndex = size - 1
                forEachIndexed { i, it ->
                    if (i == 0) {
                        it.animation = fadeIn
                    } else {
                        it.animation = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_and_fade_in_from_bottom).apply {
                            startOffset = (i * 100L)
                            if (it is CardView) {
                                setAnimationListener(object : Animation.AnimationListener {
                                    override fun onAnimationStart(animation: Animation?) {

                                    }

                                    override fun onAnimationRepeat(animation: Animation?) {

                                    }

                                    override fun onAnimationEnd(animation: Animation?) {
                                        if (i == lastIndex) {
                                            continuation.safeResume(flowOf(Unit))
                                        }
                                    }
                                })
                            }
                        }
                    }
                }
            }

            _binding?.olRedesignRecyclerView?.scheduleLayoutAnimation()
        }
        // The list is made visible right away so it lays out, which lets the onNextGlobalLayout block
        // above run.
        _binding?.olRedesignRecyclerView.show()
    }

    /**
     * Shrinks the indicator to zero size over 300 ms. AnticipateInterpolator makes it pull back
     * slightly before it shrinks, and the coroutine resumes in the end action.
     */
    private suspend fun hideLoadingIndicator(): Flow<Unit> = suspendCancellableCoroutine { continuation ->
        _binding?.olRedesignLoading?.let { loading ->
            loading
                .animate()
                .scaleX(0f).scaleY(0f)
                .setInterpolator(AnticipateInterpolator())
                .setDuration(300L)
                .withEndAction {
                    continuation.safeResume(flowOf(Unit))
                }
        }
    }

    /**
     * Inside the onNextGlobalLayout callback, shifts the action bar down by its own height, e.g. a
     * 120 px bar gets translationY 120, which places it just below its laid-out position so
     * showActions can slide it up.
     */
    private suspend fun hideActions(): Flow<Unit> = suspendCancellableCoroutine { continuation ->
        _binding?.olRedesignActions?.onNextGlobalLayout {
            _binding?.olRedesignActions?.translationY = (_binding?.olRedesignActions?.height ?: 0).toFloat()
            continuation.safeResume(flowOf(Unit))
        }
    }

    private suspend fun hideToolbar(): Flow<Unit> = suspendCancellableCoroutine { continuation ->
        _binding?.toolbar?.root?.onNextGlobalLayout {
            // Mirrors hideActions upward: a negative offset equal to the toolbar's height moves
            // the toolbar above its laid-out position.
            _binding?.toolbar?.root?.translationY = -(_binding?.toolbar?.root?.height ?: 0).toFloat()
            continuation.safeResume(flowOf(Unit))
        }
    }

    /**
     * The height is read once, before the animation, while translationY does not affect it. After
     * a 300 ms delay the bar slides up to 0 over 500 ms, and the bottom anchor grows with the
     * animated fraction, e.g. a 200 px bar at fraction 0.5 gives the anchor 100 px. The end action
     * sets the full height explicitly and resumes.
     */
    private suspend fun showActions(): Flow<Unit> = suspendCancellableCoroutine { continuation ->
        val actionsHeight = _binding?.olRedesignActions?.height ?: 0
        _binding?.olRedesignActions
            ?.animate()
            ?.translationY(0f)
            ?.setDuration(500L)
            ?.setInterpolator(DecelerateInterpolator())
            ?.setStartDelay(300L)
            ?.setUpdateListener {
                _binding?.olRedesignBottomAnchor?.layoutParams?.height = (it.animatedFraction * actionsHeight).toInt()
                _binding?.olRedesignBottomAnchor?.requestLayout()
            }
            ?.withEndAction {
                _binding?.olRedesignBottomAnchor?.layoutParams?.height = actionsHeight
                _binding?.olRedesignBottomAnchor?.requestLayout()
                continuation.safeResume(flowOf(Unit))
            }
    }

    /**
     * Makes both views visible and resumes at once, so the following hide steps have views to lay
     * out and measure.
     */
    private suspend fun showToolbarAndActions(): Flow<Unit> = suspendCancellableCoroutine { continuation ->
        _binding?.toolbar?.root.show()
        _binding?.olRedesignActions.show()
        continuation.safeResume(flowOf(Unit))
    }

    /**
     * Slides the toolbar from its hidden offset back to 0 over 250 ms, then resumes.
     */
    private suspend fun showToolbar(): Flow<Unit> = suspendCancellableCoroutine { continuation ->
        _binding?.toolbar?.root
            ?.animate()
            ?.translationY(0f)
            ?.setDuration(250L)
            ?.setInterpolator(DecelerateInterpolator())
            ?.withEndAction {
                continuation.safeResume(flowOf(Unit))
            }
    }

    private fun setupRecyclerView() = with(binding) {
        olRedesignRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        olRedesignRecyclerView.adapter = OppLeadRedesignAdapter()
        // With itemAnimator null, list updates from submitList are applied without the default
        // change animations.
        olRedesignRecyclerView.itemAnimator = null
        olRedesignRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            // Uses full padding at the outer edges and half padding between items, so gaps come
            // out even. With padding 16 and 4 items, position 0 gets top 16 and bottom 16,
            // position 1 gets top 0 and bottom 8, position 2 gets 8 and 8, and position 3 gets top
            // 8 and bottom 16, which gives 16 px between each pair.
            val padding = resources.getDimensionPixelSize(R.dimen.ol_redesign_list_padding)

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val count = olRedesignRecyclerView.adapter?.itemCount
                val position = parent.getChildAdapterPosition(view)
                outRect.right = padding
                outRect.left = padding
                if (position == 0) {
                    outRect.top = padding
                    outRect.bottom = padding
                } else if (position == 1) {
                    // Position 1 has no top offset because position 0 already adds full bottom
                    // padding. It takes full bottom padding when it is also the last item.
                    outRect.bottom = if (position == (count?.minus(1) ?: 0)) padding else padding / 2
                } else if (position == (count?.minus(1) ?: 0)) {
                    outRect.top = padding / 2
                    outRect.bottom = padding
                } else {
                    outRect.top = padding / 2
                    outRect.bottom = padding / 2
                }
            }
        })
        // Reports every scroll delta, then walks the visible positions from last to first to find
        // a ProjectDetailsViewHolder. The loop stops at the first one found, even when its map
        // container is not visible. rectMap is reused, first for the item view and then for the
        // map container.
        olRedesignRecyclerView.addOnScrollListener(object: RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                viewModel.onScrolled(dy)
                val layoutManager = (olRedesignRecyclerView.layoutManager as LinearLayoutManager)
                val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                val rectRv = Rect()
                val rectMap = Rect()
                olRedesignRecyclerView.getGlobalVisibleRect(rectRv)

                for (i in lastVisiblePosition downTo firstVisiblePosition) {
                    val view = layoutManager.findViewByPosition(i)
                    if (view != null && view.height > 0 && view.getGlobalVisibleRect(rectMap)) {
                        val projectDetailsVH = olRedesignRecyclerView.findViewHolderForAdapterPosition(i) as? ProjectDetailsViewHolder
                        if (projectDetailsVH != null) {
                            val mapContainer = projectDetailsVH.binding.olRowProjectDetailsMapContainer
                            if (mapContainer.height > 0 && mapContainer.getGlobalVisibleRect(rectMap)) {
                                // Measures how much of the map is inside the list's visible area.
                                // If the map reaches the list's bottom edge, the visible part runs
                                // from the map's top to the list's bottom, e.g. list bottom 1000,
                                // map top 800 and height 400 give 0.5. Otherwise it is measured
                                // from the list's top to the map's bottom. A map fully inside the
                                // list gives a value above 1, which is capped at 1.
                                val percentageVisible = if (rectMap.bottom >= rectRv.bottom) {
                                    ((rectRv.bottom - rectMap.top).toFloat() / mapContainer.height).coerceAtMost(1f)
                                } else {
                                    ((rectMap.bottom - rectRv.top ).toFloat() / mapContainer.height).coerceAtMost(1f)
                                }
                                viewModel.onMapScrolled(percentageVisible)
                            }
                            break
                        }
                    }
                }
            }
        })
    }

    private fun setupToolbar() = binding.run {
        toolbar.title.text = getString(R.string.new_opportunity)
        toolbar.backChevron.setOnClickListener { onBackClicked() }
        olRedesignNegativeButton.setOnClickListener { onNegativeClicked() }
        olRedesignImInterestedButton.setOnClickListener { onImInterestedClicked() }
    }

    /**
     * Failed and ACH payment errors open the payment error screen and pass the enum name under
     * errorType. A generic error shows an indefinite error toast on the action area instead of
     * leaving the screen.
     */
    private fun showPaymentError(errorType: PaymentErrorType) {
        when (errorType) {
            PaymentErrorType.FAILED_PAYMENT,
            PaymentErrorType.ACH_PAYMENT -> {
                findNavController().navigate(
                    R.id.paymentErrorActionScreen,
                    bundleOf("errorType" to errorType.name),
                    defaultTransitionNavOptions()
                )
            }
            PaymentErrorType.GENERIC_ERROR -> {
                CustomToastBar.make(
                    binding.olRedesignActions,
                    resources.getString(R.string.ol_accept_error_generic_message),
                    toastType = AngiToastType.ERROR,
                    toastStyle = AngiToastStyle.DARK
                ).setDuration(Snackbar.LENGTH_INDEFINITE).show()
            }
        }
    }
    // endregion

    // region - Action Methods
    private fun onBackClicked() {
        // The back navigation is tracked before the pop, while the fragment is still current.
        viewModel.trackBackNavigation()
        findNavController().popBackStack()
    }

    private fun onNegativeClicked() {
        // Only forwards the click. What happens next arrives back through the view model's event
        // and state flows, e.g. ShowPassOnOppLeadDialog or ShowOpportunityDeclined.
        viewModel.onDeclineClicked()
    }

    private fun onImInterestedClicked() {
        // Forwards the click. A successful accept comes back as ShowInvitationAccepted and a
        // failed payment as ShowPaymentError, both handled in observeEvent.
        viewModel.onAcceptCtaClicked()
    }
    // endregion
}
