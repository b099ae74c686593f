/*
 * Hosts the payment screen as a tab layout synced to a ViewPager2 and serves as the passive view
 * of RequestAndTrackPaymentsPresenter, which is built from the launch intent's extras. The
 * presenter drives it: setUpPages builds the page fragments and wires tab/pager sync, and later
 * calls either flip loading flags in an activity-scoped view model, forward to the track fragment,
 * show dialogs, or start other screens. Contact picks, bottom-sheet choices and returns from
 * payment-method entry are routed back to the presenter or to callbacks it passed in. setUpPages
 * must run before any call that touches the track page, since fragments is lateinit until then.
 */
package com.norrino.pros.payment.payforall.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.norrino.pros.R
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityPayforallRequestAndTrackPaymentsBinding
import com.norrino.pros.dialogs.HaBottomSheetDialogFragment
import com.norrino.pros.dialogs.HaBottomSheetViewModel
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.bank.EnterBankAccountActivity
import com.norrino.pros.payment.card.EnterDebitCardActivity
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory
import com.norrino.pros.payment.model.HAPayForAllPaymentHistory.Payment
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.payforall.PaymentListItem
import com.norrino.pros.payment.payforall.customersearch.PayForAllCustomerSearchActivity
import com.norrino.pros.payment.payforall.request.RequestNonHaPaymentActivity
import com.norrino.pros.payment.payforall.search.PayForAllSearchActivity
import com.norrino.pros.payment.request.RequestOrEditPaymentActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.pickContact
import com.norrino.pros.utilities.kotlinextensions.registerForPickContactResult
import com.norrino.pros.utilities.kotlinextensions.visible
import kotlin.LazyThreadSafetyMode.NONE

