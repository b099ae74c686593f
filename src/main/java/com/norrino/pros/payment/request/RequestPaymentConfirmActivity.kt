/*
 * Shows the confirmation screen for a payment request before it is sent, for either a lead-based
 * (HA) request or a request to a contact outside that flow (NonHa). The companion builders pack
 * the request into Intent extras, and createPresenter unpacks them into the matching IntentData
 * variant for the presenter. The presenter then drives the screen through the view methods: it
 * fills in the info, toggles the checkbox, button and progress, and reports errors. It also
 * navigates to the congrats screen, SMS, or the contact-method editor, whose result comes back
 * through updateNonHaPaymentRequestContactMethodsResult.
 */
package com.norrino.pros.payment.request

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.util.Patterns
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.databinding.ActivityPaymentRequestConfirmBinding
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.payment.AnalyticsFlow
import com.norrino.pros.payment.congrats.RequestPaymentCongratsActivity
import com.norrino.pros.payment.model.PaymentReason
import com.norrino.pros.payment.payforall.request.UpdateNonHaPaymentRequestContactMethodsActivity
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.asArrayList
import com.norrino.pros.utilities.kotlinextensions.getStringExtra
import com.norrino.pros.utilities.kotlinextensions.getThemeAttribute
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.isOk
import com.norrino.pros.utilities.kotlinextensions.sendSms
import com.norrino.pros.utilities.kotlinextensions.setSomePadding
import com.norrino.pros.utilities.kotlinextensions.toPx
import com.norrino.pros.utilities.kotlinextensions.visible
import com.norrino.pros.utilities.kotlinextensions.visibleIf

class RequestPaymentConfirmActivity : ProsBasePresenterActivity<RequestPaymentConfirmView, RequestPaymentConfirmPresenter>(), RequestPaymentConfirmView {

    /**
     * Binds to the first child of the content frame, so the layout must already be inflated before
     * the first access. NONE means there is no synchronization, so only one thread may touch it.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPaymentRequestConfirmBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    override fun createPresenter(intent: Intent): RequestPaymentConfirmPresenter {

        // A missing amount arrives as -1 rather than failing.
        val amountCents: Long = intent.getLongExtra(AMOUNT, -1)
        // The !! throws if the extra is absent; every builder in the companion puts TASK_DESC and
        // NOTE, so intents built elsewhere must put them as well.
        val taskDescription: String = intent.getStringExtra(TASK_DESC)!!
        val note: String = intent.getStringExtra(NOTE)!!
        // The safe cast yields null when the extra is missing or of another type, so an absent
        // reason is allowed.
        val reason = intent.getSerializableExtra(PAYMENT_REASON) as? PaymentReason

        val intentData = when {

            // Only createIntent and createWinJobsIntent put LEAD_ID, so its presence alone selects
            // the HA branch; createNonHaIntent intents fall to else.
            intent.hasExtra(LEAD_ID) ->
                RequestPaymentConfirmPresenter.IntentData.HaLead(
                    amountCents,
                    intent.getStringExtra(FIRST)!!,
                    intent.getStringExtra(LAST)!!,
                    taskDescription,
                    note,
                    intent.getLongExtra(LEAD_ID, -1),
                    intent.getLongExtra(SR_OID, -1),
                    intent.getLongExtra(CONSUMER_ID, -1),
                    intent.getStringExtra(UPDATE, null),
                    intent.getBooleanExtra(AMOUNT_MATCHES_FEE, false),
                    intent.getSerializableExtra(ANALYTICS_FLOW) as AnalyticsFlow,
                    intent.getParcelableExtra(WIN_JOBS),
                    paymentReason = reason
                )

            else ->
                RequestPaymentConfirmPresenter.IntentData.NonHa(
                    amountCents,
                    intent.getStringExtra(FULL_NAME)!!,
                    taskDescription,
                    intent.getLongExtra(TASK_OID, -1).takeIf { it != -1L },
                    note,
                    intent.getStringArrayListExtra(PHONES) ?: listOf(),
                    intent.getStringArrayListExtra(EMAILS) ?: listOf(),
                    intent.getBooleanExtra(IS_CONTACT, false),
                    intent.getSerializableExtra(ANALYTICS_FLOW) as AnalyticsFlow,
                    paymentReason = reason
                )
        }

        // The presenter receives string resources through a ContextResourceProvider wrapping this
        // activity, together with the parsed IntentData.
        return PresenterFactory.getInstance().getRequestPaymentConfirmPresenter(ContextResourceProvider(this), intentData)
    }

    override fun createView(): RequestPaymentConfirmView = this

    override fun getContentViewLayoutId(): Int = R.layout.activity_payment_request_confirm

    /**
     * After the base setup, the listeners are wired once and the progress overlay is styled to
     * match the send button.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        showUpButton()
        setListeners()

        // The progress view gets a drawable with the send button's shape and a colorSecondary
        // fill, so it covers the button in the same outline while loading; the cast throws if the
        // button is not a MaterialButton.
        getThemeAttribute(R.attr.colorSecondary).let { color ->
            ColorStateList.valueOf(ContextCompat.getColor(this, color)).let { colorStateList ->

                (binding.paymentRequestConfirmationSendButton as MaterialButton).shapeAppearanceModel.let { shapeAppearanceModel ->
                    MaterialShapeDrawable(shapeAppearanceModel).apply {
                        fillColor = colorStateList
                    }.also { drawable ->
                        binding.paymentRequestConfirmationProgress.background = drawable
                    }
                }
            }
        }
    }

    /**
     * The presenter is notified before super handles the back press, so it can react before the
     * screen goes away.
     */
    override fun onBackPressed() {
        presenter.onBackPressed()
        super.onBackPressed()
    }

