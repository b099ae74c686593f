/*
 * Shows one help topic screen, picked by a HelpInterviewSubActivityType carried in the launching
 * intent. onCreate reads that extra, falls back to OTHER when it is missing or of another type,
 * and passes it to the presenter's setup. The view's setup then inflates the layout for that topic
 * into the shared helpInterviewContainer and wires its buttons to presenter calls. The other view
 * methods carry out the dialer, billing, lead-flow, dialog and e-mail chooser actions declared in
 * HelpInterviewSubView. The binding reads the inner layout lazily, so it is usable only after the
 * base onCreate has placed that layout.
 */
package com.norrino.pros.settings.help

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog

import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBaseBottomNavPresenterActivity
import com.norrino.pros.databinding.ActivityHelpInterviewSubAdjustMembershipBinding
import com.norrino.pros.databinding.ActivityHelpInterviewSubBinding
import com.norrino.pros.databinding.ActivityHelpInterviewSubGetBillingHelpBinding
import com.norrino.pros.databinding.ActivityHelpInterviewSubOtherFooterBinding
import com.norrino.pros.databinding.ActivityHelpInterviewSubPauseLeadsBinding
import com.norrino.pros.databinding.ActivityHelpInterviewSubReportBugBinding
import com.norrino.pros.databinding.ActivityHelpInterviewSubRequestCreditBinding
import com.norrino.pros.databinding.ActivityHelpInterviewSubRequestFeatureBinding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.settings.leadflowmanagement.LeadFlowManagementActivity
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredActivity
import com.norrino.pros.settings.statementsandbilling.billingsummary.BillingSummaryActivity
import com.norrino.pros.utilities.Utility
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.setDrawableTintColor

import kotlin.LazyThreadSafetyMode

/**
 * Acts as its own view, so the presenter drives this activity through the HelpInterviewSubView
 * methods below.
 */
