/*
 * Lets the user choose one phone and one email from the contact methods passed in the starting
 * intent, then returns the updated maps as the activity result. Both maps travel as serialized
 * arrays of (contact, selected) pairs under PHONES and EMAILS, both when the activity starts and
 * when it returns. createPresenter turns these arrays back into maps for the presenter.
 * showContactMethods and finishAndReturn are the view methods for the presenter to call. The
 * activity forwards radio selections, save clicks and back presses to the presenter.
 */
package com.norrino.pros.payment.payforall.request

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityUpdateNonHaPaymentRequestContactMethodsBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.inflateIntoSelf
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf

import java.io.Serializable

class UpdateNonHaPaymentRequestContactMethodsActivity :
    ProsBasePresenterActivity<UpdateNonHaPaymentRequestContactMethodsView, UpdateNonHaPaymentRequestContactMethodsPresenter>(),
    UpdateNonHaPaymentRequestContactMethodsView {

    /**
     * This assumes the layout from getContentViewLayoutId is the first child of the content frame.
     */
    private val binding: ActivityUpdateNonHaPaymentRequestContactMethodsBinding by lazy(LazyThreadSafetyMode.NONE) {
        val content = findViewById<ViewGroup>(android.R.id.content)
        ActivityUpdateNonHaPaymentRequestContactMethodsBinding.bind(content.getChildAt(0))
    }

    override fun createPresenter(intent: Intent): UpdateNonHaPaymentRequestContactMethodsPresenter {
        // mapOf(*array) rebuilds each map from its pair array, and a repeated key keeps its last
        // value. Both extras must be present: a missing extra gives null, and casting null to the
        // non-null array type throws.
        return PresenterFactory.getInstance().getUpdateNonHaPaymentRequestContactMethodsPresenter(
            mapOf(*(intent.getSerializableExtra(PHONES) as Array<Pair<String, Boolean>>)),
            mapOf(*(intent.getSerializableExtra(EMAILS) as Array<Pair<String, Boolean>>)),
            ContextResourceProvider(this)
        )
    }

    override fun createView() = this

    override fun getContentViewLayoutId() = R.layout.activity_update_non_ha_payment_request_contact_methods

    companion object {
        /**
         * A Map is not put as an extra directly. toList().toTypedArray() turns it into an array of
         * Kotlin Pair, which is Serializable, so mapOf("555" to true) becomes arrayOf(Pair("555",
         * true)).
         */
        fun createIntent(context: Context, phones: Map<String, Boolean>, emails: Map<String, Boolean>): Intent {
            return Intent(
                context,
                UpdateNonHaPaymentRequestContactMethodsActivity::class.java
            )
                .putExtra(PHONES, phones.toList().toTypedArray() as Serializable)
                .putExtra(EMAILS, emails.toList().toTypedArray() as Serializable)
        }

        /**
         * These two keys are used for both the starting intent and the result intent.
         */
        const val PHONES = "updatePhones"
        const val EMAILS = "updateEmails"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        setListeners()
    }

    override fun onBackPressed() {
        // The presenter is told about the back press before super.onBackPressed finishes the
        // activity.
        presenter.onBackPressed()
        super.onBackPressed()
    }

    override fun showContactMethods(
        phones: Map<String, Boolean>,
        emails: Map<String, Boolean>
    ) {
        // An empty map leaves its section's container without being made visible here.
        if (phones.isNotEmpty()) {
            binding.requestPaymentUpdateContactPhoneContainer.visible()

            phones.forEach { entry ->
                val radioButton = binding.requestPaymentUpdateContactPhoneRadioGroup
                    .inflateIntoSelf(R.layout.view_request_payment_contact_item, false)
                        as RadioButton

                radioButton.apply {
                    // The key's hashCode becomes the view id, and check(radioButton.id) below uses
                    // that id to select the button.
                    id = entry.key.hashCode()
                    text = entry.key
                }

                // The button must be in the group before check(id) runs, because the group finds
                // the button to mark by looking up that id among its children.
                binding.requestPaymentUpdateContactPhoneRadioGroup.addView(radioButton)

                // A true value marks the preselected contact. If several entries are true, the
                // RadioGroup keeps only the last one checked.
                if (entry.value) {
                    binding.requestPaymentUpdateContactPhoneRadioGroup.check(radioButton.id)
                }

                // The listener is attached after the initial check, so preselection does not call
                // onPhoneSelected. Only the newly checked button is forwarded, because unchecking
                // the previous button also fires this listener.
                radioButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        presenter.onPhoneSelected(entry.key)
                    }
                }
            }
        }

        // The email section repeats the phone steps against its own container and group.
        if (emails.isNotEmpty()) {
            binding.requestPaymentUpdateContactEmailContainer.visible()

            emails.forEach { entry ->
                val radioButton = binding.requestPaymentUpdateContactEmailRadioGroup
                    .inflateIntoSelf(R.layout.view_request_payment_contact_item, false)
                        as RadioButton

                radioButton.apply {
                    id = entry.key.hashCode()
                    text = entry.key
                }

                binding.requestPaymentUpdateContactEmailRadioGroup.addView(radioButton)

                if (entry.value) {
                    binding.requestPaymentUpdateContactEmailRadioGroup.check(radioButton.id)
                }

                // As with phones, this is attached after the preselection, and only a newly
                // checked email reaches onEmailSelected.
                radioButton.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        presenter.onEmailSelected(entry.key)
                    }
                }
            }
        }

        // The spacer only separates the two sections when both are shown
        binding.requestPaymentUpdateContactSpace.visibleIf(
            binding.requestPaymentUpdateContactPhoneContainer.visibility == View.VISIBLE
                    && binding.requestPaymentUpdateContactEmailContainer.visibility == View.VISIBLE
        )
    }

    /**
     * The maps are returned in the same pair-array form that createIntent uses, so the caller can
     * read them back the same way createPresenter does.
     */
    override fun finishAndReturn(phones: Map<String, Boolean>, emails: Map<String, Boolean>) {
        val resultIntent = Intent()
            .putExtra(PHONES, phones.toList().toTypedArray() as Serializable)
            .putExtra(EMAILS, emails.toList().toTypedArray() as Serializable)

        setResult(RESULT_OK, resultIntent)

        finish()
    }

    /**
     * Only the save button is wired here; each radio button gets its listener in
     * showContactMethods.
     */
    private fun setListeners() {
        binding.requestPaymentUpdateContactSaveButton.setOnClickListener {
            presenter.onSaveClicked()
        }
    }
}
