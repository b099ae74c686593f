/*
 * Lets the user choose who to request a payment from. Typed search text, lead taps, new-customer
 * taps and picked contacts go to the presenter, which calls back through the view interface to
 * redraw the lead list and new-customer card, show dialogs, or open the request screens. The
 * presenter is built from the intent's blocking flag, and onCreate reads the same flag again to
 * hide the contacts button and change the message. The name, lead and edit screens are launched
 * for a result, and an OK result from any of them also finishes this activity with OK.
 */
package com.norrino.pros.payment.payforall.customersearch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityPayForAllCustomerSearchBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.payforall.PaymentListItem
import com.norrino.pros.payment.payforall.request.RequestNonHaPaymentActivity
import com.norrino.pros.payment.request.RequestOrEditPaymentActivity
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.observeEditable
import com.norrino.pros.utilities.kotlinextensions.pickContact
import com.norrino.pros.utilities.kotlinextensions.registerForPickContactResult
import com.norrino.pros.utilities.kotlinextensions.showSoftKeyboard
import com.norrino.pros.utilities.kotlinextensions.tint
import com.norrino.pros.utilities.kotlinextensions.toPx
import com.norrino.pros.utilities.kotlinextensions.visibleIf

/**
 * Gets lead list from and searches and pushes to next flow either by create or edit depending
 */
class PayForAllCustomerSearchActivity: ProsBasePresenterActivity<PayForAllCustomerSearchView,PayForAllCustomerSearchViewPresenter>(),PayForAllCustomerSearchView {

    companion object {

        private const val EXTRA_HAS_PAYMENTS = "EXTRA_HAS_PAYMENTS"
        /**
         * Public key read in both createPresenter and onCreate, and treated as false when the
         * extra is absent.
         */
        const val SHOULD_BLOCK_HA_PAY_FOR_ALL = "SHOULD_BLOCK_HA_PAY_FOR_ALL"
        /**
         * Both flags default to false, so a caller that passes neither gets the unblocked screen.
         */
        fun createIntent(context: Context, hasPayments: Boolean = false, shouldBlockHAPayForAll: Boolean = false): Intent {
            return Intent(context, PayForAllCustomerSearchActivity::class.java)
                    .putExtra(EXTRA_HAS_PAYMENTS, hasPayments)
                    .putExtra(SHOULD_BLOCK_HA_PAY_FOR_ALL, shouldBlockHAPayForAll)
        }
    }