    override fun showHaRequestInfo(
        consumerName: String,
        taskDescription: String,
        amount: String,
        note: String,
        reason: String,
        winJobs: RequestPaymentConfirmPresenter.WinJobsInfo?
    ) {
        binding.paymentRequestConfirmationConsumerName.text = consumerName
        binding.paymentRequestConfirmationDescription.visibleIf(taskDescription.isNotBlank())
        binding.paymentRequestConfirmationDescription.text = taskDescription
        binding.paymentRequestConfirmationReason.text = reason
        // A WinJobs request shows a breakdown: the full amount sits in the WinJobs row, the fee
        // and its percentage sit beside it, and the main amount line shows the spAmount share
        // instead of the total.
        binding.paymentRequestConfirmationWinJobsAmountLayout.visibleIf(winJobs != null)
        winJobs?.let {
            binding.paymentRequestConfirmationWinJobsAmount.text = amount
            binding.paymentRequestConfirmationWinJobsWinFee.text = winJobs.haAmount
            binding.paymentRequestConfirmationWinJobsWinFeePercentage.text = getString(R.string.payment_request_win_jobs_win_fee, winJobs.haPercent)
            binding.paymentRequestConfirmationAmount.text = winJobs.spAmount
        } ?: run {
            binding.paymentRequestConfirmationAmount.text = amount
            binding.paymentRequestConfirmationNoteContainer.visibleIf(note.isNotBlank())
            binding.paymentRequestConfirmationNote.text = note
        }
    }

    override fun showNonHaRequestInfo(
        consumerName: String,
        taskDescription: String,
        amount: String,
        note: String,
        phoneNumber: String?,
        email: String?,
        reason: String,
        canUpdate: Boolean
    ) {

        // Swaps the regular info container for the NonHa one and hides the WinJobs breakdown,
        // which never applies here.
        binding.regularPaymentRequestConfirmationInfoContainer.gone()
        binding.paymentRequestConfirmationWinJobsAmountLayout.gone()
        binding.nonHaPaymentRequestConfirmationInfoContainer.visible()

        binding.nonHaPaymentRequestConfirmationSendTo.text = getString(R.string.payment_request_confirm_non_ha_to_formatstr, consumerName)

        // Clearing first keeps rows from piling up when this is called again, for example after
        // the contact methods are updated.
        binding.nonHaPaymentRequestConfirmationContactMethods.removeAllViews()

        // The phone comes before the email, and a null value is skipped, so zero to two rows are
        // added.
        listOfNotNull(phoneNumber, email).forEachIndexed { index, contact ->
            binding.nonHaPaymentRequestConfirmationContactMethods.addView(
                TextView(this).also { textView ->

                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    textView.setTypeface(null, Typeface.BOLD)
                    // Passing a null theme resolves the plain resource color.
                    textView.setTextColor(textView.resources.getColor(R.color.navy, null))

                    textView.text = contact
                    // Every row gets 8dp of top padding, except the first row when canUpdate is
                    // true. With canUpdate true, a phone and an email leave the phone unpadded and
                    // pad the email; with canUpdate false both are padded.
                    if (!canUpdate || index != 0) textView.setSomePadding(top = 8.toPx())
                }
            )
        }

        binding.paymentRequestConfirmationDescription.visibleIf(taskDescription.isNotBlank())
        binding.paymentRequestConfirmationDescription.text = taskDescription
        binding.paymentRequestConfirmationReason.text = reason
        binding.paymentRequestConfirmationAmount.text = amount
        binding.paymentRequestConfirmationNoteContainer.visibleIf(note.isNotBlank())
        binding.paymentRequestConfirmationNote.text = note

        // The update-contact-methods control appears only when canUpdate is true; its click goes
        // to the presenter.
        binding.nonHaPaymentRequestConfirmationUpdateContactMethods.visibleIf(canUpdate)
    }

