/*
 * Shows the screen after an opportunity lead has been accepted and lets the user act on that lead.
 * The activity reads the lead id and two flags from its intent, builds the presenter with them,
 * and then acts as that presenter's view. The presenter pushes lead data in through
 * setTitleWithConsumerName and setRemainingData, and those calls wire each button back to the
 * presenter. The presenter then calls the view methods to navigate, show dialogs and show
 * progress. The companion builds the two launch intents, and the hasClickedText flag links the
 * text action to onResume.
 */
package com.norrino.pros.opportunityleads

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.data.PhoneNumber
import com.norrino.pros.data.SpLead
import com.norrino.pros.databinding.ViewOpportunityLeadAcceptedBinding
import com.norrino.pros.dialogs.ConsumerNotTextableDialog
import com.norrino.pros.leaddetails.views.emailtemplate.EmailTemplateChooserActivity
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.messaging.v2.ui.ProMessageThreadActivity
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.opportunityleads.mvp.OppLeadView
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.SaveProPhoneNumberDialog
import com.norrino.pros.utilities.SelectPhoneNumberDialog
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.di.ContextResourceProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.roundToPlaces
import com.norrino.sharedcomponents.DefaultPhoneProvider
import java.math.BigDecimal
import kotlin.LazyThreadSafetyMode

