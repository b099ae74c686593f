/*
 * Runs the opportunity lead screen as the view half of a presenter pair. The presenter is built
 * from the launch intent's extras and deep-link URI, and then drives this activity through the
 * OppLeadView callbacks: loading state, dialogs, fee text, list items, and hand-off to outcome
 * screens that replace this one. The adapter and the click and scroll listeners pass user actions
 * and the map's visible fraction back to the same presenter. animateDoneLoading chains
 * Completables in a fixed order: shrink the spinner, show the bars, offset them off-screen once
 * measured, slide the toolbar in, animate the list, then slide the actions in.
 */
package com.norrino.pros.opportunityleads.redesign

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.AnticipateInterpolator
import android.view.animation.DecelerateInterpolator
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsScreenLocation
import com.norrino.pros.analytics.segment.getScreenMetric
import com.norrino.pros.analytics.utils.Screen
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityOppLeadRedesignBinding
import com.norrino.pros.logout.LogOutActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunityleads.OppLeadInstructionsDialog
import com.norrino.pros.opportunityleads.OppLeadLearnMoreDialog
import com.norrino.pros.opportunityleads.OpportunityLeadAcceptActivity
import com.norrino.pros.opportunityleads.OpportunityLeadDeclinedActivity
import com.norrino.pros.opportunityleads.OpportunityLeadErrorActivity
import com.norrino.pros.opportunityleads.OpportunityLeadExpiredActivity
import com.norrino.pros.opportunityleads.OpportunityLeadPendingActivity
import com.norrino.pros.opportunityleads.OpportunityLeadTooSlowActivity
import com.norrino.pros.opportunityleads.mvp.OppLeadDeclinedPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadPresenter
import com.norrino.pros.opportunityleads.mvp.OppLeadView
import com.norrino.pros.opportunityleads.webservice.model.OpportunityLeadDTO
import com.norrino.pros.utilities.StubAnimationListener
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.completableCreate
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.oneTimePreDrawListener
import com.norrino.pros.utilities.kotlinextensions.visible
import io.reactivex.Completable
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.NumberFormat
import java.util.Currency
import kotlin.LazyThreadSafetyMode
import kotlin.math.min

class OppLeadRedesignActivity : ProsBasePresenterActivity<OppLeadView, OppLeadPresenter>(), OppLeadView {

