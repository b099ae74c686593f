/*
 * Runs the lead flow settings screen as a small state machine of sections: main, duration, reason
 * and date picker. Each section is a fragment swapped into content_container. The presenter does
 * the loading and the business rules, then calls back through the view methods here. Those
 * callbacks write their results into the activity-scoped view model rather than into widgets.
 * Fragment taps and FrictionDialogFragment choices arrive through the listener and callback
 * methods, which log an event and forward to the presenter. Back presses walk the sections in
 * reverse using mSection rather than a fragment back stack.
 */
package com.norrino.pros.settings.leadflowmanagementrefactored

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar
import com.norrino.library.logging.EventLogger
import com.norrino.pros.R
import com.norrino.pros.baseactivities.view.BaseBottomBarNavigationActivity
import com.norrino.pros.baseactivities.view.BottomNavigationBarView
import com.norrino.pros.calendar.LocalDateUtils
import com.norrino.pros.databinding.ActivityLeadFlowManagementRefactoredBinding
import com.norrino.pros.databinding.DialogAreYouSureAfmV3Binding
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.profile.businesshours.overview.ProfileBusinessHoursOverviewActivity
import com.norrino.pros.profile.models.SectionData
import com.norrino.pros.profile.models.SectionName
import com.norrino.pros.settings.leadflowmanagementrefactored.data.LeadFlowMgmtBusinessHoursDayOfWeek
import com.norrino.pros.settings.leadflowmanagementrefactored.data.LeadFlowMgmtBusinessHoursDays
import com.norrino.pros.settings.leadflowmanagementrefactored.data.LeadFlowMgmtCurrentStatus
import com.norrino.pros.settings.leadflowmanagementrefactored.data.LeadFlowMgmtType
import com.norrino.pros.settings.leadflowmanagementrefactored.designatedhours.DesignatedHoursToReceiveLeadsApplyListener
import com.norrino.pros.settings.leadflowmanagementrefactored.designatedhours.DesignatedHoursToReceiveLeadsDialogFragment
import com.norrino.pros.settings.leadflowmanagementrefactored.factory.LeadFlowManagementRefactoredViewPresenterFactory
import com.norrino.pros.settings.leadflowmanagementrefactored.ui.viewmodel.LeadFlowManagementRefactoredViewModel
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.AnswerElement
import com.norrino.pros.tasksandgeos.view.servicelocations.ServiceLocationsActivity
import com.norrino.pros.tasksandgeos.view.servicesoffered.ServicesOfferedActivity
import com.norrino.pros.utilities.ParcelableResult
import com.norrino.pros.utilities.ProDateTimeUtils
import com.norrino.pros.utilities.di.PhoneProvider
import com.norrino.pros.utilities.kotlinextensions.dispatchTouchEvent
import com.norrino.pros.utilities.kotlinextensions.gone
import com.norrino.pros.utilities.kotlinextensions.visible
import java.util.Calendar
import java.util.Date
import kotlin.LazyThreadSafetyMode

/**
 * Serves as the presenter's view, as the listener the section fragments call, and as the target of
 * three FrictionDialogFragment callback interfaces; the presenter itself is built in
 * getBottomNavigationPresenter.
 */