class RequestAndTrackPaymentsActivity :
    ProsBaseBottomNavPresenterActivity<
            RequestAndTrackPaymentsView,
            RequestAndTrackPaymentsPresenter
            >(),
    RequestAndTrackPaymentsView,
    RequestPaymentsFragment.RequestPaymentsFragmentContainer,
    TrackPaymentsFragment.TrackPaymentsFragmentContainer {

    // Extra keys shared by the intent factories below and by createPresenter, which reads both
    // back with a default of false.
    companion object {
        const val EXTRA_OVERRIDE_INTRO_VIEW = "boolean.overrideIntroView"
        const val SELECT_TRACK_TAB = "selectTrackTab"
        private const val BOTTOM_SHEET_TAG = "PAY_BOTTOM_SHEET"

        @JvmStatic
        @JvmOverloads
        fun createIntent(
            context: Context,
            shouldResetIntroView: Boolean = false
        ): Intent {
            return Intent(context, RequestAndTrackPaymentsActivity::class.java)
                .putExtra(EXTRA_OVERRIDE_INTRO_VIEW, shouldResetIntroView)
        }

        /**
         * Sets only SELECT_TRACK_TAB, so EXTRA_OVERRIDE_INTRO_VIEW reads as false when the
         * presenter is created.
         */
        fun createTrackPaymentsIntent(context: Context): Intent =
            Intent(context, RequestAndTrackPaymentsActivity::class.java)
                .putExtra(SELECT_TRACK_TAB, true)
    }

    // Looked up on each access. single() throws if fragments holds no TrackPaymentsFragment or
    // more than one, and reading fragments before setUpPages throws because it is lateinit.
    private val trackPage: TrackPaymentsFragment
        get() = fragments.filterIsInstance<TrackPaymentsFragment>().single()

    // Assigned by setUpPages. The pager adapter hands out these same instances by position.
    lateinit var fragments: List<Fragment>
    private val viewModel: RequestAndTrackPaymentsViewModel by viewModels()
    private val bottomSheetViewModel: HaBottomSheetViewModel by viewModels()
    private var hasBankAccount = false

    // The presenter implements both fragment callback interfaces, so the fragments reach it
    // through this container instead of holding their own reference.
    override fun getRequestPaymentsCallbacks(): RequestPaymentsFragment.RequestPaymentsFragmentCallbacks {
        return presenter
    }

    override fun getTrackPaymentsCallbacks(): TrackPaymentsFragment.TrackPaymentsFragmentCallbacks {
        return presenter
    }

    // Binds to the first child of R.id.container, where the inner layout is expected to sit. It
    // must not be read before that view exists. NONE skips synchronization, so access belongs on
    // the main thread.
    private val binding: ActivityPayforallRequestAndTrackPaymentsBinding by lazy(NONE) {
        val contentViewContainer = findViewById<ViewGroup>(R.id.container).getChildAt(0)
        ActivityPayforallRequestAndTrackPaymentsBinding.bind(contentViewContainer)
    }

    // Both booleans come from the launch intent and default to false when the activity was started
    // without them.
    override fun createPresenter(intent: Intent): RequestAndTrackPaymentsPresenter =
        PresenterFactory.getInstance().getRequestAndTrackPaymentsPresenter(
            intent.getBooleanExtra(SELECT_TRACK_TAB, false),
            intent.getBooleanExtra(EXTRA_OVERRIDE_INTRO_VIEW, false),
            PhoneProvider.DefaultPhoneProvider(this),
            ContextResourceProvider(this),
        )

    override fun createView(): RequestAndTrackPaymentsView = this

    @LayoutRes
    override val innerContentViewLayoutId: Int = R.layout.activity_payforall_request_and_track_payments

    override fun setRequestPaymentsListItems(listItems: List<PaymentListItem>) {
        (fragments[0] as RequestPaymentsFragment).updateRecyclerView(listItems, presenter)
    }

    override fun hideRequestPageLoading() {
    }

    // The request-page loading flag lives in the activity-scoped view model, so error, loading and
    // item states share one LiveData.
    override fun showRequestPageError() {
        viewModel.isRequestPaymentsLoading.value = false
    }

    override fun showRequestPageLoading() {
        viewModel.isRequestPaymentsLoading.value = true
    }

    override fun showRequestPageItems(items: List<PaymentListItem>) {
        viewModel.isRequestPaymentsLoading.value = false
    }

    override fun showTrackPageLoading() {
        viewModel.isTrackPaymentsLoading.value = true
    }

    // Each Pair couples a list of payments with a flag, passed through unchanged to the track
    // fragment. The loading flag is cleared before the summary is shown.
    override fun showTrackPageSummary(
        formattedTotal: String,
        requests: Pair<List<Payment>, Boolean>,
        received: Pair<List<Payment>, Boolean>,
        transferringBank: Pair<List<Payment>, Boolean>,
        animateTotalWithArrow: Boolean
    ) {
        viewModel.isTrackPaymentsLoading.value = false
        trackPage.showSummary(formattedTotal, requests, received, transferringBank, animateTotalWithArrow)
    }

    override fun showTrackPageEmpty() {
        trackPage.showEmpty()
    }

    override fun showTrackPageError() {
        trackPage.showError()
    }

    override fun showTrackPageAddBank() {
        trackPage.showAddBank()
    }

    override fun hideTrackPageAddBank() {
        trackPage.hideAddBankCard()
    }

    // Selects the tab at the given index. It is called both for the start page and whenever the
    // pager settles on a page, keeping header and pager in step.
    private fun setTab(startPageIndex: Int) {
        val tab = binding.paymentsHeaderContainer.paymentsTablayout.getTabAt(startPageIndex)
        binding.paymentsHeaderContainer.paymentsTablayout.selectTab(tab)
    }

    // Registered at construction time because activity-result launchers must be registered before
    // the activity is started. Both outcomes are handed straight to the presenter.
    private val pickContactResult = registerForPickContactResult(
        success = {
            presenter.onContactSelected(it.displayName, it.phoneNumbers, it.emails)
        },
        failure = { presenter.onContactFailed(it) }
    )

    // Clears the request-page loading state before the dialog appears, so Retry starts from a
    // non-loading state.
    override fun informError(onRetry: () -> Unit) {
        showRequestPageError()
        AlertDialog
            .Builder(this)
            .setMessage(R.string.request_and_track_payment_error_loading)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .show()
    }

    // Launches the picker and records the analytics action. The selected contact arrives later
    // through pickContactResult.
    override fun importContact() {
        pickContact(pickContactResult)
        presenter.recordActionMetrics(AnalyticsUserAction.CONTACT_LIST)
    }

    override fun informContactError() {
        AlertDialog.Builder(this)
            .setMessage(R.string.error_loading_contact)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    override fun informContactNotValid(onOk: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(R.string.invalid_contact)
            .setPositiveButton(R.string.ok) { _, _ -> onOk() }
            .show()
    }

    override fun informErrorLoadingLead(onRetry: () -> Unit) {
        AlertDialog.Builder(this)
            .setMessage(R.string.request_payment_error_loading_lead)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun confirmEditRequestedPayment(onEdit: () -> Unit, onDismiss: () -> Unit) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(R.string.payment_request_edit_title)
            .setMessage(R.string.payment_request_edit_message)
            .setPositiveButton(R.string.continue_string) { _, _ -> onEdit() }
            .setNegativeButton(R.string.dismiss) { _, _ -> onDismiss() }
            .show()
    }

    override fun showLoadingDialog() {
        showLoadingDialog(R.string.loading_dialog)
    }

    override fun hideLoadingDialog() {
        dismissLoadingDialog()
    }

    override fun showLoading() {
        binding.progress.visible()
    }

    override fun hideLoading() {
        binding.progress.gone()
    }

    override fun promptAddPaymentMethod(
        @StringRes title: Int,
        allowDebitCard: Boolean,
        onDebitCard: () -> Unit,
        onCancel: () -> Unit,
        onBank: () -> Unit
    ) {
        // Only one payment method sheet at a time
        if (supportFragmentManager.findFragmentByTag(BOTTOM_SHEET_TAG) == null) {
            // Menu items are identified by their string resource ids, which the itemClicked
            // observer matches on. With allowDebitCard false only the bank item is listed, so
            // onDebitCard cannot fire.
            HaBottomSheetDialogFragment.Builder()
                .title(getString(title))
                .items(
                    if (allowDebitCard) listOf(
                        HaBottomSheetDialogFragment.Item(R.string.payment_prompt_bank),
                        HaBottomSheetDialogFragment.Item(R.string.payment_prompt_debit)
                    ) else listOf(HaBottomSheetDialogFragment.Item(R.string.payment_prompt_bank))
                )
                .show(supportFragmentManager, BOTTOM_SHEET_TAG)

            bottomSheetViewModel.itemClicked.observe(this) { itemId ->
                when (itemId) {
                    R.string.payment_prompt_bank -> onBank()
                    R.string.payment_prompt_debit -> onDebitCard()
                }
                bottomSheetViewModel.itemClicked.removeObservers(this)
                bottomSheetViewModel.cancelled.removeObservers(this)
            }
            bottomSheetViewModel.cancelled.observe(this) {
                onCancel()
                bottomSheetViewModel.itemClicked.removeObservers(this)
                bottomSheetViewModel.cancelled.removeObservers(this)
            }
        }
    }

    // On RESULT_OK from either bank-account or debit-card entry, the pager moves to index 1.
    // Cancelled results leave the current page unchanged.
    private val enterPaymentMethodResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.isOk) binding.paymentsViewpager.currentItem = 1
    }

    override fun navigateToEnterBankAccountActivity() {
        enterPaymentMethodResult.launch(EnterBankAccountActivity.createIntent(this))
    }

    override fun navigateToEnterDebitCard() {
        enterPaymentMethodResult.launch(EnterDebitCardActivity.createIntent(this))
    }

    override fun navigateToSearchActivity(hasPayments: Boolean, shouldBlockHAPayForAll: Boolean) {
        startActivity(PayForAllSearchActivity.createIntent(this, hasPayments, shouldBlockHAPayForAll))
    }

    override fun navigateToCustomerSearchActivity(hasPayments: Boolean, shouldBlockHAPayForAll: Boolean) {
        startActivity(PayForAllCustomerSearchActivity.createIntent(this, hasPayments, shouldBlockHAPayForAll))
    }

    override fun navigateToRequestPaymentForLead(lead: SpLead, analyticsFlow: AnalyticsFlow) {
        startActivity(RequestOrEditPaymentActivity.createRequestIntent(this, lead, analyticsFlow))
    }

    override fun navigateToEditRequestedPayment(
        lead: SpLead,
        editPayment: PaymentV3,
        analyticsFlow: AnalyticsFlow
    ) {
        startActivity(RequestOrEditPaymentActivity.createEditIntent(this, lead, editPayment, analyticsFlow))
    }

    override fun navigateToRequestNonHaPaymentByContact(
        name: String,
        phones: Set<String>,
        emails: Set<String>
    ) {
        startActivity(RequestNonHaPaymentActivity.createContactIntent(this, name, phones, emails))
    }

    override fun navigateToTrackPaymentsList(
        history: HAPayForAllPaymentHistory,
        displayType: TrackPaymentsListActivity.DisplayType
    ) {
        startActivity(TrackPaymentsListActivity.createIntent(this, history, displayType))
    }

    override fun showPaymentFailedDialog(action: () -> Unit) {
        AlertDialog.Builder(this)
            .setTitle(R.string.payment_fail)
            .setMessage(R.string.payment_fail_message)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.call) { _, _ -> action() }
            .show()
    }

    // Forwards the payment UUID, list position and optional cancel callback unchanged to the track
    // fragment's own dialog.
    override fun showPaymentDeleteDialog(paymentUUID: String?, position: Int, cancelCallback: (() -> Unit)?) {
        trackPage.showDeletePaymentDialog(paymentUUID, position, cancelCallback)
    }

    override fun showPaymentDeleteFailedDialog(message: String?) {
        // The fallback text is resolved through the track fragment's context, and requireContext
        // throws if that fragment is not attached. A null message uses this fallback. The Call
        // button only dismisses.
        val defaultMessage = trackPage.requireContext().getString(R.string.payment_delete_fail_message)
        AlertDialog.Builder(this)
            .setTitle(R.string.unknown_internal_error_message_title)
            .setMessage(message ?: defaultMessage)
            .setPositiveButton(R.string.ok, null)
            .setNegativeButton(R.string.call) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun showUnclaimedPaymentsSection(payments: Pair<List<Payment>, Boolean>) {
        trackPage.showUnclaimedSection(payments)
    }

    override fun onResume() {
        super.onResume()
        // Tells the presenter after the base resume runs, so it can refresh data each time the
        // screen returns to the foreground.
        presenter.onViewResumed()
    }

    override fun setUpPages(
        pages: List<RequestAndTrackPaymentsPresenter.Page>,
        startPage: RequestAndTrackPaymentsPresenter.Page,
        isInSearchFreeTestGroup: Boolean,
        shouldBlockHAPayForAll: Boolean,
        onTabSelected: (page: RequestAndTrackPaymentsPresenter.Page) -> Unit
    ) {
        // The when has a single branch, for Page.Track, so every page becomes a
        // TrackPaymentsFragment built from that page's texts plus the block flag.
        fragments = pages.map {
            when (it) {
                is RequestAndTrackPaymentsPresenter.Page.Track -> {
                    TrackPaymentsFragment.newInstance(
                        it.titleText,
                        it.messageText,
                        it.buttonText,
                        shouldBlockHAPayForAll
                    )
                }
            }
        }

        with(binding.paymentsViewpager) {
            // Keeps one page on each side of the current one alive in the pager.
            offscreenPageLimit = 1
            adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
                // The item count comes from pages, while createFragment indexes fragments. Both
                // lists come from the same map, so their sizes match.
                override fun getItemCount(): Int = pages.size
                override fun createFragment(position: Int): Fragment = fragments[position]
            }
        }

        // indexOf compares pages with equals and yields -1 when startPage is not in the list.
        val startPageIndex = pages.indexOf(startPage)
        setTab(startPageIndex)

        // false jumps to the start page without a scroll animation.
        binding.paymentsViewpager.setCurrentItem(startPageIndex, false)

        // Swipe trace: the pager settles on position 1, setTab(1) selects tab 1, and onTabSelected
        // fires. setCurrentItem(1) is then a no-op because the pager is already there, and the
        // presenter hears about page 1 once.
        binding.paymentsViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                setTab(position)
            }
        })

        // This listener is added after the start tab was selected, so the initial selection does
        // not call onTabSelected. The presenter is notified only on later tab changes, from taps
        // or swipes.
        binding.paymentsHeaderContainer.paymentsTablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val position = binding.paymentsHeaderContainer.paymentsTablayout.selectedTabPosition
                binding.paymentsViewpager.setCurrentItem(position)
                onTabSelected(pages[position])
            }

            // Selecting the tab that is already selected lands here and does nothing, so the
            // presenter is not notified again.
            override fun onTabReselected(tab: TabLayout.Tab) {}
            override fun onTabUnselected(tab: TabLayout.Tab) {}
        })
    }

    override fun showNotApprovedMessage(isProActive: Boolean) {

        // true shows the not-approved message and false the not-active one.
        val messageId = if (isProActive) R.string.pro_not_approved_error_message
        else R.string.pro_not_active_error_message

        // Not cancelable. The only way out is Close, which leaves the screen through
        // onBackPressed.
        androidx.appcompat.app.AlertDialog.Builder(this)
            .setTitle(R.string.error)
            .setMessage(messageId)
            .setCancelable(false)
            .setPositiveButton(R.string.close) { _, _ -> onBackPressed() }
            .show()
    }

    override fun enablePayForAllFeature(isEnabled: Boolean) {
        // Kept in the view model like the loading flags, rather than applied to views here.
        viewModel.isPayForAllEnabled.value = isEnabled
    }

    override fun deletePayment(position: Int) {
        trackPage.deletePayment(position)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the base class's bottomNavBinding is available before the
        // bar is made visible.
        bottomNavBinding.bottomNavBar.visibility = View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_account, menu)
        // The account menu is added first, and the base implementation then decides the return
        // value.
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Selecting the account item opens settings and consumes the event. Any other item
            // goes to the base class.
            R.id.menu_account -> {
                navigateToSettings()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