    /**
     * Binds to the first child of the content frame, so it must not be read before the layout is
     * inflated there; with no child, getChildAt(0) yields null and the bind fails. NONE skips lazy
     * synchronization, so single-thread access is assumed.
     */
    internal val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityOppLeadRedesignBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0))
    }

    /**
     * Assigned in onCreate; the item decoration, setItems and scrollToMap all read it, so none may
     * run earlier.
     */
    private lateinit var adapter: OppLeadRedesignAdapter
    /**
     * Takes the activity as its context at construction; only callCustomerCare uses it.
     */
    private val phoneProvider = PhoneProvider.DefaultPhoneProvider(this)

    /**
     * Extras and URI query parameters are passed side by side (TEMPLATE_ID next to template_id,
     * ENTRY_POINT_ID next to entry_point_id), and the presenter picks between them; missing
     * strings arrive as null and missing flags as false.
     */
    override fun createPresenter(intent: Intent) = PresenterFactory.getInstance().getOppLeadPresenter(
        OppLeadPresenter.IntentData(
            intent.getBooleanExtra("PUSH_NOTIF", false),
            intent.getBooleanExtra("CHASE_PUSH_NOTIF", false),
            intent.action,
            intent.data?.toString(),
            intent.getStringExtra("OPP_CENTER_TOKEN"),
            resolveSroid(intent),
            intent.getStringExtra("TEMPLATE_ID"),
            intent.data?.getQueryParameter("template_id"),
            intent.getStringExtra("ENTRY_POINT_ID"),
            intent.data?.getQueryParameter("entry_point_id")
        ),
        getString(R.string.mapbox_access_token),
        ContextResourceProvider(this)
    )

    /**
     * For a URI ending in "opportunities", the id comes from the sroid query parameter; otherwise
     * the last path segment itself is the id. For example, .../opportunities?sroid=42 gives "42",
     * .../abc gives "abc", and no data gives null.
     */
    private fun resolveSroid(intent: Intent): String? {
        return if (intent.data?.lastPathSegment == "opportunities") {
            intent.data?.getQueryParameter("sroid")
        } else {
            intent.data?.lastPathSegment
        }
    }

    override fun createView() = this

    override fun getContentViewLayoutId() = R.layout.activity_opp_lead_redesign

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Going through the dispatcher lets any registered back callbacks run instead of finishing
        // directly.
        binding.olRedesignToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The adapter holds the presenter so that item views can report to it.
        adapter = OppLeadRedesignAdapter(presenter)
        binding.olRedesignRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.olRedesignRecyclerView.adapter = adapter
        binding.olRedesignRecyclerView.addItemDecoration(
            object : RecyclerView.ItemDecoration() {
                val padding = resources.getDimensionPixelSize(R.dimen.ol_redesign_list_padding)
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    // RecyclerView clears outRect before this call, so unset sides stay 0. With
                    // padding 16 and four items: item 0 gets 16 top and 16 bottom, item 1 gets 0
                    // top and 8 bottom, item 2 gets 8 and 8, and item 3 gets 8 top and 16 bottom.
                    // Each gap between cards therefore totals 16.
                    val position = parent.getChildAdapterPosition(view)
                    val lastPosition = adapter.itemCount - 1

                    when (position) {
                        0 -> {
                            outRect.top = padding
                            outRect.bottom = padding
                        }
                        1 -> {
                            // Position 1 is matched before lastPosition, so a two-item list is
                            // handled here and its last item still gets the full bottom padding.
                            outRect.bottom = if (position == lastPosition) padding else padding / 2
                        }
                        lastPosition -> {
                            outRect.top = padding / 2
                            outRect.bottom = padding
                        }
                        else -> {
                            outRect.top = padding / 2
                            outRect.bottom = padding / 2
                        }
                    }
                    outRect.left = padding
                    outRect.right = padding
                }
            }
        )

        // Reports to the presenter how much of the map inside the project-details card is on
        // screen, recomputed on every scroll step.
        binding.olRedesignRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = binding.olRedesignRecyclerView.layoutManager as LinearLayoutManager
                val firstVisible = layoutManager.findFirstVisibleItemPosition()
                val lastVisible = layoutManager.findLastVisibleItemPosition()
                var view: View?
                val recyclerViewVisibleRect = Rect()
                val viewRect = Rect()
                binding.olRedesignRecyclerView.getGlobalVisibleRect(recyclerViewVisibleRect)
                // Walks the visible range bottom-up and stops at the first project-details holder
                // whose view is laid out and on screen, so at most one value is reported per
                // scroll event.
                for (i in lastVisible downTo firstVisible) {
                    view = layoutManager.findViewByPosition(i)
                    if (view != null && view.height > 0 && view.getGlobalVisibleRect(viewRect)) {
                        val holder = binding.olRedesignRecyclerView.findViewHolderForAdapterPosition(i)
                        if (holder is OppLeadRedesignAdapter.ProjectDetailsViewHolder) {
                            // viewRect is reused here and overwritten with the map container's
                            // on-screen rectangle.
                            if (holder.mapContainer.height > 0 && holder.mapContainer.getGlobalVisibleRect(viewRect)) {
                                // If the map reaches the list's visible bottom, it is treated as
                                // clipped below and measured from its top; otherwise it is
                                // measured from its bottom to the list's top. For a list spanning
                                // 100..1000 and a 400px map at 800..1000, 200/400 gives 0.5. For a
                                // map at 300..700, 600/400 gives 1.5, which min caps at 1.
                                val percentageVisible = if (viewRect.bottom >= recyclerViewVisibleRect.bottom) {
                                    val visibleDistance = recyclerViewVisibleRect.bottom - viewRect.top
                                    min((visibleDistance.toFloat() / holder.mapContainer.height), 1f)
                                } else {
                                    val visibleDistance = viewRect.bottom - recyclerViewVisibleRect.top
                                    min((visibleDistance.toFloat() / holder.mapContainer.height), 1f)
                                }
                                presenter.onMapPercentVisible(percentageVisible)
                            }
                            break
                        }
                    }
                }
            }
        })

        // Button listeners are attached last, after the adapter and listeners exist.
        setClickListeners()
    }

    /**
     * Leaves only the spinner showing; animateDoneLoading brings the other three views back.
     */
    override fun showInitialLoading() {
        binding.olRedesignLoading.visible()
        binding.olRedesignToolbar.gone()
        binding.olRedesignRecyclerView.gone()
        binding.olRedesignActions.gone()
    }

    /**
     * The two prepare steps run together under mergeArray, and the chain waits for both. They
     * follow setContentVisible because their pre-draw listeners need the bars visible and
     * measured. The subscription is added to disposables so it is disposed with them.
     */
    override fun animateDoneLoading() {
        disposables.add(
            hideLoadingIndicator()
                .andThen(setContentVisible())
                .andThen(
                    Completable.mergeArray(
                        prepareToolbarSlideAnimation(),
                        prepareActionsSlideAnimation()
                    )
                )
                .andThen(slideInToolbar())
                .andThen(animateShowContent())
                .andThen(slideInActions())
                .subscribe()
        )
    }

    /**
     * Each subscription adds its own scroll listener and emits the vertical delta in pixels,
     * positive when the content scrolls toward later items.
     */
    override fun observeScroll(): Observable<Int> {
        return Observable.create { emitter ->
            binding.olRedesignRecyclerView.addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        emitter.onNext(dy)
                    }
                }
            )
        }
    }

    override fun showInstructionsDialog(
        isInBudgetDisclaimerTest: Boolean,
        firstTimeSeeingDialog: Boolean,
        afterDismiss: (isDialogDismissedWithoutPrimaryAction: Boolean) -> Unit
    ) {
        // The dialog takes firstTimeSeeingDialog before isInBudgetDisclaimerTest, the reverse of
        // this method's parameter order.
        OppLeadInstructionsDialog(this, firstTimeSeeingDialog, isInBudgetDisclaimerTest, afterDismiss).show()
    }

    override fun showLearnMoreDialog(isInBudgetDisclaimerTest: Boolean, onCallCustomerCareClicked: () -> Unit) {
        OppLeadLearnMoreDialog(this, isInBudgetDisclaimerTest, onCallCustomerCareClicked).show()
        // Logs the about-opportunities screen view, tagged with the current pro's entity id, right
        // after the dialog is shown.
        ManagerFactory.getInstance().segmentAnalyticsLogger.log(
            Screen(AnalyticsScreenLocation.OPPORTUNITIES_ABOUT).getScreenMetric(
                ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId
            )
        )
    }

    /**
     * None of these error dialogs can be cancelled, so the user must pick a button and the
     * presenter always receives one of the two callbacks.
     */
    override fun showNetworkErrorDialog(onNegative: () -> Unit, onRetry: () -> Unit) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.no_network_available)
            .setMessage(R.string.please_try_again)
            .setNegativeButton(R.string.ok) { _, _ -> onNegative() }
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .create()
            .show()
    }

    override fun showInternalErrorDialog(onNegative: () -> Unit, onRetry: () -> Unit) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.error_dialog_title)
            .setMessage(R.string.error_dialog_server)
            .setNegativeButton(R.string.ok) { _, _ -> onNegative() }
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .create()
            .show()
    }

    override fun showUnauthorizedDialog(onNegative: () -> Unit, onLogout: () -> Unit) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(R.string.not_authorized)
            .setNegativeButton(R.string.close) { _, _ -> onNegative() }
            .setPositiveButton(R.string.logout) { _, _ -> onLogout() }
            .create()
            .show()
    }

    /**
     * Unlike the other error dialogs, this one has no presenter callback: OK simply finishes the
     * activity.
     */
    override fun showGenericErrorDialog() {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(resources.getString(R.string.default_error_message))
            .setPositiveButton(R.string.ok) { _, _ -> finish() }
            .create()
            .show()
    }

    /**
     * The flag only selects which message text is shown. The negative button just closes the
     * dialog, and the positive one hands the decision to the presenter.
     */
    override fun showAcceptedOpportunityDialog(consumerPotentialAcceptedLead: Boolean) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle("${getString(R.string.ol_accept_opp_dialog_title)}")
            .setMessage("${if (consumerPotentialAcceptedLead) getString(R.string.ol_accept_opp_dialog_message_v4) else getString(R.string.ol_accept_opp_dialog_message_v3)}")
            .setNegativeButton(R.string.ol_accept_opp_dialog_negative_btn) { dialog, _ -> dialog.cancel() }
            .setPositiveButton(R.string.ol_accept_opp_dialog_positive_btn) { _, _ -> presenter.onPositiveButtonClicked() }
            .create()
            .show()
    }

    /**
     * Each outcome screen starts its activity and then finishes this one, so back navigation does
     * not return to the lead.
     */
    override fun showOpportunityPending(data: OpportunityLeadDTO, leadToken: String) {
        startActivity(OpportunityLeadPendingActivity.createIntent(this, data, leadToken))
        finish()
    }

    override fun showInvitationAccepted(leadId: Int, outsideCoverageArea: Boolean) {
        startActivity(OpportunityLeadAcceptActivity.createOppLeadAcceptedIntent(leadId, this, outsideCoverageArea))
        finish()
    }

    override fun showOpportunityDeclined(potLeadId: Int) {
        // The declined screen is opened under the OL category with the potential lead id.
        startActivity(OpportunityLeadDeclinedActivity.createIntent(this, OppLeadDeclinedPresenter.OpportunityCategory.OL, potLeadId))
        finish()
    }

    override fun showOpportunityExpired() {
        startActivity(OpportunityLeadExpiredActivity.createIntent(this))
        finish()
    }

    override fun showOpportunityTooSlowJoe() {
        startActivity(OpportunityLeadTooSlowActivity.createIntent(this))
        finish()
    }

    override fun showOpportunityError() {
        startActivity(OpportunityLeadErrorActivity.createIntent(this))
        finish()
    }

    /**
     * Hides the overlay that actionInProgress shows over the action buttons.
     */
    override fun showActions() {
        binding.olRedesignActionsLoading.gone()
    }

    override fun actionInProgress() {
        binding.olRedesignActionsLoading.visible()
    }

    /**
     * Either hands closing to OppLeadView's shared helper for returning to the opportunity center,
     * or just finishes.
     */
    override fun close(returnToOppCenter: Boolean) {
        if (returnToOppCenter) {
            OppLeadView.onOpportunityLeadSubActivityClosed(this)
        } else {
            finish()
        }
    }

    override fun logOut() {
        // Writes a crash-log breadcrumb before handing off to the logout flow.
        ManagerFactory.getInstance().crashlytics.log("Log out - normal")
        LogOutActivity.logOut(this)
    }

    override fun setNegativeButtonText(text: String) {
        binding.olRedesignNegativeButton.text = text
    }

    /**
     * This and setConsumerOptIn share the negative text and differ only in the positive button
     * label.
     */
    override fun setProOptIn() {
        binding.olRedesignNegativeButton.text = getString(R.string.ol_redesign_negative_text)
        binding.olRedesignImInterestedButton.text = getString(R.string.ol_redesign_pro_opt_in_possitive_button)
    }

    override fun setConsumerOptIn() {
        binding.olRedesignNegativeButton.text = getString(R.string.ol_redesign_negative_text)
        binding.olRedesignImInterestedButton.text = getString(R.string.ol_redesign_consumer_opt_in_possitive_button)
    }

    /**
     * A known fee is formatted in US dollars using the default locale's currency pattern, so 12.5
     * shows as "$12.50" in a US locale. A null fee shows the unknown-cost text, and consumerOptIn
     * selects the variant in both branches.
     */
    override fun updateLeadFee(leadFee: Double?, consumerOptIn: Boolean) {
        leadFee?.let { fee ->
            val stringRes = if (consumerOptIn) {
                R.string.opp_cost_consumer_opt_in_message
            } else {
                R.string.opp_cost_pro_opt_in_message
            }
            binding.oppCostMessage.text = resources.getString(stringRes, NumberFormat.getCurrencyInstance().apply { currency = Currency.getInstance("USD") }.format(fee))
        } ?: kotlin.run {
            if (consumerOptIn) {
                binding.oppCostMessage.text = getString(R.string.opp_cost_unknown_cost_consumer_opt_in_message)
            } else {
                binding.oppCostMessage.text = getString(R.string.opp_cost_unknown_cost_pro_opt_in_message)
            }
        }
    }

    override fun setItems(items: List<OppLeadPresenter.AdapterItem>) {
        adapter.setItems(items)
    }

    override fun scrollToMap() {
        // Scrolls to the last adapter position.
        binding.olRedesignRecyclerView.smoothScrollToPosition(adapter.itemCount - 1)
    }

    override fun callCustomerCare() {
        phoneProvider.dialNeedHelpContactUs()
    }

    /**
     * Shrinks the spinner to nothing over 300ms, with a wind-up before it collapses. It then hides
     * the spinner and restores scale 1, so a later showInitialLoading shows it at full size. The
     * Completable finishes only when the animation ends.
     */
    private fun hideLoadingIndicator() = completableCreate { emitter ->
        binding.olRedesignLoading.apply {
            animate().scaleX(0f).scaleY(0f)
                .setInterpolator(AnticipateInterpolator())
                .setDuration(300)
                .withEndAction {
                    gone()
                    scaleX = 1f
                    scaleY = 1f
                    emitter.onComplete()
                }
        }
    }

    private fun setContentVisible() = completableCreate { emitter ->
        binding.olRedesignToolbar.visible()
        binding.olRedesignActions.visible()
        emitter.onComplete()
    }

    private fun prepareToolbarSlideAnimation() = completableCreate { emitter ->
        binding.olRedesignToolbar.oneTimePreDrawListener {
            binding.olRedesignToolbar.translationY = -binding.olRedesignToolbar.height.toFloat()
            emitter.onComplete()
        }
    }

    private fun prepareActionsSlideAnimation() = completableCreate { emitter ->
        binding.olRedesignActions.oneTimePreDrawListener {
            // Pushes the action bar down by its own height, below the bottom edge, ready for
            // slideInActions.
            binding.olRedesignActions.translationY = binding.olRedesignActions.height.toFloat()
            emitter.onComplete()
        }
    }

    /**
     * Returns the toolbar to its laid-out position over 250ms, slowing as it arrives.
     */
    private fun slideInToolbar() = completableCreate { emitter ->
        binding.olRedesignToolbar.animate()
            .translationY(0f)
            .setDuration(250)
            .setInterpolator(DecelerateInterpolator())
            .withEndAction {
                emitter.onComplete()
            }
    }

    /**
     * The pre-draw listener is registered before the list is made visible at the end of this
     * block, so it runs once the list has laid out its children.
     */
    private fun animateShowContent() = completableCreate { emitter ->
        val fadeInAnim = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        binding.olRedesignRecyclerView.oneTimePreDrawListener {
            val listChildren = binding.olRedesignRecyclerView.children.toList()
            val last = listChildren.size - 1
            // The first child only fades in. Every later child slides and fades from below, with
            // completion signaled only by the last child's animation end, through the CardView
            // listener.
            listChildren.forEachIndexed { index, view ->
                if (index == 0) {
                    view.animation = fadeInAnim
                } else {
                    view.animation = AnimationUtils.loadAnimation(this, R.anim.slide_and_fade_in_from_bottom)
                        .apply {
                            // The delay grows with position: index 3 starts 300ms after index 0.
                            startOffset = index * 100L

                            if (view is androidx.cardview.widget.CardView) {
                                setAnimationListener(
                                    object : StubAnimationListener {
                                        // Each card's own elevation is saved at start and zeroed,
                                        // which removes its shadow while it moves, then restored
                                        // when its animation ends.
                                        var orig = 0f
                                        override fun onAnimationStart(animation: Animation?) {
                                            orig = view.cardElevation
                                            view.cardElevation = 0f
                                        }

                                        override fun onAnimationEnd(animation: Animation?) {
                                            view.cardElevation = orig
                                            if (index == last) {
                                                emitter.onComplete()
                                            }
                                        }
                                    }
                                )
                            }
                        }
                }
            }

            // Starts the per-child animations assigned above.
            binding.olRedesignRecyclerView.scheduleLayoutAnimation()
        }

        binding.olRedesignRecyclerView.visible()
    }

    /**
     * The height is read once, before the bar moves back from its offset position.
     */
    private fun slideInActions() = completableCreate { emitter ->
        val actionsHeight = binding.olRedesignActions.height
        binding.olRedesignActions.animate()
            .translationY(0f)
            .setDuration(500)
            .setInterpolator(DecelerateInterpolator())
            .setStartDelay(300)
            .setUpdateListener {
                // The bottom anchor grows with the slide, so the space reserved for the bar tracks
                // how much of it is shown. For a 200px bar at fraction 0.5, the anchor is 100px.
                binding.olRedesignBottomAnchor.layoutParams.height = (actionsHeight * it.animatedFraction).toInt()
                binding.olRedesignBottomAnchor.requestLayout()
            }
            .withEndAction {
                // Sets the exact final height, since toInt truncation during updates can leave it
                // short, for example 0.999 × 200 giving 199.
                binding.olRedesignBottomAnchor.layoutParams.height = actionsHeight
                binding.olRedesignBottomAnchor.requestLayout()
                emitter.onComplete()
            }
    }

    private fun setClickListeners() {
        binding.olRedesignNegativeButton.setOnClickListener { presenter.passOnOppLeadButtonClicked() }
        binding.olRedesignImInterestedButton.setOnClickListener {
            // The presenter call is launched in a coroutine on the main dispatcher rather than
            // called directly.
            CoroutineScope(Dispatchers.Main).launch {
                presenter.onImInterestedButtonClicked()
            }
        }
    }

    /**
     * Cancel logs the choice through the presenter and closes the dialog. Pass hands off to the
     * presenter without dismissing it here.
     */
    override fun showPassOnOppLeadDialog() {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.ol_redesign_consumer_opt_in_pass_title_dialog)
            .setMessage(R.string.ol_redesign_consumer_opt_in_pass_desc_dialog)
            .setNegativeButton(R.string.cancel_caps) { dialog, _ ->
                presenter.logCancelButtonOnDialogClicked()
                dialog.dismiss()
            }
            .setPositiveButton(R.string.pass_caps) { _, _ ->
                presenter.passButtonDialogClicked()
            }
            .create()
            .show()
    }
}