class OpportunityLeadAcceptActivity : ProsBaseBottomNavPresenterActivity<OpportunityLeadAcceptView, OpportunityLeadAcceptPresenter>(),
                                      OpportunityLeadAcceptView {

    /**
     * Set once the user taps the text button. While it is true, every later onResume moves on to
     * lead details, which also finishes this screen.
     */
    private var hasClickedText = false

    // The inner content layout is inflated as the first child of the container view
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Access this only after the base class has put innerContentViewLayoutId into the
        // container. Before that there is no child at index 0 to bind.
        ViewOpportunityLeadAcceptedBinding.bind(bottomNavBinding.container.getChildAt(0))
    }

    /**
     * Field initializers run at construction, before onCreate, so the provider holds the activity
     * before any views exist.
     */
    private val phoneProvider = DefaultPhoneProvider(this)
    /**
     * This same caller instance goes to the presenter in createPresenter, so the view and
     * presenter share one caller.
     */
    private val leadCaller = ManagerFactory.getInstance().getLeadCaller(phoneProvider)

    override val innerContentViewLayoutId: Int = R.layout.view_opportunity_lead_accepted

    override fun createPresenter(intent: Intent): OpportunityLeadAcceptPresenter {
        // The !! throws if the intent has no extras at all. getInt returns 0 if the key is absent,
        // but both companion builders always put it.
        val spId = intent.extras!!.getInt(SP_LEAD_ID_EXTRA_KEY)
        return PresenterFactory.getInstance().getOpportunityLeadAcceptPresenter(
                spId.toLong(),
                intent.getBooleanExtra(PUSH_NOTIF,false),
                intent.getBooleanExtra(EXTRA_LEAD_OUTSIDE_COVERAGE, false),
                ContextResourceProvider(this),
                leadCaller = leadCaller
        )
    }

    override fun createView(): OpportunityLeadAcceptView = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This screen hides the toolbar and the bottom navigation and keeps the bottom bar
        // always visible.
        findViewById<View>(R.id.main_toolbar).gone()
        findViewById<View>(R.id.bottom_nav_bar).gone()
        bottomNavBinding.bottomNavBar.isVisible = true
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        presenter.onSaveInstanceState(outState)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        presenter.onRestoreInstanceState(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // Returning from a text or chat screen opened by textConsumer lands here, and the flow
        // then continues to lead details.
        if (hasClickedText) {
            presenter.startLeadDetailsActivity()
        }
    }

    override fun setTitleWithConsumerName(consumerName: String) {
        binding.bodyText.text = resources.getString(
            R.string.opportunity_lead_accepted_body_text,
            consumerName
        )
    }

    override fun setRemainingData(spLead: SpLead) {
        binding.taskDescription.text = spLead.taskDescription
        val address = Utility.safeAddress(spLead.consumerCity, spLead.consumerState, spLead.consumerPostalCode)
        binding.taskLocation.text = address
        binding.oppLeadAcceptedCloseButton.setOnClickListener { close() }
        // This only changes the button label. The click handler set below is the same either way.
        if (SpInfoManager.getInstance().showTwilioMessaging) {
            binding.textButton.setText(R.string.message_button)
        }
        binding.textButton.setOnClickListener { textConsumer() }
        binding.callNowButton.setOnClickListener { presenter.onCallButtonClicked() }
        binding.viewLeadDetailsButton.setOnClickListener { presenter.startLeadDetailsActivity() }
        // The BigDecimal is built from the fee's string form, so a fee printed as 12.345 is
        // rounded to two places before "$" is put in front.
        val chargeAmount = "$" + BigDecimal(spLead.leadFee.toString()).roundToPlaces(2)
        binding.leadCharge.text = resources.getString(
            R.string.opportunity_lead_you_have_been_charged_text,
            chargeAmount
        )
    }

    /**
     * The presenter's lead-details navigation is passed as the callback for the helper to run.
     */
    private fun close() = OppLeadView.onOpportunityLeadSubActivityClosed(this) { presenter.startLeadDetailsActivity() }

    private fun textConsumer() {
        // The presenter decides what texting means here (chat, SMS or a not-textable prompt). The
        // flag is set afterwards, which is still before the resulting onResume.
        presenter.userClickedText()
        hasClickedText = true
    }

    override fun startLeadDetailsActivity(intent: Intent) {
        // Finishing first takes this screen off the back stack, so Back from the new screen does
        // not return here.
        finish()
        startActivity(intent)
    }

    override fun startChatActivity(spLead: SpLead) {
        startActivity(ProMessageThreadActivity.createChatIntent(this, spLead))
    }

    override fun showErrorDialog(message: String) {
        AlertDialog.Builder(this)
                .setMessage(message)
                .setCancelable(true)
                .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
                .create()
                .show()
    }

    override fun startSmsActivity(phoneNumber: String) {
        val sendIntent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse("sms:$phoneNumber")
        }
        // A null result means no installed app handles the sms: URI, so the user gets an error
        // dialog instead of a crash.
        if (sendIntent.resolveActivity(packageManager) != null) {
            startActivityForResult(sendIntent, 3000)
        } else {
            val noTextAppError = getString(R.string.no_text_app_error)
            showErrorDialog(noTextAppError)
        }
    }

    override fun showNumberNotTextableDialog(onSendEmailClicked: () -> Unit) {
        ConsumerNotTextableDialog.newInstance { onSendEmailClicked() }.show(supportFragmentManager)
    }

    override fun startEmailTemplateActivity(lead: SpLead) {
        startActivity(EmailTemplateChooserActivity.createIntent(this, lead))
    }

    override fun showNetworkUnavailableError() {
        // The presenter is told the refresh is over before the error is shown, so its refresh
        // state does not stay pending.
        presenter.finishedRefreshingLead()
        showErrorDialog(R.string.no_network_title, R.string.no_network_message)
    }

    override fun startLeadPipeline() {
        finish()
        startActivity(PipelineActivity.createIntent(this))
    }

    /**
     * The super<ProsBaseBottomNavPresenterActivity> qualifier forwards to the base class
     * implementation, which satisfies the view interface's declaration of the same method.
     */
    override fun dismissNewProgressDialog() = super<ProsBaseBottomNavPresenterActivity>.dismissNewProgressDialog()

    override fun showNewProgressDialog(message: Int) = super<ProsBaseBottomNavPresenterActivity>.showNewProgressDialog(message)

    override fun promptAddZipCoverage(
        zip: String,
        onNegative: () -> Unit,
        onPositive: () -> Unit
    ) {
        // The dialog cannot be cancelled, so the user must press one of the buttons, and each
        // button runs exactly one of the two callbacks.
        AlertDialog.Builder(this)
            .setTitle(R.string.increase_zip_coverage_confirm_title)
            .setMessage(getString(R.string.increase_zip_coverage_confirm_message_formatstr, zip))
            .setCancelable(false)
            .setNegativeButton(R.string.cancel) { _, _ -> onNegative() }
            .setPositiveButton(R.string.increase_zip_coverage_confirm_positive_button) { _, _ -> onPositive() }
            .show()
    }

    override fun informAddZipSuccess(zip: String) {
        AlertDialog.Builder(this)
            .setTitle(R.string.increase_zip_coverage_success_title)
            .setMessage(getString(R.string.increase_zip_coverage_success_message_formatstr, zip))
            .setCancelable(false)
            .setPositiveButton(R.string.ok, null)
            .show()
    }

    /**
     * This calls the base class resource-id overload, not the String overload declared in this
     * class.
     */
    override fun informAddZipFailure() = showErrorDialog(R.string.error)

    override fun showLoading() = showLoadingDialog(R.string.loading_dialog)

    override fun hideLoading() = dismissLoadingDialog()

    /**
     * The chosen number goes straight to onSelected, and the caller of this method decides what
     * happens next.
     */
    override fun showConsumerNumberSelector(
        consumerPhoneNumbers: List<PhoneNumber>,
        onSelected: (PhoneNumber) -> Unit
    ) = SelectPhoneNumberDialog.createDialog(this, consumerPhoneNumbers, onSelected).show()

    override fun showNoConsumerNumbersError() = showErrorDialog(
        "", "Lead has no phone number - you can try to refresh the lead for a phone number", null
    )

    /**
     * The dialog's Callbacks interface is adapted to the two lambdas the caller supplies.
     */
    override fun promptForProPhoneNumber(
        onSave: (String) -> Unit,
        onCancel: () -> Unit
    ) = SaveProPhoneNumberDialog().show(
        activity = this,
        callbacks = object : SaveProPhoneNumberDialog.Callbacks {
            override fun onSaveClicked(proPhoneNumber: String) = onSave(proPhoneNumber)

            override fun onCancelClicked() = onCancel()
        }
    )

    companion object {
        private const val SP_LEAD_ID_EXTRA_KEY = "SP_LEAD_ID"
        private const val PUSH_NOTIF = "PUSH_NOTIF"
        private const val EXTRA_LEAD_OUTSIDE_COVERAGE = "EXTRA_LEAD_OUTSIDE_COVERAGE"

        // No PUSH_NOTIF extra is set here, so createPresenter reads it as false.
        fun createOppLeadAcceptedIntent(
            leadId: Int,
            context: Context,
            outsideCoverageArea: Boolean
        ): Intent = Intent(context, OpportunityLeadAcceptActivity::class.java).apply {
            putExtra(SP_LEAD_ID_EXTRA_KEY, leadId)
            putExtra(EXTRA_LEAD_OUTSIDE_COVERAGE, outsideCoverageArea)
        }

        // No outside-coverage extra is set here, so createPresenter reads that flag as false.
        fun createOppLeadAcceptedPushIntent(
            leadId: Int,
            context: Context
        ): Intent = Intent(context, OpportunityLeadAcceptActivity::class.java).apply {
            putExtra(SP_LEAD_ID_EXTRA_KEY, leadId)
            putExtra(PUSH_NOTIF, true)
        }
    }
}