    override fun showCheckbox() {
        binding.paymentRequestConfirmationCheckbox.visible()
    }

    override fun setButtonEnabled(enabled: Boolean) {
        binding.paymentRequestConfirmationSendButton.isEnabled = enabled
    }

    override fun showButtonLoading() {
        binding.paymentRequestConfirmationProgress.visible()
    }

    override fun hideButtonLoading() {
        binding.paymentRequestConfirmationProgress.gone()
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Retry runs the given callback, and
     * Cancel just closes the dialog without telling the presenter.
     */
    override fun informError(onRetry: () -> Unit) {
        AlertDialog.Builder(this)
            .setCancelable(false)
            .setMessage(getString(R.string.payment_request_error))
            .setPositiveButton(R.string.retry) { _, _ ->
                onRetry()
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * The congrats screen receives only the link token pulled from smsUrl, or null when none is
     * found. This screen then finishes with an OK result through finishOk.
     */
    override fun navigateToCongrats(consumerName: String, hasPaymentMethods: Boolean, isWinJobs: Boolean, smsUrl: String?) {
        startActivity(
            RequestPaymentCongratsActivity.createIntent(
                this,
                consumerName,
                hasPaymentMethods,
                isWinJobs,
                smsUrl?.extractUrl()
            )
        )

        finishOk()
    }

    // First space-separated word that looks like a web URL
    private fun String.extractUrl() =
        this.split(" ")
            .firstOrNull {
                // find() matches anywhere inside a token, so a token with extra characters around
                // a URL is still returned whole. When no token matches, the result is null.
                Patterns.WEB_URL.matcher(it).find()
            }

    /**
     * Each phone and email is paired with a Boolean. The editor's answer comes back through
     * updateNonHaPaymentRequestContactMethodsResult, not through a return value.
     */
    override fun navigateToUpdateContactMethods(phones: Map<String, Boolean>, emails: Map<String, Boolean>) {

        updateNonHaPaymentRequestContactMethodsResult.launch(
            UpdateNonHaPaymentRequestContactMethodsActivity.createIntent(
                this,
                phones,
                emails
            )
        )
    }

    override fun navigateToSms(phoneNumber: String, content: String) {
        sendSms(phoneNumber, content)
    }

    /**
     * Each control only forwards its event to the presenter, which decides how the view changes.
     */
    private fun setListeners() {
        binding.nonHaPaymentRequestConfirmationUpdateContactMethods.setOnClickListener {
            presenter.onUpdateNonHaContactMethodsClicked()
        }

        binding.paymentRequestConfirmationCheckbox.setOnCheckedChangeListener { _, isChecked ->
            presenter.onCheckboxChanged(isChecked)
        }

        binding.paymentRequestConfirmationSendButton.setOnClickListener {
            presenter.onSubmitRequestClicked()
        }
    }

    /**
     * Uses the shared error dialog with the non-textable-number title and message.
     */
    override fun showInvalidPhoneDialog() {
        showErrorDialog(
            titleRes = R.string.non_textable_number_error_title,
            messageRes = R.string.non_textable_number_error_message
        )
    }

    /**
     * The launcher is registered while the activity is being constructed, which ActivityResult
     * requires before the activity is started.
     */
    private val updateNonHaPaymentRequestContactMethodsResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Results other than OK are ignored, leaving the current contact methods as shown.
            if (it.isOk) {
                // The editor returns arrays of Pair under updatePhones and updateEmails, which are
                // spread into maps. The !! throws if an OK result carries no data.
                presenter.onNonHaContactMethodsUpdated(
                    phones = mapOf(*(it.data!!.getSerializableExtra("updatePhones")) as Array<Pair<String, Boolean>>),
                    emails = mapOf(*(it.data!!.getSerializableExtra("updateEmails")) as Array<Pair<String, Boolean>>)
                )
            }
        }

    /**
     * The keys are shared between the builders below and createPresenter, so a change to any key
     * must keep the writer and reader in step.
     */
    companion object {
        private const val AMOUNT = "amount"

        private const val FULL_NAME = "fullName"

        private const val FIRST = "firstName"
        private const val LAST = "lastName"
        private const val CONSUMER_ID = "consumerEntityId"
        private const val SR_OID = "srOid"
        private const val LEAD_ID = "leadId"

        private const val TASK_DESC = "taskDescription"
        private const val TASK_OID = "taskOid"

        private const val NOTE = "note"

        private const val UPDATE = "updatePaymentId"
        private const val AMOUNT_MATCHES_FEE = "amountMatchesFee"

        private const val ANALYTICS_FLOW = "analyticsFlow"
        private const val WIN_JOBS = "winJobs"

        private const val PHONES = "phones"
        private const val EMAILS = "emails"
        private const val IS_CONTACT = "isContact"
        private const val PAYMENT_REASON = "paymentReason"

        /**
         * Builds the HA-branch intent; the presence of LEAD_ID is what makes createPresenter pick
         * HaLead.
         */
        fun createIntent(
            context: Context,

            leadId: Long,
            srOid: Long,
            consumerEntityId: Long,
            consumerFirstName: String,
            consumerLastName: String,

            taskDescription: String,
            amountCents: Long,
            note: String,

            updatePaymentUUID: String?,
            amountMatchesLeadFee: Boolean?,

            analyticsFlow: AnalyticsFlow,
            paymentReason: PaymentReason?
        ) =
            Intent(context, RequestPaymentConfirmActivity::class.java)
                .putExtra(LEAD_ID, leadId)
                .putExtra(SR_OID, srOid)
                .putExtra(CONSUMER_ID, consumerEntityId)
                .putExtra(FIRST, consumerFirstName)
                .putExtra(LAST, consumerLastName)
                .putExtra(TASK_DESC, taskDescription)
                .putExtra(AMOUNT, amountCents)
                .putExtra(NOTE, note)
                .putExtra(ANALYTICS_FLOW, analyticsFlow)
                .putExtra(PAYMENT_REASON, paymentReason)
                .apply {
                    // Optional extras are written only when non-null, so an absent value reads
                    // back as null for UPDATE and false for AMOUNT_MATCHES_FEE.
                    updatePaymentUUID?.let { putExtra(UPDATE, it) }
                    amountMatchesLeadFee?.let { putExtra(AMOUNT_MATCHES_FEE, it) }
                }

        /**
         * Wraps createIntent with AnalyticsFlow.WinJobs forced and adds WinJobsIntentData. The HA
         * reader receives it as the WIN_JOBS parcelable, which is null for intents from plain
         * createIntent.
         */
        fun createWinJobsIntent(
            context: Context,

            leadId: Long,
            srOid: Long,
            consumerEntityId: Long,
            consumerFirstName: String,
            consumerLastName: String,

            taskDescription: String,
            amountCents: Long,
            note: String,

            updatePaymentUUID: String?,
            amountMatchesLeadFee: Boolean?,

            haCents: Long,
            haPercent: Double,
            spCents: Long,
            paymentReason: PaymentReason?
        ) =
                createIntent(
                    context,
                    leadId,
                    srOid,
                    consumerEntityId,
                    consumerFirstName,
                    consumerLastName,
                    taskDescription,
                    amountCents,
                    note,
                    updatePaymentUUID,
                    amountMatchesLeadFee,
                    AnalyticsFlow.WinJobs,
                    paymentReason
                ).putExtra(
                    WIN_JOBS,
                    RequestPaymentConfirmPresenter.WinJobsIntentData(
                        haCents,
                        haPercent,
                        spCents
                    )
                )

        /**
         * Builds the NonHa intent without LEAD_ID. A taskOid of -1 is read back as null exactly
         * like a missing one, and the phone and email lists are stored as string ArrayLists.
         */
        fun createNonHaIntent(

            context: Context,

            name: String,
            taskDescription: String,
            taskOid: Long?,
            amountCents: Long,
            note: String,

            phoneNumbers: List<String>,
            emails: List<String>,
            isContact: Boolean,

            analyticsFlow: AnalyticsFlow,
            paymentReason: PaymentReason?

        ) = Intent(context, RequestPaymentConfirmActivity::class.java)
            .putExtra(FULL_NAME, name)
            .putExtra(TASK_DESC, taskDescription)
            .putExtra(TASK_OID, taskOid)
            .putExtra(AMOUNT, amountCents)
            .putExtra(NOTE, note)
            .putStringArrayListExtra(PHONES, phoneNumbers.asArrayList())
            .putStringArrayListExtra(EMAILS, emails.asArrayList())
            .putExtra(IS_CONTACT, isContact)
            .putExtra(ANALYTICS_FLOW, analyticsFlow)
            .putExtra(PAYMENT_REASON, paymentReason)
    }
}