    /**
     * Binds to the first child of the content frame instead of inflating, so the first access must
     * come after the layout from getContentViewLayoutId is in place; otherwise getChildAt(0) has
     * nothing to bind.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityPayForAllCustomerSearchBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    /**
     * Registered while the activity is constructed, as the result API requires. The name, lead and
     * edit launches share it, so an OK from any of them closes this screen too, while any other
     * result leaves it open.
     */
    private val finishOnOkResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.isOk) finishOk()
    }

    //region pickContact
    private val pickContactResult = registerForPickContactResult({contact ->
        with (contact) {
            presenter.onContactSelected(displayName, phoneNumbers, emails)
        }
    },{
        presenter.onContactFailed(it)
    })
    //endregion

    override fun createPresenter(intent: Intent): PayForAllCustomerSearchViewPresenter {
        val shouldBlockHAPayForAll = intent.getBooleanExtra(SHOULD_BLOCK_HA_PAY_FOR_ALL,false)
        return PresenterFactory.getInstance().getPayForAllCustomerSearchViewPresenter(shouldBlockHAPayForAll)
    }
    override fun createView() = this
    override fun getContentViewLayoutId() = R.layout.activity_pay_for_all_customer_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()
        val shouldBlockHAPayForAll = intent.getBooleanExtra(SHOULD_BLOCK_HA_PAY_FOR_ALL,false)

        // The presenter hears of the close before the activity finishes.
        binding.closeButton.setOnClickListener {
            presenter.onXClicked()
            finish()}
        binding.requestFromContactsButton.let {
            // When blocking is on, the button is hidden, but its click listener is still attached
            // below.
            binding.requestFromContactsButton.visibleIf(!shouldBlockHAPayForAll)
            it.setOnClickListener {
                presenter.onRequestFromContactsClicked()
            }
        }

        // Each text change triggers a search on the trimmed text, so "  Ann " searches "Ann". The
        // subscription is kept in disposables with the activity's other subscriptions.
        disposables.add(binding.customerNameEdittext.observeEditable().subscribe {
            presenter.getSearchResults(it.first.toString().trim())
        })

        // Tapping the field hides the header and message at once, but the focus request and the
        // soft keyboard wait 250 ms.
        binding.customerNameEdittext.setOnClickListener {
            binding.headerImage.gone()
            binding.message.gone()
            binding.customerNameEdittext.postDelayed({
                with(binding.customerNameEdittext) {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    requestFocus()
                    this@PayForAllCustomerSearchActivity.showSoftKeyboard()
                }
            },250)
        }

        with(binding.newCustomerCard) {
            with(newCustomerCardImage) {
                    setImageResource(R.drawable.ic_add)
                    tint(R.color.bright_blue)
            }
        }

        // Only the blocked case changes the message text; otherwise the layout's own text stays.
        if(shouldBlockHAPayForAll) binding.message.setText(R.string.request_payment_get_started_leads_only_message)
    }

    /**
     * Rebuilds the list from scratch on every call. It clears all rows, inflates one row per lead
     * with attachToRoot false, and wires each row's tap to its lead. An empty list hides the
     * container. Every call, empty or not, then scrolls to the search box.
     */
    override fun updateLeadList(leads: List<PaymentListItem.Lead>) {
        binding.leadsList.removeAllViews()
        leads.forEach { lead ->
            with(binding.leadsList) {
                addView(layoutInflater.inflate(R.layout.listitem_payforall_lead, binding.leadsList, false).apply {
                    findViewById<TextView>(R.id.customer_info_text).text = lead.lead.consumerNameForLead
                    findViewById<TextView>(R.id.task_name_text).text = lead.lead.taskDescription
                    setOnClickListener {
                        presenter.onLeadClicked(lead.lead)
                    }
                    // The cast holds because the row is inflated against leadsList, so it gets
                    // LinearLayout params. Only the top and bottom margins change, to 8dp, and the
                    // side margins are kept.
                    layoutParams = (layoutParams as LinearLayout.LayoutParams).apply {
                        setMargins(leftMargin, 8.toPx(), rightMargin, 8.toPx())
                    }
                })
            }
        }
        binding.leadsList.visibleIf(leads.isNotEmpty())
        scrollToSearchBox()
    }

    override fun updateNewCustomerCard(customer: PaymentListItem.CustomerFromName?) {
        with(binding.newCustomerCard) {
            customerInfoText.text = customer?.name
            // A null customer or an empty name hides the card. The click listener is still set,
            // and it sends "" when the customer is null.
            root.visibleIf(!customer?.name.isNullOrEmpty())
            root.setOnClickListener {
                presenter.onNewCustomerClicked(customer?.name ?: "")
            }
        }
    }

    /**
     * Progress and the search field are shown in turn, never together.
     */
    override fun toggleProgress(show: Boolean) {
        binding.progress.visibleIf(show)
        binding.customerNameTextinputlayout.visibleIf(!show)
    }

    override fun showLoadingDialog() {
        showLoadingDialog(R.string.loading_dialog)
    }

    override fun hideLoadingDialog() {
        dismissLoadingDialog()
    }

    override fun informErrorLoadingLead(onRetry: () -> Unit) {
        // Retry runs the presenter's callback, while Cancel only closes the dialog.
        AlertDialog.Builder(this)
                .setMessage(R.string.request_payment_error_loading_lead)
                .setPositiveButton(R.string.retry) { _,_ -> onRetry() }
                .setNegativeButton(R.string.cancel, null)
                .show()
    }

    override fun confirmEditRequestedPayment(onEdit: () -> Unit, onDismiss: () -> Unit) {
        // Not cancelable, so the dialog closes only through a button, and exactly one of onEdit or
        // onDismiss runs.
        AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle(R.string.payment_request_edit_title)
                .setMessage(R.string.payment_request_edit_message)
                .setPositiveButton(R.string.continue_string) { _, _ -> onEdit() }
                .setNegativeButton(R.string.dismiss) { _, _ -> onDismiss() }
                .show()
    }

    override fun navigateToRequestNonHaPaymentByName(name: String) {
        finishOnOkResult.launch(RequestNonHaPaymentActivity.createNameIntent(this, name))
    }

    override fun navigateToRequestPaymentForLead(lead: SpLead, analyticsFlow: AnalyticsFlow) {
        finishOnOkResult.launch(RequestOrEditPaymentActivity.createRequestIntent(this, lead, analyticsFlow))
    }

    override fun navigateToEditRequestedPayment(lead: SpLead, editPayment: PaymentV3, analyticsFlow: AnalyticsFlow) {
        finishOnOkResult.launch(RequestOrEditPaymentActivity.createEditIntent(this, lead, editPayment, analyticsFlow))
    }

    override fun navigateToRequestNonHaPaymentByContact(name: String, phones: Set<String>, emails: Set<String>) {
        // Unlike the other navigations, this uses plain startActivity, so the contact flow's
        // result never finishes this screen.
        startActivity(RequestNonHaPaymentActivity.createContactIntent(this, name, phones, emails))
    }

    override fun requestFromContacts() {
        pickContact(pickContactResult)
    }

    override fun informContactError() {
        AlertDialog.Builder(this)
                .setMessage(R.string.error_loading_contact)
                .setPositiveButton(R.string.ok, null)
                .show()
    }

    override fun informContactNotValid(onOk: () -> Unit) {
        // onOk runs only from the button. The dialog stays cancelable, so Back closes it without
        // the callback.
        AlertDialog.Builder(this)
                .setMessage(R.string.invalid_contact)
                .setPositiveButton(R.string.ok) { _,_ -> onOk() }
                .show()
    }

    //region UI
    private fun scrollToSearchBox() {
        // The target is the field's y minus 8dp, which leaves a small gap above it. For example,
        // y=400px and 8dp=24px at density 3 scrolls to 376.
        binding.scrollView.postDelayed({
            binding.scrollView.smoothScrollTo(0, binding.customerNameTextinputlayout.y.toInt() - 8.toPx())
        },200)

    }
    //endregion

}