class LeadFlowManagementRefactoredActivity : BaseBottomBarNavigationActivity<LeadFlowManagementRefactoredViewPresenter>(),
    LeadFlowManagementRefactoredView,
    FrictionDialogFragment.Companion.StandardCallback,
    FrictionDialogFragment.Companion.ReasonDrivenCallback,
    FrictionDialogFragment.Companion.OfferCallback,
    LeadFlowManagementRefactoredListener {

    // The activity layout is inflated into the base activity's container view
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        // Binds the first child of R.id.container, so it must not be read before the base activity
        // has inflated getContainerView into that container. NONE skips locking, which relies on
        // the main thread being the only one that touches it.
        ActivityLeadFlowManagementRefactoredBinding.bind(findViewById<ViewGroup>(R.id.container).getChildAt(0))
    }

    /**
     * Fetched from the ManagerFactory singleton on every read; no reference is kept in this
     * activity.
     */
    private val leadFlowManager: LeadFlowManagementRefactoredManager
        get() = ManagerFactory.getInstance().leadFlowRefactoredManager

    /**
     * Layout the base activity inflates into its container; binding reads it back from there.
     */
    override fun getContainerView() = R.layout.activity_lead_flow_management_refactored

    override fun getMenuItemId() = R.id.action_place_holder

    /**
     * Activity-scoped holder for the LiveData that this activity writes, such as status, reasons,
     * hours and pause text.
     */
    private val viewModel : LeadFlowManagementRefactoredViewModel by viewModels()

    /**
     * Records which screen is showing; onBackPressed and the Next menu item's visibility both
     * depend on it.
     */
    private enum class Section {
        NONE, MAIN, DURATION, REASON, DATE_PICKER
    }

    /**
     * Starts as NONE so that the first initMainSection call always opens the main fragment.
     */
    private var mSection = Section.NONE
    private var mNextMenuItem: MenuItem? = null

    /**
     * Copies of the view model's custom dates, kept in sync by the observers in onCreate, so that
     * the Next handler and pauseReasonClicked can read them synchronously; null until the date
     * picker supplies them.
     */
    private var customPauseDate : Calendar? = null
    private var customResumeDate: Calendar? = null

    /**
     * Cleared after the first custom-hours apply, so the confirmation toast appears at most once
     * per activity instance.
     */
    private var toShowCustomHoursAppliedDialog = true

    private var currentStatus = LeadFlowMgmtCurrentStatus()

    private val phoneProvider = PhoneProvider.DefaultPhoneProvider(this)

    companion object {

        // Answer ids that showMainSection compares against; any other id, including the 0 passed
        // everywhere here, shows no alert.
        private const val NEED_TO_ADJUST_MY_ACCOUNT = 22112

        private const val NEED_TO_TALK_TO_OBRIDEX_CUSTOMER_CARE = 29601

        fun createIntent(context: Context): Intent {
            return Intent(context, LeadFlowManagementRefactoredActivity::class.java)
        }

        // Identifies the business hours screen's result in onActivityResult.
        private const val REQUEST_CODE_MODIFY_BUSINESS_HOURS = 13131

        // Assigned in onCreate; every logging call in this class reads it, so none of them may run
        // before onCreate.
        private lateinit var eventLogger: EventLogger
    }

    /**
     * A RESULT_OK from the business hours screen triggers a reload; a cancel does nothing; other
     * request codes go to the base class.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_MODIFY_BUSINESS_HOURS) {
            if (resultCode == Activity.RESULT_OK) {
                showLoadingIndicator()
                // The overlay shown just above stays up until a presenter callback hides it, such
                // as loadBusinessDetails.
                presenter.refreshSpInfo()
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the local date fields in step with the view model while the activity is at least
        // started.
        viewModel.customPauseDate.observe(this){
            customPauseDate = it
        }
        viewModel.customResumeDate.observe(this){
            customResumeDate = it
        }
        showUpButton()
        // shouldRefresh is true, so this asks the presenter for fresh data instead of drawing the
        // main section right away; answer id 0 raises no alert.
        showMainSection(true, 0)
        eventLogger = ManagerFactory.getInstance().eventLogger
    }

    /**
     * Passes this activity twice, once as the view and once as the listener.
     */
    override fun getBottomNavigationPresenter(view: BottomNavigationBarView): LeadFlowManagementRefactoredViewPresenter =
        LeadFlowManagementRefactoredViewPresenterFactory.Holder.getInstance()
            .createLeadFlowManagementRefactoredViewPresenter(this,leadFlowManager,this)

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The extension's Boolean is returned when non-null; a null result falls through to normal
        // dispatch. The lambda dismisses the hours-selected toast.
        return binding.leadHoursSelectedToast.root.dispatchTouchEvent(ev) {
            dismissHoursSelectedDialog()
        } ?: super.dispatchTouchEvent(ev)
    }

    /**
     * The customer care alert is raised before the main section is refreshed or rebuilt, so it
     * appears on top of whatever follows.
     */
    override fun showMainSection(shouldRefresh : Boolean, answerId : Int) {
        when(answerId){
            NEED_TO_ADJUST_MY_ACCOUNT -> showCallObriDexDialog(true)
            NEED_TO_TALK_TO_OBRIDEX_CUSTOMER_CARE -> showCallObriDexDialog(false)
        }

        // true reloads through the presenter; false rebuilds the main section at once from the
        // presenter's and manager's current state.
        if (shouldRefresh) {
            presenter.refreshSpInfo()
        } else {
            initMainSection()
        }
    }
    override fun initMainSection() {
        // Builds a fresh status object each time from presenter and manager state and publishes
        // it, so the main fragment sees current data even when it is not reopened.
        val leadFlowStatus = LeadFlowMgmtCurrentStatus()
        leadFlowStatus.updateStatus(presenter, leadFlowManager)

        viewModel.currentStatus(leadFlowStatus)

        // Only replaces the fragment when arriving from another section; repeated calls while on
        // MAIN only republish the status.
        if (mSection != Section.MAIN){
            supportActionBar?.setTitle(R.string.matching_status)
            mSection = Section.MAIN

            openFragment(LeadFlowMgmtType.getMainFragmentFor(presenter))
        }
    }

    override fun servicesOfferedClicked() {
        eventLogger.event("Lead Flow Settings: Services Offered")
        startActivity(ServicesOfferedActivity.createIntent(this))
    }

    override fun serviceLocationsClicked() {
        eventLogger.event("Lead Flow Settings: Service Locations")
        startActivity(ServiceLocationsActivity.createIntent(this))
    }

    /**
     * needToAdjust selects both the message and the event names. Call dials account customer care
     * and Close just dismisses.
     */
    private fun showCallObriDexDialog(needToAdjust: Boolean) {
        val alertDialog = AlertDialog.Builder(this).create()
        val dialogTitle = resources.getString(R.string.call_obridex)

        alertDialog.setTitle(dialogTitle)
        if (needToAdjust) {
            eventLogger.onPageView("Lead Pause - Call Customer Care to Adjust Alert")
            alertDialog.setMessage(resources.getString(R.string.call_obridex_customer_care_adjust))
        } else {
            eventLogger.onPageView("Lead Pause - Call Customer Care Alert")
            alertDialog.setMessage(resources.getString(R.string.call_obridex_customer_care))
        }
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, resources.getString(R.string.call)) { _, _ ->
            callCustomerService()
            if (needToAdjust) {
                eventLogger.event("Lead Pause - Call Customer Care to Adjust Alert: Call")
            } else {
                eventLogger.event("Lead Pause - Call Customer Care Alert: Call")
            }
        }
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, resources.getString(R.string.close)) { dialog, _ ->
            dialog.dismiss()
            if (needToAdjust) {
                eventLogger.event("Lead Pause - Call Customer Care to Adjust Alert: Close")
            } else {
                eventLogger.event("Lead Pause - Call Customer Care Alert: Close")
            }
        }
        alertDialog.show()
    }

    /**
     * Always replaces the fragment, even if the duration section is already showing.
     */
    override fun showDurationSection() {
        supportActionBar?.setTitle(R.string.pause_leads)
        eventLogger.onPageView("Pause Leads Duration")
        mSection = Section.DURATION

        openFragment(LeadFlowMgmtType.getDurationFragmentFor(presenter))
    }

    /**
     * Reached from the duration fragment's custom-range choice; Next is made visible only after
     * the picker fragment is in place.
     */
    override fun showCustomDateRangeSection() {
        eventLogger.event("Pause Leads Duration: Custom Date Range")
        eventLogger.onPageView("Pause Leads Custom Range")
        mSection = Section.DATE_PICKER

        openFragment(LeadFlowMgmtType.getDatePickerFragment())

        // mNextMenuItem is set in onPrepareOptionsMenu, so the options menu must have been
        // prepared before this runs.
        mNextMenuItem!!.isVisible = true
    }

    /**
     * Does nothing while the presenter rejects the chosen dates. When they are valid, Next is
     * hidden to stop repeat taps during loading, and the result comes back through
     * populateAnswersAndShowReasons or errorLoadingQuestions.
     */
    private fun customDateRangeNextButtonClicked() {
        if (presenter.customDatesAreValid(customPauseDate, customResumeDate)) {
            eventLogger.event("Pause Leads Custom Range: Next")
            mNextMenuItem!!.isVisible = false

            // true marks the questions as loaded for a custom date range; the flag is echoed back
            // and stored as isCustomDateRange.
            presenter.loadQuestions(true)
        }
    }

    /**
     * Reached after questions load, through populateAnswersAndShowReasons; back from here returns
     * to the duration section.
     */
    private fun showReasonSection() {
        supportActionBar?.setTitle(R.string.pause_leads)
        mSection = Section.REASON
        eventLogger.onPageView("Pause Leads Reason")

        openFragment(LeadFlowMgmtType.getReasonFragmentFor(presenter))
    }

    override fun callCustomerService() {
        eventLogger.event("Lead Flow Settings: Call Customer Care")
        // Dials the account customer care line, unlike callNewCustomerCare, which dials the new
        // customer care line through the same provider.
        phoneProvider.dialAccountCustomerCare()
    }

    override fun callNewCustomerCare() {
        phoneProvider
            .dialNewCustomerCare()
    }

    /**
     * Retry reruns loadQuestions with the same custom-range flag. Cancel calls dialog.cancel,
     * which fires the cancel listener below, as a back press does.
     */
    override fun errorLoadingQuestions(isCustomDateRange: Boolean) {
        hideLoadingIndicator()
        val alertDialog = AlertDialog.Builder(this).create()
        alertDialog.setMessage(resources.getString(R.string.error_dialog_title))
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, resources.getString(R.string.retry_dialog_retry)) { _, _ -> presenter.loadQuestions(isCustomDateRange) }
        alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE, resources.getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        // If they're still on the date picker, show the next button again
        alertDialog.setOnCancelListener {
            if (mSection === Section.DATE_PICKER) mNextMenuItem?.isVisible = true
        }
        alertDialog.show()
    }

    /**
     * The reasons and flag are stored before the reason fragment opens, so they are already
     * present when it reads the view model.
     */
    override fun populateAnswersAndShowReasons(answers: List<AnswerElement>, isCustomDateRange: Boolean) {
        viewModel.pausedReasons.value = answers
        viewModel.isCustomDateRange.value = isCustomDateRange
        showReasonSection()
    }

    /**
     * Next is handled and the item is still passed to the base class, which returns the final
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.next -> {
                customDateRangeNextButtonClicked()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * DURATION returns to MAIN, reloading first when AFM v3 is on and rebuilding from current
     * state otherwise. REASON and DATE_PICKER return to DURATION. MAIN and NONE leave the screen
     * through the default back handling.
     */
    override fun onBackPressed() {
        when (mSection) {
            Section.DURATION -> {
                if (presenter.isAfmV3On()) {
                    showLoadingIndicator()
                    showMainSection(true, 0)
                } else {
                    showMainSection(false, 0)
                }
            }
            Section.REASON -> showDurationSection()
            Section.DATE_PICKER -> {
                // Next belongs only to the date picker, so it is hidden before the local custom
                // dates are cleared and the duration section reopens.
                mNextMenuItem!!.isVisible = false

                customPauseDate = null
                customResumeDate = null

                showDurationSection()
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Always inflates the Next item; onPrepareOptionsMenu then decides whether it is shown.
        menuInflater.inflate(R.menu.simple_next_menu, menu)
        return true
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        mNextMenuItem = menu.findItem(R.id.next)
        // Runs on every menu preparation and always hides Next. It becomes visible again only
        // through showCustomDateRangeSection, handleNetworkError or cancelling the question-load
        // error dialog, so re-preparing the menu on the date picker hides it.
        mNextMenuItem!!.isVisible = false

        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Restores Next on the date picker so the user can retry after a failed request.
     */
    override fun handleNetworkError(throwable: Throwable) {
        // If they're looking at the date picker, show the next button again
        if (mSection === Section.DATE_PICKER) {
            if (null != mNextMenuItem) mNextMenuItem!!.isVisible = true
        }

        hideLoadingIndicator()
        showErrorDialog()
    }

    override fun showLoadingIndicator() {
        binding.loadingOverlay.visible()
    }

    override fun hideLoadingIndicator() {
        binding.loadingOverlay.gone()
    }

    /**
     * Uses the generic unknown-error title and body strings.
     */
    override fun showErrorDialog() {
        showErrorDialog(R.string.unknown_internal_error_message_title, R.string.unknown_internal_error_message_body)
    }

    /**
     * The pause status text and its visibility are both published through the view model instead
     * of being set on views here.
     */
    override fun setPauseStatusTextVisibility(visible: Boolean) {
        viewModel.pauseStatusTextVisibility.value = visible
    }

    override fun setPauseStatusText(text: CharSequence) {
        viewModel.pauseStatusText.value = text.toString()
    }

    override fun showAfmHoursPauseResumeStatusText(text: CharSequence) {
        viewModel.afmHoursPauseResumeStatusText.value = text.toString()
    }

    override fun hideAfmHoursPauseResumeStatusText() {
        // The empty string is what marks the AFM hours status text as hidden.
        viewModel.afmHoursPauseResumeStatusText.value = ""
    }

    override fun showSnackbar(message: String) {
        // Anchored to the section fragment container.
        Snackbar.make(findViewById(R.id.content_container), message, Snackbar.LENGTH_SHORT).show()
    }

    override fun showStandardFrictionDialog(
        onDate: Date,
        offDate: Date,
        action: String,
        answerId: Int,
        answerText: String?,
        questionSetId: Long,
        questionId: Long
    ) {
        // show with a transaction adds the dialog and commits that transaction. The user's choice
        // comes back through the FrictionDialogFragment callbacks this activity implements.
        FrictionDialogFragment.newInstanceStandard(
            onDate,
            offDate,
            action,
            answerId,
            answerText,
            questionSetId,
            questionId
        ).show(
            supportFragmentManager.beginTransaction(), FrictionDialogFragment.TAG
        )

        eventLogger.onPageView("Lead Flow Customer Care Overlay")
    }

    override fun showReasonDrivenFrictionDialog(
        onDate: Date,
        offDate: Date,
        action: String,
        answerId: Int,
        answerText: String?,
        questionSetId: Long,
        questionId: Long,
        companyName: String,
        compositeRating: Float
    ) {
        // Same arguments as the standard variant, plus company name and composite rating for the
        // dialog's content.
        FrictionDialogFragment.newInstanceReasonDriven(
            onDate,
            offDate,
            action,
            answerId,
            answerText,
            questionSetId,
            questionId,
            companyName,
            compositeRating
        ).show(
            supportFragmentManager.beginTransaction(), FrictionDialogFragment.TAG
        )

        eventLogger.onPageView("Lead Flow Angi Leads Value Prop Overlay")
    }

    /**
     * Returns to the main section without a reload, then dials the new customer care line.
     */
    override fun callCustomerCare() {
        eventLogger.event("Lead Flow Customer Care Overlay: Call Customer Care")
        showMainSection(false, 0)
        callNewCustomerCare()
    }

    /**
     * Shows the overlay and then forwards the pause arguments to presenter.modifyLeads unchanged.
     */
    override fun pauseLeadsClickedV1(
        onDate: Date,
        offDate: Date,
        action: String,
        answerId: Int,
        answerText: String?,
        questionSetId: Long,
        questionId: Long
    ) {
        eventLogger.event("Lead Flow Customer Care Overlay: Pause Leads")

        showLoadingIndicator()

        presenter.modifyLeads(
            onDate,
            offDate,
            action,
            answerId,
            answerText,
            questionSetId,
            questionId
        )
    }

    override fun closeButtonClicked() {
        eventLogger.event("Lead Flow Customer Care Overlay: X")
    }

    /**
     * Makes no presenter call; it only rebuilds the main section from its current state, so leads
     * stay as they were.
     */
    override fun keepLeadsOn() {
        eventLogger.event("Lead Flow Angi Leads Value Prop Overlay: Keep Leads On ")
        showMainSection(false, 0)
    }

    /**
     * Same forwarding as pauseLeadsClickedV1; only the logged event differs.
     */
    override fun reasonDrivenPauseLeads(
        onDate: Date,
        offDate: Date,
        action: String,
        answerId: Int,
        answerText: String?,
        questionSetId: Long,
        questionId: Long
    ) {
        eventLogger.event("Lead Flow Angi Leads Value Prop Overlay: Pause Leads")
        showLoadingIndicator()

        presenter.modifyLeads(
            onDate,
            offDate,
            action,
            answerId,
            answerText,
            questionSetId,
            questionId
        )
    }

    override fun reasonDrivenCloseButtonClicked() {
        eventLogger.event("Lead Flow Angi Leads Value Prop Overlay: X")
    }

    override fun showOfferDialog(
        onDate: Date,
        offDate: Date,
        action: String,
        answerId: Int,
        answerText: String?,
        questionSetId: Long,
        questionId: Long,
        companyName: String,
        compositeRating: Float
    ) {
        val fragment = FrictionDialogFragment.newInstanceOffer(
            onDate,
            offDate,
            action,
            answerId,
            answerText,
            questionSetId,
            questionId,
            companyName,
            compositeRating
        )
        // Not cancelable, so back or an outside tap cannot close it; the user must claim or reject
        // the offer.
        fragment.isCancelable = false
        fragment.show(
            supportFragmentManager.beginTransaction(),
            FrictionDialogFragment.TAG
        )

        eventLogger.onPageView("Lead Flow AFM Offer Overlay")
    }

    /**
     * Each call replaces bizCustomHours with a single day's value. LiveData.setValue notifies
     * active observers immediately, so all seven calls in onApplySelectedHoursToAllDays are
     * delivered, not only the last.
     */
    override fun setCustomLeadHours(day: ProDateTimeUtils.DayOfWeek, hoursFrom: String?, hoursTo: String?) {
        viewModel.bizCustomHours.value = LeadFlowMgmtBusinessHoursDayOfWeek(day, hoursFrom, hoursTo)
    }

    /**
     * A null list is passed through unchanged, as showProDoesNotHaveBusinessHours does explicitly.
     */
    override fun showProHasBusinessHours(list: List<LeadFlowMgmtBusinessHoursDays>?) {
        viewModel.allBizHours.value = list
    }

    override fun navigateToBusinessHoursScreen(
        data: SectionData,
        allSections: Map<SectionName, ParcelableResult<SectionData, Throwable>>
    ) {
        // Any data other than BusinessHours is ignored. The business details are optional: a
        // missing entry, a non-Ok result or an unexpected type gives null.
        if (data is SectionData.BusinessHours) {
            val businessDetailSectionInfo =
                allSections[SectionName.BusinessDetails] as? ParcelableResult.Ok
            val businessDetailsData = businessDetailSectionInfo?.data as? SectionData.BusinessDetails
            startActivityForResult(
                ProfileBusinessHoursOverviewActivity.createIntent(
                    this,
                    data,
                    businessDetailsData
                ),
                REQUEST_CODE_MODIFY_BUSINESS_HOURS
            )
        }
    }

    override fun showProDoesNotHaveBusinessHours() {
        // Clears the hours and ends any loading state, unlike showProHasBusinessHours, which
        // leaves the overlay as it is.
        viewModel.allBizHours.value = null
        hideLoadingIndicator()
    }

    override fun showProHasLeadAfmHours() {
        viewModel.proHasLeadAfmHours.value = true
    }

    override fun showProDoesNotHaveLeadAfmHours() {
        viewModel.proHasLeadAfmHours.value = false
    }

    override fun claimOfferClicked() {
        eventLogger.event("Lead Flow AFM Offer Overlay: Claim Offer")
        // No loading overlay is shown here, unlike the pause paths.
        presenter.claimOffer()
    }

    /**
     * Rejecting the offer still hands the presenter the full pause arguments.
     */
    override fun pauseLeadsClickedV2(
        onDate: Date,
        offDate: Date,
        action: String,
        answerId: Int,
        answerText: String?,
        questionSetId: Long,
        questionId: Long
    ) {
        eventLogger.event("Lead Flow AFM Offer Overlay: Reject Offer")
        presenter.rejectOffer(
            onDate,
            offDate,
            action,
            answerId,
            answerText,
            questionSetId,
            questionId
        )
    }

    /**
     * Keep My Offer Active only dismisses. Pause Leads Anyway dismisses and opens the duration
     * section. The message is set after show, which works because the inflated views stay live.
     */
    override fun showAreYouSureDialog() {
        val dialogBinding = DialogAreYouSureAfmV3Binding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(this).setView(dialogBinding.root).show()
        eventLogger.onPageView("Claimed AFM Offer Pause Warning Overlay")
        dialogBinding.keepMyOfferActiveButton.setOnClickListener {
            eventLogger.event("Claimed AFM Offer Pause Warning Overlay: Keep Offer Active")
            dialog.dismiss()
        }
        dialogBinding.pauseLeadsButton.setOnClickListener {
            eventLogger.event("Claimed AFM Offer Pause Warning Overlay: Pause Leads Anyway")
            dialog.dismiss()
            showDurationSection()
        }
        dialogBinding.message.text = getString(R.string.afm_v3_dialog_message)
    }

    /**
     * Applying hours in the dialog updates that day's hours on every apply; the confirmation toast
     * only shows on the first.
     */
    override fun showDesignatedHoursToReceiveLeadsDialog(day: String, hoursFrom: String, hoursTo: String) {
        DesignatedHoursToReceiveLeadsDialogFragment.newInstance(
            object : DesignatedHoursToReceiveLeadsApplyListener {
                override fun onHoursApplyClicked(day: String, hoursFrom: String, hoursTo: String) {
                    // The day string from the dialog is converted back into a DayOfWeek before it
                    // is published.
                    setCustomLeadHours(ProDateTimeUtils.DayOfWeek.valueOfFromStr(day), hoursFrom, hoursTo)
                    if (toShowCustomHoursAppliedDialog) {
                        showHoursSelectedDialog(day, hoursFrom, hoursTo)
                        toShowCustomHoursAppliedDialog = false
                    }
                }
            },
            day, hoursFrom, hoursTo
        ).show(supportFragmentManager, DesignatedHoursToReceiveLeadsDialogFragment.TAG)
    }

    /**
     * The text and the apply-to-all button are set at once, but the toast only becomes visible
     * when the 200 ms slide-up ends, and it dismisses itself 3000 ms after that.
     */
    private fun showHoursSelectedDialog(day: String, hoursFrom: String, hoursTo: String) {
        val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_up).apply {
            duration = 200L
            setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationRepeat(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    binding.leadHoursSelectedToast.root.run {
                        visible()
                        // A tap on the toast or its button may already have hidden it; the VISIBLE
                        // check in dismissHoursSelectedDialog turns this later call into a no-op.
                        postDelayed({ dismissHoursSelectedDialog() }, 3000L)
                    }
                }
            })
        }
        binding.leadHoursSelectedToast.root.startAnimation(anim)

        binding.leadHoursSelectedToast.selectedHoursText.text = resources.getString(
            R.string.designated_hours_receive_leads_hours_selected,
            day,
            hoursFrom,
            hoursTo,
            LocalDateUtils.getShortenedTimeZone()
        )

        binding.leadHoursSelectedToast.applyAllDaysButton.setOnClickListener {
            onApplySelectedHoursToAllDays(hoursFrom, hoursTo)
            dismissHoursSelectedDialog()
        }
    }

    /**
     * Only animates when the toast is visible, so a timer firing after the toast is gone does not
     * replay the slide-down; the view is set to gone at the end of the animation.
     */
    private fun dismissHoursSelectedDialog() {
        with(binding.leadHoursSelectedToast.root) {
            if (visibility == View.VISIBLE) {
                val anim = AnimationUtils.loadAnimation(applicationContext, R.anim.slide_down).apply {
                    duration = 200L
                    setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation) {}
                        override fun onAnimationRepeat(animation: Animation) {}
                        override fun onAnimationEnd(animation: Animation) {
                            binding.leadHoursSelectedToast.root.gone()
                        }
                    })
                }
                binding.leadHoursSelectedToast.root.startAnimation(anim)
            }
        }
    }

    /**
     * Publishes one value per day, Monday through Sunday, each with the same hours.
     */
    private fun onApplySelectedHoursToAllDays(hoursFrom: String, hoursTo: String) {
        setCustomLeadHours(ProDateTimeUtils.DayOfWeek.Monday, hoursFrom, hoursTo)
        setCustomLeadHours(ProDateTimeUtils.DayOfWeek.Tuesday, hoursFrom, hoursTo)
        setCustomLeadHours(ProDateTimeUtils.DayOfWeek.Wednesday, hoursFrom, hoursTo)
        setCustomLeadHours(ProDateTimeUtils.DayOfWeek.Thursday, hoursFrom, hoursTo)
        setCustomLeadHours(ProDateTimeUtils.DayOfWeek.Friday, hoursFrom, hoursTo)
        setCustomLeadHours(ProDateTimeUtils.DayOfWeek.Saturday, hoursFrom, hoursTo)
        setCustomLeadHours(ProDateTimeUtils.DayOfWeek.Sunday, hoursFrom, hoursTo)
    }

    /**
     * This and the delegating methods below forward fragment events to the presenter unchanged.
     */
    override fun loadBusinessHours() {
        presenter.loadBusinessHours()
    }

    override fun loadBusinessDetails() {
        // Hides the overlay shown before a refresh, once the pause status text has been set.
        presenter.setPauseStatusText()
        hideLoadingIndicator()
    }

    override fun matchWithBusinessHours() {
        presenter.matchWithBusinessHours()
    }

    override fun modifyBusinessHoursBtnClicked() {
        presenter.modifyBusinessHoursBtnClicked()
    }

    override fun resumeLeadsButtonClicked() {
        presenter.resumeLeadsButtonClicked()
    }

    override fun cancelScheduledPauseButtonClicked() {
        presenter.cancelScheduledPauseButtonClicked()
    }

    override fun pauseDurationClicked(pauseDateOffset: Long) {
        presenter.pauseDurationClicked(pauseDateOffset)
    }

    override fun setLeadAfmHours(isLeadAfmHoursActive: Boolean) {
        presenter.setLeadAfmHours(isLeadAfmHoursActive)
    }

    override fun leadHoursEditButtonClicked(day: String, hoursFrom: String, hoursTo: String) {
        presenter.leadHoursEditButtonClicked(day, hoursFrom, hoursTo)
    }

    /**
     * Ignored until isCustomDateRange has a value; populateAnswersAndShowReasons sets it before
     * the reason section opens. The custom dates may be null for preset durations.
     */
    override fun pauseReasonClicked(answerElement: AnswerElement) {
        viewModel.isCustomDateRange.value?.let {
            presenter.pauseReasonClicked(answerElement,it,customPauseDate,customResumeDate)
        }
    }

    /**
     * Replaces the current fragment without adding to the back stack, since back navigation is
     * driven by mSection; the fragment must be non-null.
     */
    private fun openFragment(fragment: Fragment?) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.content_container, fragment!!)
        transaction.commit()
    }
}
