/*
 * Runs the business-details step of payment setup. Every user action (business type radio buttons,
 * date of birth, SSN, EIN, Next) goes to a presenter built from the PaymentMethodParams extra, and
 * the presenter calls back into the view methods here. Next opens the billing-info screen for a
 * result, and only an OK result makes this screen finish too. The date of birth comes from a
 * Material date picker capped at a presenter-given latest day, with days exchanged as UTC
 * midnights.
 */
package com.norrino.pros.payment.businessinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.method.HideReturnsTransformationMethod
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityEnterBusinessInfoBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.manager.PaymentManager.BusinessInfo
import com.norrino.pros.payment.manager.PaymentManager.PaymentMethodParams
import com.norrino.pros.utilities.ParcelablePlaceholder
import com.norrino.pros.utilities.SsnFormatTextWatcher
import com.norrino.pros.utilities.SsnMaskTransformationMethod
import com.norrino.pros.utilities.kotlinextensions.afterTextChanged
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.visible
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate

class EnterBusinessInfoActivity : ProsBasePresenterActivity<EnterBusinessInfoView, EnterBusinessInfoPresenter>(),
    EnterBusinessInfoView {

    companion object {
        /**
         * createIntent stores the params under this key and createPresenter reads them back with
         * !!, so an intent built any other way crashes on start.
         */
        private const val PARAMS = "paymentMethodParams"
        private const val DATE_PICKER_TAG = "datePicker"
        fun createIntent(context: Context, paymentMethodParams: PaymentMethodParams): Intent =
            Intent(context, EnterBusinessInfoActivity::class.java).putExtra(PARAMS, paymentMethodParams)
    }

    /**
     * Binds the first child of the content frame, so it must not be touched before the layout is
     * set; NONE skips locking, so use it only from the UI thread.
     */
    private val binding: ActivityEnterBusinessInfoBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityEnterBusinessInfoBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, as the result API
     * requires; a cancelled billing screen leaves the user here.
     */
    private val billingInfoResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.isOk) finishOk()
        }

    /**
     * The picker currently shown, kept so a new prompt can dismiss it; the dismiss listener clears
     * it.
     */
    private var dateDialog: MaterialDatePicker<Long>? = null

    override fun createView(): EnterBusinessInfoView = this

    override fun createPresenter(intent: Intent): EnterBusinessInfoPresenter {
        return PresenterFactory.getInstance()
            .getEnterBusinessInfoPresenter(intent.getParcelableExtra<PaymentMethodParams>(PARAMS)!!)
    }

    override fun getContentViewLayoutId(): Int = R.layout.activity_enter_business_info

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        setListeners()
    }

    /**
     * The presenter hears about the back press before the default handling closes the screen.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
        super.onBackPressed()
    }

    override fun showLoading() {
        showLoadingDialog(R.string.loading_dialog)
    }

    override fun hideLoading() {
        dismissLoadingDialog()
    }

    /**
     * Not cancelable, so the user must pick Retry or Cancel; Cancel only closes the dialog.
     */
    override fun showError(onRetry: () -> Unit) {
        AlertDialog.Builder(this).setCancelable(false).setMessage(R.string.payment_bank_account_submit_error_msg_default)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }.setNegativeButton(R.string.cancel, null)
            .show()
    }

    override fun showSoleProprietorFields() {
        binding.paymentBusinessSoleContainer.visible()
        binding.paymentBusinessLlcContainer.gone()
    }

    override fun showLlcCorporationFields() {
        binding.paymentBusinessLlcContainer.visible()
        binding.paymentBusinessSoleContainer.gone()
    }

    override fun promptDate(latestAllowed: LocalDate, onSelected: (LocalDate) -> Unit) {
        // The picker works in UTC milliseconds, so the latest day becomes its UTC midnight.
        val latestMillis = latestAllowed.toDateTimeAtStartOfDay(DateTimeZone.UTC)
        // Drops any earlier picker so two are never stacked.
        dateDialog?.dismissAllowingStateLoss()
        // Only dates up to and including the latest allowed day can be picked
        val validator = object : CalendarConstraints.DateValidator, Parcelable by ParcelablePlaceholder {
            // Each picker day is a UTC midnight, so the latest day itself equals latestMillis and
            // passes, while the next day is larger and is rejected.
            override fun isValid(utcMillis: Long): Boolean = utcMillis <= latestMillis.millis
        }
        // Preselects, opens at and ends the calendar on the latest allowed day; this local shadows
        // the field until it is stored below.
        val dateDialog = MaterialDatePicker.Builder.datePicker()
            .setSelection(latestMillis.millis)
            .setCalendarConstraints(
                CalendarConstraints.Builder()
                    .setOpenAt(latestMillis.millis)
                    .setEnd(latestMillis.millis)
                    .setValidator(validator)
                    .build()
            )
            .build()
        // Reading the millis back in UTC returns the same calendar day whatever the device time
        // zone.
        dateDialog.addOnPositiveButtonClickListener { utcMillis ->
            onSelected(LocalDate(utcMillis, DateTimeZone.UTC))
        }
        // Runs on every dismissal, including after a confirmed selection.
        dateDialog.addOnDismissListener {
            this.dateDialog = null
        }
        dateDialog.show(supportFragmentManager, DATE_PICKER_TAG)
        this.dateDialog = dateDialog
    }

    override fun showDob(date: String) {
        binding.paymentBusinessInfoDob.setText(date)
    }

    override fun setNextButtonEnabled(enabled: Boolean) {
        binding.paymentBusinessInfoNextButton.isEnabled = enabled
    }

    /**
     * Going through the launcher sends the billing screen's result to billingInfoResult.
     */
    override fun navigateToEditBillingInfo(paymentMethodParams: PaymentMethodParams, businessInfo: BusinessInfo) {
        billingInfoResult.launch(
            EditBillingInfoActivity.createIntent(
                this,
                paymentMethodParams,
                businessInfo
            )
        )
    }

    override fun maskSsn() {
        binding.paymentBusinessInfoSsn.transformationMethod =
            SsnMaskTransformationMethod()
    }

    /**
     * Shows the SSN unmasked while it is being edited or reviewed, as the presenter decides.
     */
    override fun unmaskSsn() {
        binding.paymentBusinessInfoSsn.transformationMethod =
            HideReturnsTransformationMethod.getInstance()
    }

    private fun setListeners() {
        binding.paymentBusinessSoleRadioButton.setOnClickListener { presenter.onSoleProprietorClicked() }
        binding.paymentBusinessLlcRadioButton.setOnClickListener { presenter.onLlcCorporationClicked() }
        binding.paymentBusinessInfoDobClick.setOnClickListener {
            // Dropping SSN focus first fires onSsnFocusChanged(false) before the date prompt
            // opens.
            binding.paymentBusinessInfoSsn.clearFocus()
            presenter.onDobClicked()
        }
        binding.paymentBusinessInfoNextButton.setOnClickListener { presenter.onNextClicked() }
        // The presenter receives whatever value SsnFormatTextWatcher hands to its callback, not
        // the raw EditText text.
        binding.paymentBusinessInfoSsn.addTextChangedListener(SsnFormatTextWatcher { presenter.onSsnChanged(it) })
        binding.paymentBusinessInfoSsn.setOnFocusChangeListener { _, hasFocus ->
            presenter.onSsnFocusChanged(
                hasFocus
            )
        }
        // The EIN text goes to the presenter unformatted.
        binding.paymentBusinessInfoEin.afterTextChanged { presenter.onEinTaxIdChanged(it.toString()) }
    }
}
