/*
 * Screen where the user types a mobile number that is checked as it is typed, then saved through a
 * presenter that receives the contact list passed in the launch intent. onCreate builds a
 * DefaultConfirmContactInfoAddNumberViewPresenter and hands it the intent's contact infos. Each
 * save request, from the toolbar item or the keyboard GO action, goes through addNumber to
 * onSaveClicked. The presenter then drives the screen back through the
 * ConfirmContactInfoAddNumberView callbacks: opening the update screen, showing the loading
 * dialog, or finishing with a result. The shared hasError flag gates both save paths.
 */
package com.norrino.pros.confirmcontactinfo.addnumber

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.telephony.PhoneNumberFormattingTextWatcher
import android.text.Editable
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.norrino.library.utils.DefaultSchedulerProvider
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.R
import com.norrino.pros.activities.ProsBaseActivity
import com.norrino.pros.confirmcontactinfo.update.ConfirmContactInfoUpdateActivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.databinding.ActivityConfirmContactInfoAddNumberBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.utilities.kotlinextensions.asArrayList
import java.util.Locale

class ConfirmContactInfoAddNumberActivity : ProsBaseActivity(),
    ConfirmContactInfoAddNumberView {

    /**
     * Bound lazily to the first child of the content frame, so it must not be read before the
     * layout is in place; NONE skips synchronization on first access.
     */
    private val binding: ActivityConfirmContactInfoAddNumberBinding
            by lazy(LazyThreadSafetyMode.NONE) {
            ActivityConfirmContactInfoAddNumberBinding.bind(
                findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
            )
        }

    private lateinit var presenter: ConfirmContactInfoAddNumberViewPresenter
    /**
     * Starts true, so neither save path fires until a number passes validation.
     */
    private var hasError = true
    private lateinit var saveMenuItem: MenuItem
    /**
     * False when the launcher left out the extra.
     */
    private val isFromOnboarding: Boolean by lazy {
        intent.getBooleanExtra(IS_FROM_ONBOARDING_EXTRA, false)
    }

    override fun getContentViewLayoutId() = R.layout.activity_confirm_contact_info_add_number

    /**
     * A missing extra yields an empty list rather than null.
     */
    private fun getIntentData() = intent.getParcelableArrayListExtra<SpContactInfoDTO>(
        CONTACT_INFOS_EXTRA
    ).orEmpty()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.title = getString(R.string.add_mobile_number)
        binding.mobileNumberInput.phoneNumberEditText.addTextChangedListener(
            PhoneNumberFormattingTextWatcher()
        )
        binding.mobileNumberInput.phoneNumberEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable) {
                // Any non-empty result from the validator counts as an error.
                hasError = PhoneNumberValidator.validatePhoneNumber(
                    binding.mobileNumberInput.phoneNumberEditText.text
                        .toString()
                ).isNotEmpty()
                binding.mobileNumberInput.phoneNumberTextInputLayout.error =
                    if (hasError) getString(R.string.invalid_phone_number) else ""
                // Clearing the field removes the error text but leaves hasError as the validator
                // set it, so save visibility still follows validation.
                if (binding.mobileNumberInput.phoneNumberEditText.text.toString().isEmpty()) {
                    binding.mobileNumberInput.phoneNumberTextInputLayout.error = null
                }
                saveMenuItem.isVisible = !hasError
            }

            override fun beforeTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence, p1: Int, p2: Int, p3: Int) {
            }
        })

        @Suppress("DEPRECATION")
        presenter = DefaultConfirmContactInfoAddNumberViewPresenter(
            spInfoManager = ManagerFactory.Util.getInstance().spInfoManager,
            view = this,
            eventLogger = ManagerFactory.Util.getInstance().eventLogger,
            schedulerProvider = DefaultSchedulerProvider(),
            isFromOnboarding = isFromOnboarding
        )
        presenter.onViewCreated(getIntentData())

        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.mobileNumberInput.phoneNumberEditText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_GO && !hasError) {
                addNumber()
            }
            // Returning false lets the system's default handling of the editor action still run.
            return@setOnEditorActionListener false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.action_bar_right_text_view, menu)
        saveMenuItem = menu.findItem(R.id.preview_menu_item)
        // Stays hidden until afterTextChanged sees a valid number.
        saveMenuItem.isVisible = false
        (saveMenuItem.actionView as TextView).apply {
            text = getString(R.string.save).uppercase(Locale.getDefault())
            // Clicks on an action view don't reach onOptionsItemSelected, so the TextView needs
            // its own listener.
            setOnClickListener {
                addNumber()
            }
        }
        return true
    }

    private fun addNumber() {
        val phoneNumber = binding.mobileNumberInput.phoneNumberEditText.text.toString().trim()
        // The trimmed number is set as the result before the presenter runs. If the presenter ends
        // with finish(), the caller gets SAVED_RESULT (99) and the number. If it calls
        // returnDataAndFinish, that result is replaced by RESULT_OK and the contact list.
        setResult(
            SAVED_RESULT,
            Intent().putExtra(SAVED_PHONE_NUMBER_EXTRA, phoneNumber)
        )
        presenter.onSaveClicked(phoneNumber)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
    }

    override fun launchConfirmContactInfoUpdateActivity(contactInfos: List<SpContactInfoDTO>) {
        // If an update screen is already in the task, CLEAR_TOP clears the activities above it,
        // this one included, instead of stacking a new copy.
        startActivity(
            ConfirmContactInfoUpdateActivity.createIntent(this, contactInfos.asArrayList())
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    override fun showLoadingDialog() = showLoadingDialog(R.string.loading_dialog)

    override fun returnDataAndFinish(infos: List<SpContactInfoDTO>) {
        val data = Intent().apply {
            putParcelableArrayListExtra(CONTACT_INFOS_EXTRA, infos.asArrayList())
        }
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    companion object {
        const val SAVED_RESULT = 99
        const val CONTACT_INFOS_EXTRA = "CONTACT_INFOS_EXTRA"
        const val SAVED_PHONE_NUMBER_EXTRA = "SAVED_PHONE_NUMBER_EXTRA"
        const val IS_FROM_ONBOARDING_EXTRA = "IS_FROM_ONBOARDING_EXTRA"

        /**
         * isFromOnboarding defaults to false; the list is read back by getIntentData.
         */
        fun createIntent(
            context: Context,
            contactInfos: ArrayList<SpContactInfoDTO>,
            isFromOnboarding: Boolean = false
        ): Intent = Intent(context, ConfirmContactInfoAddNumberActivity::class.java)
            .putParcelableArrayListExtra(CONTACT_INFOS_EXTRA, contactInfos)
            .putExtra(IS_FROM_ONBOARDING_EXTRA, isFromOnboarding)
    }
}
