/*
 * Screen for asking credit on a lead. It reads the values that createIntent puts in the launch
 * intent and hands them to a presenter from PresenterFactory, then acts as that presenter's view.
 * The presenter drives the screen through the view methods: lead info, request button styling, and
 * navigation. The credit request container in the layout handles the selection steps and reports
 * through SelectionListener, and it also gets back presses first.
 */
package com.norrino.pros.creditrequest

import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.presenter.ProsBasePresenterActivity
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.databinding.CrMainBinding
import com.norrino.pros.leaddetails.LeadDetailsActivity2
import com.norrino.pros.leads.activities.PipelineActivity
import com.norrino.pros.mvp.PresenterFactory
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.views.SelectionListener
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic

class CreditRequestMainActivity :
    ProsBasePresenterActivity<CreditRequestMainView, CreditRequestMainPresenter>(),
    CreditRequestMainView, SelectionListener {
    /**
     * Bound to the first child of the content frame, so it must not be read before the cr_main
     * layout is set. Unsynchronized lazy, for main-thread use only.
     */
    val binding: CrMainBinding by lazy(LazyThreadSafetyMode.NONE) {
        findViewById<ViewGroup>(android.R.id.content)
            .getChildAt(0).run { CrMainBinding.bind(this) }
    }

    /**
     * Missing extras fall back to 0 for the ids and empty text for the strings. Without the credit
     * request properties the !! throws. The binding is read here, so the layout must already be
     * inflated when this is called.
     */
    override fun createPresenter(intent: Intent): CreditRequestMainPresenter {
        val extras = intent.extras
        val leadId = extras?.getLong(LEAD_ID_EXTRA) ?: 0L
        val srId = extras?.getLong(SERVICE_REQUEST_ID_EXTRA)?.toInt() ?: 0
        return PresenterFactory.getInstance().getCreditRequestMainPresenter(
            createCreditRequestSubmitManager(this, leadId, srId),
            binding.creditRequestContainer, leadId, srId,
            extras?.getString(LEAD_TASK_EXTRA).orEmpty(),
            extras?.getString(LEAD_NAME_EXTRA).orEmpty(),
            extras?.getString(LEAD_CITY_AND_STATE_EXTRA).orEmpty(),
            extras?.getString(LEAD_ZIP_EXTRA).orEmpty(),
            extras?.getParcelable<CreditRequestProperty>(CREDIT_REQUEST_PROPERTIES)!!,
        )
    }

    override fun createView(): CreditRequestMainView {
        return this
    }

    override fun getContentViewLayoutId(): Int {
        return R.layout.cr_main
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        overridePendingTransition(R.anim.in_right, R.anim.out_left)
        title = getString(R.string.credit_request_title)
        // The button stays hidden until the container reports a selection through onItemSelected.
        setCreditRequestButtonVisibility(View.INVISIBLE)
        binding.requestCredit.setOnClickListener { view ->
            presenter.onRequestCreditClicked(
                view
            )
        }
    }

    override fun onBackPressed() {
        // Only when the container does not consume the press does the activity close and the
        // presenter hear of it.
        if (!binding.creditRequestContainer.onBackPressed()) {
            super.onBackPressed()
            presenter.handleBackPressed()
        }
    }

    override fun handleBackPressed() {
        overridePendingTransition(R.anim.in_left, R.anim.out_right)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val cancelRequest = menu.add("Cancel CR")
        cancelRequest.setIcon(R.drawable.ic_close_x_24_px)
        // The tinted drawable is assigned back to the item; a null icon stays null.
        cancelRequest.icon?.apply {
            setColorFilter(
                ContextCompat.getColor(this@CreditRequestMainActivity, R.color.gray_3),
                PorterDuff.Mode.SRC_IN
            )
        }.let {
            cancelRequest.icon = it
        }
        cancelRequest.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        cancelRequest.setOnMenuItemClickListener { item: MenuItem ->
            presenter.onCancelCreditRequestClicked(item)
            // Returning false leaves the click unconsumed, so onOptionsItemSelected also runs and,
            // since this item's id is not home, reaches super.
            false
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow follows the same container-first back handling.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * The container gets this activity as selection listener and shares the presenter's submit
     * manager.
     */
    override fun initContainer(serviceRequestId: Int, creditRequestProperties: CreditRequestProperty) {
        binding.creditRequestContainer.init(
            this, serviceRequestId, presenter.creditRequestSubmitManager, creditRequestProperties
        )
        binding.creditRequestContainer.showInitialView(false)
    }

    /**
     * The manager gets this lead and service request, the entity id from SpInfoManager, and the
     * task and zip from the launch intent.
     */
    override fun createCreditRequestSubmitManager(
        context: Context, leadId: Long, serviceRequestId: Int,
    ): CreditRequestSubmitManager {
        return CreditRequestSubmitManager(context, leadId).apply {
            setSrOid(serviceRequestId)
            setSpId(SpInfoManager.getInstance().requireSpInfo().entityId)
            leadTaskName = this@CreditRequestMainActivity.intent.getStringExtra(LEAD_TASK_EXTRA).orEmpty()
            leadZipCode = this@CreditRequestMainActivity.intent.getStringExtra(LEAD_ZIP_EXTRA).orEmpty()
        }
    }

    /**
     * The container is told first, then the presenter navigates to lead details.
     */
    override fun cancelCreditRequest() {
        binding.creditRequestContainer.onCancelCreditRequest()
        presenter.navigateToLeadDetails()
    }

    /**
     * CLEAR_TOP removes any activities above an existing lead details screen in the task instead
     * of stacking another one.
     */
    override fun navigateToLeadDetails() {
        finish()
        startActivity(
            LeadDetailsActivity2.createIntent(this, presenter.leadId)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        )
    }

    override fun navigateToLeadPipeline() {
        finish()
        startActivityForResult(
            PipelineActivity.createIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP), 2
        )
    }

    override fun setCreditRequestButtonVisibility(visibility: Int) {
        binding.requestCredit.visibility = visibility
    }

    override fun setCreditRequestButtonPadding(paddingRes: Int) {
        val padding = resources.getDimensionPixelSize(paddingRes)
        binding.requestCredit.setPadding(padding, padding, padding, padding)
    }

    override fun setActivityBackgroundColor(colorRes: Int) {
        binding.crRoot.setBackgroundColor(resources.getColor(colorRes))
    }

    override fun setCreditRequestButtonText(stringRes: Int) {
        binding.requestCredit.setText(stringRes)
    }

    override fun onItemSelected() {
        binding.requestCredit.visibility = View.VISIBLE
    }

    override fun onItemDeselect() {
        binding.requestCredit.visibility = View.INVISIBLE
    }

    override fun setLeadInfo(leadTaskName: String, leadCustomer: String, leadLocation: String) {
        // The string resource is parsed as HTML, so its markup renders; the three values fill its
        // format arguments in order.
        binding.leadInfoText.text = Html.fromHtml(
            getString(R.string.credit_request_lead_info, leadTaskName, leadCustomer, leadLocation)
        )
    }

    fun setCancelDisabled(cancelDisabled: Boolean) {
        presenter.isCancelDisabled = cancelDisabled
    }

    companion object {
        const val LEAD_ID_EXTRA = "SP_LEAD_ID"
        const val SERVICE_REQUEST_ID_EXTRA = "SERVICE_REQUEST_ID"
        const val LEAD_TASK_EXTRA = "LEAD_TASK"
        const val LEAD_NAME_EXTRA = "LEAD_NAME"
        const val LEAD_CITY_AND_STATE_EXTRA = "LEAD_CITY_AND_STATE"
        const val LEAD_ZIP_EXTRA = "LEAD_ZIP"
        const val CREDIT_REQUEST_PROPERTIES = "CREDIT_REQUEST_PROPERTIES"

        @JvmStatic
        fun createIntent(
            context: Context, lead: SpLead, creditRequestProperties: CreditRequestProperty,
        ): Intent {
            // The name is first and last joined by a space, and the location is city and state
            // joined by a comma, so Austin and TX give "Austin, TX". These keys are the ones
            // createPresenter and createCreditRequestSubmitManager read back.
            return Intent(context, CreditRequestMainActivity::class.java)
                .putExtra(LEAD_ID_EXTRA, lead.leadId)
                .putExtra(SERVICE_REQUEST_ID_EXTRA, lead.serviceRequestId)
                .putExtra(LEAD_TASK_EXTRA, lead.taskDescription)
                .putExtra(
                    LEAD_NAME_EXTRA,
                    lead.consumerFirstName + " " + lead.consumerLastName
                )
                .putExtra(
                    LEAD_CITY_AND_STATE_EXTRA,
                    lead.consumerCity + ", " + lead.consumerState
                )
                .putExtra(LEAD_ZIP_EXTRA, lead.consumerPostalCode)
                .putExtra(CREDIT_REQUEST_PROPERTIES, creditRequestProperties)
        }
    }
}