class HelpInterviewSubActivity :
    ProsBaseBottomNavPresenterActivity<HelpInterviewSubView, HelpInterviewSubPresenter>(), HelpInterviewSubView {

    /**
     * Has one value per help topic. OTHER also serves as the fallback when the intent carries no
     * usable type.
     */
    enum class HelpInterviewSubActivityType {
        REQUEST_CREDIT,
        GET_BILLING_HELP,
        PAUSE_LEADS,
        ADJUST_MEMBERSHIP,
        REPORT_BUG,
        REQUEST_FEATURE,
        OTHER
    }

    // The inner layout is the first child of the base activity's container.
    private val binding: ActivityHelpInterviewSubBinding by lazy(LazyThreadSafetyMode.NONE) {
        // NONE skips locking, so this must be read on the main thread. It must also not be read
        // before super.onCreate has filled R.id.container, because the container has no child to
        // bind until then.
        ActivityHelpInterviewSubBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    /**
     * Built during field initialisation with this activity as context. Only callCustomerSupport
     * uses it.
     */
    private val phoneProvider: PhoneProvider.DefaultPhoneProvider = PhoneProvider.DefaultPhoneProvider(this)

    /**
     * Names the layout that the binding above expects as the container's first child.
     */
    override val innerContentViewLayoutId: Int = R.layout.activity_help_interview_sub

    /**
     * The intent is not used here. The topic type reaches the presenter later, through setup in
     * onCreate.
     */
    override fun createPresenter(intent: Intent): HelpInterviewSubPresenter {
        return PresenterFactory.getInstance().getHelpInterviewSubPresenter()
    }

    /**
     * Returns this activity, since it implements HelpInterviewSubView itself.
     */
    override fun createView(): HelpInterviewSubView {
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showUpButton()
        // Wires the support row before setup runs. REPORT_BUG and REQUEST_FEATURE later hide the
        // sub support container, but not this view.
        findViewById<View>(R.id.call_customer_support_container).setOnClickListener { presenter.callCustomerSupport() }

        // extras.get returns Any?, so the type is checked before casting. For example, a missing
        // extra or a String value both resolve to OTHER instead of throwing.
        val type: HelpInterviewSubActivityType = intent?.extras?.get(EXTRA_SUB_ACTIVITY_TYPE)
            .takeIf { it is HelpInterviewSubActivityType }
            ?.let { (it as HelpInterviewSubActivityType) } ?: HelpInterviewSubActivityType.OTHER
        presenter.setup(type)
    }

    /**
     * Each branch sets the title, then inflates its section with attachToRoot false and adds it at
     * index 0, so the section sits above the container's existing children.
     */
    override fun setup(type: HelpInterviewSubActivityType) {
        // Reads the lazy binding once into a local for the whole when block.
        val binding = binding
        when (type) {
            HelpInterviewSubActivityType.REQUEST_CREDIT -> {
                setTitle(getString(R.string.request_credit))
                val requestCreditBinding = ActivityHelpInterviewSubRequestCreditBinding.inflate(
                    layoutInflater,
                    binding.helpInterviewContainer,
                    false
                )
                binding.helpInterviewContainer.addView(requestCreditBinding.root, 0)
                // Only the credit request part is hidden. The rest of the inflated section still
                // shows.
                if (!presenter.shouldShowCreditRequest()) {
                    requestCreditBinding.creditRequestContainer.gone()
                }
            }
            HelpInterviewSubActivityType.GET_BILLING_HELP -> {
                setTitle(getString(R.string.get_billing_help))
                val billingHelpBinding = ActivityHelpInterviewSubGetBillingHelpBinding.inflate(
                    layoutInflater,
                    binding.helpInterviewContainer,
                    false
                )
                binding.helpInterviewContainer.addView(billingHelpBinding.root, 0)
                // The presenter decides what a click does; goToBillingStatement below is the view
                // side of that.
                billingHelpBinding.goToBillingStatement.setOnClickListener { presenter.onBillingStatementClicked() }
            }
            HelpInterviewSubActivityType.PAUSE_LEADS -> {
                setTitle(getString(R.string.pause_leads))
                val pauseLeadsBinding = ActivityHelpInterviewSubPauseLeadsBinding.inflate(
                    layoutInflater,
                    binding.helpInterviewContainer,
                    false
                )
                binding.helpInterviewContainer.addView(pauseLeadsBinding.root, 0)
                pauseLeadsBinding.goToLeadFlowManagement.setOnClickListener { presenter.goToLeadFlowManagement() }
                // Tints the drawable on the lead-flow link with gray_6.
                pauseLeadsBinding.goToLeadFlowManagement?.setDrawableTintColor(R.color.gray_6)
            }
            HelpInterviewSubActivityType.ADJUST_MEMBERSHIP -> {
                setTitle(getString(R.string.adjust_membership))
                val adjustMembershipBinding = ActivityHelpInterviewSubAdjustMembershipBinding.inflate(
                    layoutInflater,
                    binding.helpInterviewContainer,
                    false
                )
                binding.helpInterviewContainer.addView(adjustMembershipBinding.root, 0)
            }
            HelpInterviewSubActivityType.REPORT_BUG -> {
                setTitle(getString(R.string.report_bug))
                val reportBugBinding = ActivityHelpInterviewSubReportBugBinding.inflate(
                    layoutInflater,
                    binding.helpInterviewContainer,
                    false
                )
                binding.helpInterviewContainer.addView(reportBugBinding.root, 0)
                // Recipient and subject come from string resources. The body is built by Utility
                // from this activity at click time.
                reportBugBinding.reportBug.setOnClickListener {
                    val emailRecipients: Array<String> = arrayOf(getString(R.string.feedback_email_recipient))
                    val subject: String = getString(R.string.feedback_email_subject)
                    presenter.startFeedbackEmailActivity(emailRecipients, subject, Utility.buildFeedbackEmailMessage(this))
                }

                // For this topic the device and account details block is hidden, along with the
                // support contact it sits in.
                binding.subCallCustomerSupportContainer.root.gone()
            }
            HelpInterviewSubActivityType.REQUEST_FEATURE -> {
                setTitle(getString(R.string.request_feature))
                val requestFeatureBinding = ActivityHelpInterviewSubRequestFeatureBinding.inflate(
                    layoutInflater,
                    binding.helpInterviewContainer,
                    false
                )
                binding.helpInterviewContainer.addView(requestFeatureBinding.root, 0)
                requestFeatureBinding.requestFeature.setOnClickListener {
                    val emailRecipients: Array<String> = arrayOf(getString(R.string.feedback_email_recipient))
                    val subject: String = getString(R.string.feedback_email_subject)
                    presenter.startFeedbackEmailActivity(emailRecipients, subject, Utility.buildFeedbackEmailMessage(this))
                }

                // Same hiding as for REPORT_BUG.
                binding.subCallCustomerSupportContainer.root.gone()
            }
            HelpInterviewSubActivityType.OTHER -> {
                setTitle(getString(R.string.other))
                val headerView = layoutInflater.inflate(
                    R.layout.activity_help_interview_sub_other_header,
                    binding.helpInterviewContainer,
                    false
                )
                // The header takes index 0, ahead of the container's existing children.
                binding.helpInterviewContainer.addView(headerView, 0)
                val footerBinding = ActivityHelpInterviewSubOtherFooterBinding.inflate(
                    layoutInflater,
                    binding.helpInterviewContainer,
                    false
                )
                // Index 2 needs at least two children already in the container, so the base layout
                // must supply one besides the header. For example, with [header, X] the footer
                // lands at [header, X, footer]; with only the header present, addView would throw.
                binding.helpInterviewContainer.addView(footerBinding.root, 2)
                footerBinding.sendFeedback.setOnClickListener {
                    val emailRecipients: Array<String> = arrayOf(getString(R.string.feedback_email_recipient))
                    val subject: String = getString(R.string.feedback_email_subject)
                    presenter.startFeedbackEmailActivity(emailRecipients, subject, Utility.buildFeedbackEmailMessage(this))
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar up arrow behaves the same as the back button.
        return if (item.itemId == android.R.id.home) {
            onBackPressed()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun callCustomerSupport() {
        // Dials through the phone provider created at field initialisation.
        phoneProvider.dialNeedHelpContactUs()
    }

    override fun bindHelpData(
        manufacturer: String?,
        model: String?,
        carrier: String?,
        accountNumber: String?,
        osVersion: String?,
        appVersion: String?,
    ) {
        binding.subCallCustomerSupportContainer.apply {
            // String templates turn a null part into the text null. For example, manufacturer M
            // with a null model shows "M null".
            deviceTypeText.text = "${manufacturer} ${model}"
            carrierText.text = carrier
            accountNumberText.text = accountNumber
            osVersionText.text = osVersion
            appVersionText.text = appVersion
        }
    }

    override fun goToBillingStatement() {
       // Reads the entity id from spInfoManager when the screen opens, not when this activity is
       // created.
       startActivity(
            BillingSummaryActivity.createIntent(
                this,
                ManagerFactory.getInstance().spInfoManager.requireSpInfo().entityId
            )
        )
    }

    /**
     * The message is the two strings joined with no separator. "Call now" goes back through the
     * presenter rather than dialing directly.
     */
    override fun showAccountOnHoldDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.your_account_is_on_hold))
            .setMessage(getString(R.string.please_call_customer_service) + getString(R.string.account_billing_phone_number_formatted))
            .setNegativeButton(R.string.close) { dialogInterface: DialogInterface, _ -> dialogInterface.dismiss() }
            .setPositiveButton(R.string.call_now) { _: DialogInterface?, _ -> presenter.callCustomerSupport() }
            .create()
            .show()
    }

    override fun goToLeadFlowManagementActivity() {
        // The presenter chooses between this activity and the refactored one below.
        startActivity(LeadFlowManagementActivity.createIntent(this))
    }

    override fun goToLeadFlowManagementRefactoredActivity() {
        startActivity(LeadFlowManagementRefactoredActivity.createIntent(this))
    }

    override fun startFeedbackEmailActivity(recipients: Array<String>, subject: String, message: String?) {
        // EXTRA_EMAIL takes a String array of addresses. The text/plain type and ACTION_SEND let
        // any mail-capable app accept the intent.
        val emailIntent: Intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_EMAIL, recipients)
            .putExtra(Intent.EXTRA_SUBJECT, subject)
            .putExtra(Intent.EXTRA_TEXT, message)
        // The chooser makes the user pick an app every time, instead of using a saved default.
        startActivity(Intent.createChooser(emailIntent, "Send mail..."))
    }

    companion object {
        /**
         * The same key is written by createIntent and read back in onCreate.
         */
        const val EXTRA_SUB_ACTIVITY_TYPE = "SubActivityType"

        /**
         * JvmStatic lets Java callers call this as a static method on the activity class.
         */
        @JvmStatic
        fun createIntent(context: Context, type: HelpInterviewSubActivityType): Intent {
            return Intent(context, HelpInterviewSubActivity::class.java).apply {
                // The enum is stored as a Serializable extra, which onCreate later reads back with
                // get.
                putExtra(EXTRA_SUB_ACTIVITY_TYPE, type)
            }
        }
    }
}
