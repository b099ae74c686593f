/*
 * Screen asking for a first mobile number. It builds its presenter from ManagerFactory, passes it
 * the contact list from the launching intent, and forwards each button to it. The number field is
 * formatted as typed and revalidated after every change. hasError gates both the add button and
 * the keyboard Go action, so only a number that passed validation reaches onAddNumberClicked.
 */
package com.norrino.pros.confirmcontactinfo.firstnumber

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.R
import com.norrino.pros.activities.ProsBaseActivity
import com.norrino.pros.confirmcontactinfo.update.ConfirmContactInfoUpdateActivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.databinding.ActivityConfirmContactInfoFirstNumberBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.kotlinextensions.asArrayList

class ConfirmContactInfoFirstNumberActivity : ProsBaseActivity(), ConfirmContactInfoFirstNumberView {
    private lateinit var presenter: DefaultConfirmContactInfoFirstNumberViewPresenter
    /**
     * Binds to the first child of the content frame, so it is valid only once the layout from
     * getContentViewLayoutId is in place. NONE skips locking, and every access here is in onCreate
     * or a UI callback.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityConfirmContactInfoFirstNumberBinding.bind((findViewById<ViewGroup>(android.R.id.content)).getChildAt(0)) }
    /**
     * Starts true so an untouched, empty field cannot be submitted; it is recomputed only in
     * afterTextChanged.
     */
    private var hasError = true

    override fun getContentViewLayoutId(): Int = R.layout.activity_confirm_contact_info_first_number

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter =
            DefaultConfirmContactInfoFirstNumberViewPresenter(
                ManagerFactory.getInstance().spInfoManager,
                this,
                ManagerFactory.getInstance().eventLogger,
                DefaultSchedulerProvider()
            )

        // A missing extra becomes an empty list, so the presenter always gets its list.
        intent.getParcelableArrayListExtra<SpContactInfoDTO>(CONTACT_INFOS_EXTRA).orEmpty().let {
            presenter.onViewCreated(it)
        }

        binding.closeButtonContainer.setOnClickListener { presenter.onCloseClicked() }
        binding.addNumberButton.setOnClickListener { addNumber() }
        binding.remindMeLaterButton.setOnClickListener { presenter.onRemindMeLaterClicked() }
        binding.noThanksButton.setOnClickListener { presenter.onNoThanksClicked() }
        // Added before the validating watcher, so the text checked below may contain the
        // formatting characters this watcher inserts.
        binding.mobileNumberInput.phoneNumberEditText.addTextChangedListener(PhoneNumberFormattingTextWatcher())
        binding.mobileNumberInput.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Any non-empty validation result counts as an error.
                hasError =
                    PhoneNumberValidator.validatePhoneNumber(binding.mobileNumberInput.phoneNumberEditText.text.toString())
                        .isNotEmpty()
                binding.mobileNumberInput.phoneNumberTextInputLayout.error =
                    if (hasError) getString(R.string.invalid_phone_number) else ""
                // An empty field shows no message, though hasError keeps whatever the validation
                // above returned.
                if (binding.mobileNumberInput.phoneNumberEditText.text.toString().isEmpty()) binding.mobileNumberInput.phoneNumberTextInputLayout.error =
                    null
            }

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
                /* Do nothing */
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                /* Do nothing */
            }
        })
        binding.mobileNumberInput.phoneNumberEditText.setOnEditorActionListener { _, actionId, _ ->
            if (!hasError && actionId == EditorInfo.IME_ACTION_GO) {
                addNumber()
            }
            // Returning false leaves the action unconsumed, so the keyboard's default handling
            // still runs.
            return@setOnEditorActionListener false
        }
    }

    private fun addNumber() {
        // Sets the message again here because an empty field has its error cleared while typing.
        if (hasError) {
            binding.mobileNumberInput.phoneNumberTextInputLayout.error =
                getString(R.string.invalid_phone_number)
        } else {
            presenter.onAddNumberClicked(binding.mobileNumberInput.phoneNumberEditText.text.toString())
        }
    }

    override fun launchUpdateActivity(contactInfos: List<SpContactInfoDTO>) {
        startActivity(ConfirmContactInfoUpdateActivity.createIntent(this, contactInfos.asArrayList()))
    }

    override fun showLoadingDialog() {
        super.showNewProgressDialog(R.string.loading_dialog)
    }

    companion object {
        private const val CONTACT_INFOS_EXTRA = "CONTACT_INFOS_EXTRA"

        /**
         * CONTACT_INFOS_EXTRA is the key onCreate reads back. The list is passed as an ArrayList
         * because putParcelableArrayListExtra takes one.
         */
        fun createIntent(context: Context, contactInfos: List<SpContactInfoDTO>): Intent {
            return Intent(context, ConfirmContactInfoFirstNumberActivity::class.java).putParcelableArrayListExtra(
                CONTACT_INFOS_EXTRA, contactInfos.asArrayList())
        }
    }
}
