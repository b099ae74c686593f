/*
 * An Android screen for editing billing details. The activity builds its presenter from two
 * parcelable extras written by createIntent, sends each user edit to the presenter, and shows the
 * values and validation errors that the presenter pushes back through the view interface.
 * setListeners stores each field's text watcher by view id, so setField can detach it while
 * writing text from the presenter and programmatic updates are not reported back as user edits.
 * Phone edits also pass the selection start, and showPhoneNumber can place the cursor at a given
 * position.
 */
package com.norrino.pros.payment.businessinfo

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextWatcher
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.core.widget.doAfterTextChanged
import com.google.android.material.textfield.TextInputLayout
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityEditBillingInfoBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.manager.PaymentManager
import com.norrino.pros.utilities.di.ContextResourceProvider

class EditBillingInfoActivity : ProsBasePresenterActivity<EditBillingInfoView, EditBillingInfoPresenter>(),
    EditBillingInfoView {

    /**
     * Both extras are force-unwrapped, so the intent must carry both keys, as createIntent does.
     * If either is missing, creating the presenter throws a NullPointerException.
     */
    override fun createPresenter(intent: Intent) = PresenterFactory.getInstance().getEditBillingInfoPresenter(
            intent.getParcelableExtra(PARAMS)!!,
            intent.getParcelableExtra(BUSINESS_INFO)!!,
            ContextResourceProvider(this)
        )

    override fun createView() = this

    override fun getContentViewLayoutId() = R.layout.activity_edit_billing_info

    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityEditBillingInfoBinding.inflate(layoutInflater) }
    /**
     * Maps view id to watcher, not EditText to watcher. It stays empty until setListeners runs, so
     * any setField call made before then finds no watcher and only writes the text.
     */
    private var textWatchers = emptyMap<Int, TextWatcher>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        // Watchers are attached only here, after the base onCreate, and not again on later
        // lifecycle steps.
        setListeners()
    }

    override fun showFirstname(firstName: String) {
        setField(binding.paymentBillingInfoFirstName, firstName, binding.paymentBillingInfoFirstNameInput)
    }

    override fun setFirstNameErrorVisible(visible: Boolean) {
        showRequiredError(visible, binding.paymentBillingInfoFirstNameInput)
    }

    override fun showLastName(lastName: String) {
        setField(binding.paymentBillingInfoLastName, lastName, binding.paymentBillingInfoLastNameInput)
    }

    override fun setLastNameErrorVisible(visible: Boolean) {
        showRequiredError(visible, binding.paymentBillingInfoLastNameInput)
    }

    override fun showBusinessName(businessName: String) {
        setField(binding.paymentBillingInfoBusinessName, businessName, binding.paymentBillingInfoBusinessNameInput)
    }

    override fun setBusinessNameErrorVisible(visible: Boolean) {
        showRequiredError(visible, binding.paymentBillingInfoBusinessNameInput)
    }

    override fun showAddress1(address1: String) {
        setField(binding.paymentBillingInfoAddr1, address1, binding.paymentBillingInfoAddr1Input)
    }

    override fun setAddress1ErrorVisible(visible: Boolean) {
        showRequiredError(visible, binding.paymentBillingInfoAddr1Input)
    }

    override fun showAddress2(address2: String) {
        setField(binding.paymentBillingInfoAddr2, address2, binding.paymentBillingInfoAddr2Input)
    }

    override fun showCity(city: String) {
        setField(binding.paymentBillingInfoCity, city, binding.paymentBillingInfoCityInput)
    }

    override fun setCityErrorVisible(visible: Boolean) {
        showRequiredError(visible, binding.paymentBillingInfoCityInput)
    }

    override fun showState(state: String) {
        setField(binding.paymentBillingInfoState, state, binding.paymentBillingInfoStateInput)
    }

    override fun setStateErrorVisible(visible: Boolean) {
        showRequiredError(visible, binding.paymentBillingInfoStateInput)
    }

    override fun showZip(zip: String) {
        setField(binding.paymentBillingInfoZip, zip, binding.paymentBillingInfoZipInput)
    }

    override fun setZipErrorVisible(visible: Boolean) {
        showRequiredError(visible, binding.paymentBillingInfoZipInput)
    }

    /**
     * The cursor is optional; when it is null, setField leaves the selection where setText put it.
     */
    override fun showPhoneNumber(phoneNumber: String, cursor: Int?) {
        setField(binding.paymentBillingInfoPhone, phoneNumber, binding.paymentBillingInfoPhoneInput, cursor)
    }

    /**
     * A non-null value is a string resource id shown as the phone error. A null value clears the
     * message and turns off the error state.
     */
    override fun showPhoneNumberError(which: Int?) {
        which?.let { binding.paymentBillingInfoPhoneInput.error = getString(it) } ?: run {
            binding.paymentBillingInfoPhoneInput.isErrorEnabled = false
            binding.paymentBillingInfoPhoneInput.error = null
        }
    }

    override fun showEmail(email: String) {
        setField(binding.paymentBillingInfoEmail, email, binding.paymentBillingInfoEmailInput)
    }

    override fun setEmailErrorVisible(visible: Boolean) {
        showRequiredError(visible, binding.paymentBillingInfoEmailInput)
    }

    override fun setCompleteButtonEnabled(enabled: Boolean) {
        binding.paymentBusinessInfoNextButton.isEnabled = enabled
    }

    override fun showLoading() = showLoadingDialog(R.string.loading_dialog)

    override fun hideLoading() = dismissLoadingDialog()

    /**
     * The dialog is not cancelable, so the user must pick retry, which runs onRetry, or cancel,
     * which only dismisses it.
     */
    override fun showError(title: String, message: String, onRetry: () -> Unit) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(R.string.retry) { _, _ -> onRetry() }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    private fun setListeners() = binding.run {
        paymentBusinessInfoNextButton.setOnClickListener { presenter.onCompleteClicked() }

        // The phone field is wired on its own because its callback also needs the selection start,
        // not just the text.
        val phoneListener = paymentBillingInfoPhone.doAfterTextChanged {
            presenter.onPhoneChanged(it.toString(), paymentBillingInfoPhone.selectionStart)
        }
        val phone = paymentBillingInfoPhone.id to phoneListener

        // mapValues attaches each watcher as a side effect and keeps the returned TextWatcher.
        // mapKeys then swaps EditText keys for view ids, and plus adds the phone entry. The ids
        // must be distinct, because a duplicate key would overwrite an earlier entry and leave
        // that field's watcher undetachable by setField.
        textWatchers = mapOf(
            binding.paymentBillingInfoFirstName to presenter::onFirstNameChanged,
            binding.paymentBillingInfoLastName to presenter::onLastNameChanged,
            binding.paymentBillingInfoBusinessName to presenter::onBusinessNameChanged,
            binding.paymentBillingInfoAddr1 to presenter::onAddress1Changed,
            binding.paymentBillingInfoAddr2 to presenter::onAddress2Changed,
            binding.paymentBillingInfoCity to presenter::onCityChanged,
            binding.paymentBillingInfoState to presenter::onStateChanged,
            binding.paymentBillingInfoZip to presenter::onZipChanged,
            binding.paymentBillingInfoEmail to presenter::onEmailChanged
        ).mapValues { (field, onTextChanged) ->
            field.doAfterTextChanged { onTextChanged(it.toString()) }
        }.mapKeys { (field, _) ->
            field.id
        }.plus(phone)
    }

    // Detaches the field's watcher so programmatic updates are not reported back to the presenter.
    private fun setField(textField: EditText, text: String, errorField: TextInputLayout, cursor: Int? = null) {
        // The lookup is by id, so it also finds the phone watcher. A field with no entry gets a
        // null listener, and only setText and the error reset take effect.
        val listener = textWatchers[textField.id]
        textField.removeTextChangedListener(listener)
        textField.setText(text)
        // Selection is set after setText because it must fall within the new text. A position
        // outside zero to the text length makes setSelection throw IndexOutOfBoundsException.
        cursor?.let { textField.setSelection(it) }
        // The watcher is reattached only after both the text and the cursor are set, so neither
        // change reaches the presenter.
        listener?.let { textField.addTextChangedListener(it) }
        // Writing a value clears any error shown on that field.
        errorField.isErrorEnabled = false
        errorField.error = null
    }

    private fun showRequiredError(visible: Boolean, errorField: TextInputLayout) {
        // When visible, the required message is set and then the error state is enabled. When
        // hidden, the message is cleared and the error state is disabled, which removes the space
        // it took.
        errorField.error = if (visible) getString(R.string.required) else null
        errorField.isErrorEnabled = visible
    }

    companion object {

        private const val PARAMS = "paymentMethodParams"
        private const val BUSINESS_INFO = "businessInfo"

        /**
         * Writes the same keys that createPresenter reads and force-unwraps.
         */
        fun createIntent(
            context: Context,
            params: PaymentManager.PaymentMethodParams,
            businessInfo: PaymentManager.BusinessInfo
        ): Intent = Intent(context, EditBillingInfoActivity::class.java)
            .putExtra(PARAMS, params)
            .putExtra(BUSINESS_INFO, businessInfo)

    }

}
