/*
 * Implements the search screen that starts a payment request. Text typed into the search field
 * goes to the presenter, which answers through the view methods: results shown in a list, progress
 * and dialogs, and navigation to the request or edit screens. Each of those screens is launched
 * through one result launcher, so an OK result from any of them also closes this screen with OK.
 * Two intent extras change the behavior: one chooses the title and one goes to the presenter
 * factory.
 */
package com.norrino.pros.payment.payforall.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ActivityPayforallSearchBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.model.PaymentV3
import com.norrino.pros.payment.payforall.PaymentListItem
import com.norrino.pros.payment.payforall.main.PaymentsRecyclerViewAdapter
import com.norrino.pros.payment.payforall.request.RequestNonHaPaymentActivity
import com.norrino.pros.payment.request.RequestOrEditPaymentActivity
import com.norrino.pros.utilities.kotlinextensions.isNumeric
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.observeEditable
import com.norrino.pros.utilities.kotlinextensions.orFalse
import com.norrino.pros.utilities.kotlinextensions.showSoftKeyboard
import com.norrino.pros.utilities.kotlinextensions.visibleIf

class PayForAllSearchActivity
    : ProsBasePresenterActivity<PayForAllSearchView, PayForAllSearchViewPresenter>()
    , PayForAllSearchView {

    // Registered as a field so it exists before the activity starts; results other than OK leave
    // this screen open.
    private val finishOnOkResult: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { if (it.isOk) finishOk() }

    companion object {

        /**
         * Read in onCreate; when true the title switches to the subsequent-payment text.
         */
        const val EXTRA_HAS_PAYMENTS = "EXTRA_HAS_PAYMENTS"
        /**
         * Read in createPresenter and passed to the presenter factory.
         */
        const val SHOULD_BLOCK_HA_PAY_FOR_ALL = "SHOULD_BLOCK_HA_PAY_FOR_ALL"

        fun createIntent(
            context: Context,
            hasPayments: Boolean = false,
            shouldBlockHAPayForAll: Boolean = false
        ): Intent {
            return Intent(context, PayForAllSearchActivity::class.java)
                .putExtra(EXTRA_HAS_PAYMENTS, hasPayments)
                .putExtra(SHOULD_BLOCK_HA_PAY_FOR_ALL, shouldBlockHAPayForAll)
        }
    }

    // Binds the first child of the content frame, so it must not be read before the layout is
    // inflated; the first read is in onCreate after super.onCreate.
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPayforallSearchBinding.bind(
            findViewById<ViewGroup>(android.R.id.content)
                .getChildAt(0)
        )
    }

    override fun getContentViewLayoutId() = R.layout.activity_payforall_search

    // A missing extra counts as false.
    override fun createPresenter(intent: Intent): PayForAllSearchViewPresenter {
        val shouldBlockHAPayForAll = intent.getBooleanExtra(SHOULD_BLOCK_HA_PAY_FOR_ALL, false)

        return PresenterFactory.getInstance().getPayForAllSearchViewPresenter(shouldBlockHAPayForAll)
    }

    override fun createView() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        binding.closeButton.setOnClickListener {
            // The presenter is told before the activity finishes, so the close is handled before
            // the screen goes away.
            presenter.onXClicked()

            finish()
        }

        // extras may be null, and orFalse turns that into false, keeping the default title.
        intent.extras?.getBoolean(EXTRA_HAS_PAYMENTS, false).orFalse()
            .let { hasPayments ->
                if (hasPayments) {
                    binding.titleText.text = getString(R.string.request_subsequent_payment_title)
                }
            }

        binding.searchResultsRecyclerview.layoutManager = LinearLayoutManager(this)

        disposables.add(
            binding.searchEditText.observeEditable()
                .subscribe { (editable, _) ->
                    val query = editable.toString().trim()

                    // An all-digit query longer than 10 characters is cut to its first 10
                    // characters in the field, and no search is sent for the longer value. For
                    // example "12345678901" becomes "1234567890".
                    if (query.isNumeric() && query.length > 10) {
                        editable.replace(0, query.length, query.take(n = 10))
                    } else {
                        presenter.getSearchResults(query)
                    }
                }
        )

        // Focus and the soft keyboard are requested 200 ms after onCreate, not at once.
        binding.searchEditText.postDelayed({
            binding.searchEditText.requestFocus()
            showSoftKeyboard()
        }, 200L)
    }

    override fun updateRecyclerView(items: List<PaymentListItem>) {
        // A new adapter is built for each result list, with the presenter handling item callbacks.
        binding.searchResultsRecyclerview.adapter =
            PaymentsRecyclerViewAdapter(callbacks = presenter)
                .apply { submitList(items) }
    }

    override fun toggleProgress(show: Boolean) {
        // The spinner and the list are never shown together.
        binding.progress.visibleIf(show)
        binding.searchResultsRecyclerview.visibleIf(show.not())
    }

    override fun showLoadingDialog() {
        showLoadingDialog(message = R.string.loading_dialog)
    }

    override fun hideLoadingDialog() {
        dismissLoadingDialog()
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

    override fun navigateToRequestNonHaPaymentByName(name: String) {
        // This and the other navigation methods go through finishOnOkResult, so this screen closes
        // whenever the next one finishes with OK.
        finishOnOkResult.launch(RequestNonHaPaymentActivity.createNameIntent(this, name))
    }

    override fun navigateToRequestNonHaPaymentByEmail(email: String) {
        finishOnOkResult.launch(RequestNonHaPaymentActivity.createEmailIntent(this, email))
    }

    override fun navigateToRequestNonHaPaymentByPhone(phone: String) {
        finishOnOkResult.launch(RequestNonHaPaymentActivity.createPhoneNumberIntent(this, phone))
    }

    override fun navigateToRequestPaymentForLead(lead: SpLead, analyticsFlow: AnalyticsFlow) {
        finishOnOkResult.launch(
            RequestOrEditPaymentActivity.createRequestIntent(this, lead, analyticsFlow)
        )
    }

    override fun navigateToEditRequestedPayment(
        lead: SpLead,
        editPayment: PaymentV3,
        analyticsFlow: AnalyticsFlow
    ) {
        finishOnOkResult.launch(
            RequestOrEditPaymentActivity.createEditIntent(
                this,
                lead,
                editPayment,
                analyticsFlow
            ))
    }

    override fun showInvalidPhoneDialog() {
        showErrorDialog(
            titleRes = R.string.non_textable_number_error_title,
            messageRes = R.string.non_textable_number_error_message
        )
    }
}
