/*
 * Runs a credit request as a series of screens in one stacked view container: the first reason
 * choice, an optional follow-up reason, a processing screen that posts the request, and then a
 * warning or result screen. currentFlow records which screen is active, and handleClick,
 * onBackPressed, callback and state restore all branch on it. Selected answers, the submit body
 * and the response are held in the CreditRequestSubmitManager. That manager reports the outcome
 * through serviceListenerSuccess or serviceListenerFailed once this container registers as its
 * listener. init must run before any show method, because the lateinit fields are used throughout.
 */
package com.norrino.pros.views

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.norrino.library.utils.StringUtils
import com.norrino.pros.R
import com.norrino.pros.creditrequest.CreditRequestMainActivity
import com.norrino.pros.creditrequest.CreditRequestSubmitManager
import com.norrino.pros.data.SpLead
import com.norrino.pros.data.creditrequestdata.CreditRequestAnswer
import com.norrino.pros.data.creditrequestdata.CreditRequestProperty
import com.norrino.pros.data.creditrequestdata.CreditRequestQuestion
import com.norrino.pros.data.creditrequestdata.CreditRequestSubmitResponse
import com.norrino.pros.database.BulkSyncSpLeadDAO
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.managerfactory.ManagerFactory
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.MoshiHelper
import com.norrino.pros.webservice.CreditRequestWebservice
import com.norrino.views.HAStackContainer

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.IOException

import retrofit2.HttpException

import timber.log.Timber

/**
 * Serves as the selection views' callback, storing the answers the user picks, and as the submit
 * manager's listener for the result of the posted request.
 */
class CreditRequestContainer : HAStackContainer, CRSelectionView.SelectionViewCallback, CreditRequestSubmitManager.SubmitManagerListener {

    /**
     * Besides naming screens, FLOW_CR_PROCESSING and FLOW_CR_WARNINGS are compared against the
     * response decision status. A status of 3 leads to the over-threshold warning and 4 to the
     * near-threshold warning. FLOW_CR_DUMMY has no screen in handleFlow or handleClick; in
     * moveFlowBack it returns to one of the reason screens.
     */
    companion object {
        const val FLOW_CR_REASONS = 1
        const val FLOW_CR_REASONS_SECOND = 2
        const val FLOW_CR_PROCESSING = 3
        const val FLOW_CR_WARNINGS = 4
        const val FLOW_CR_RESULTS = 5
        const val FLOW_CR_DUMMY = 100
    }

    /**
     * Zero means no screen. moveFlowBack sets it when backing out of the first reason screen, and
     * handleFlow only logs for it.
     */
    private var currentFlow: Int = 0
    private lateinit var activity: CreditRequestMainActivity
    lateinit var creditRequestManager : CreditRequestSubmitManager

    lateinit var creditRequestProperties: CreditRequestProperty

    private var serviceRequestId: Int = 0

    /**
     * Set once the error dialog is shown and cleared when it is acknowledged. It is saved with the
     * instance state, so a restored processing screen can reopen the dialog.
     */
    private var showingErrorDialog: Boolean = false



    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * Must be called before showInitialView or any other method that reads the lateinit fields;
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    fun init(activity: CreditRequestMainActivity, serviceRequestId: Int, creditRequestSubmitManager: CreditRequestSubmitManager, creditRequestProperties: CreditRequestProperty) {
        this.activity = activity
        this.serviceRequestId = serviceRequestId
        this.creditRequestManager = creditRequestSubmitManager
        this.creditRequestProperties = creditRequestProperties
    }

    /**
     * Always asks the first question of the reasons list, so that list must not be empty. If an
     * answer is already selected, for example when the screen is rebuilt, the activity's continue
     * button is shown again straight away.
     */
    fun showInitialView(clearTop: Boolean) {
        currentFlow = FLOW_CR_REASONS
        if (creditRequestManager.selectedAnswer != null) {
            activity.setCreditRequestButtonVisibility(View.VISIBLE)
        }
        val crSelectionView = setInitialView(R.layout.cr_selection_view, clearTop) as CRSelectionView
        Timber.d("Property manager question: %s", creditRequestProperties.creditRequestReasons.question[0])
        getQuestionAndAnswersFromManager(crSelectionView, creditRequestProperties.creditRequestReasons.question[0])
        crSelectionView.setCallback(this)
        crSelectionView.init(this)
        ManagerFactory.getInstance().eventLogger.onPageView("SP Credit Request: Request Reason")
    }

    /**
     * Pushes a second selection view for a follow-up question, which handleClick takes from the
     * selected answer's first child question.
     */
    fun showExtraReasonScreen(question: CreditRequestQuestion) {
        currentFlow = FLOW_CR_REASONS_SECOND
        val crSelectionView = moveToView(R.layout.cr_selection_view) as CRSelectionView
        getQuestionAndAnswersFromManager(crSelectionView, question)
        crSelectionView.setCallback(this)
        crSelectionView.init(this)
    }

    private fun showProgressScreen() {
        // Registered under the class name so that removeListener can unregister the same key
        // later.
        creditRequestManager.setManagerCallback(this@CreditRequestContainer, CreditRequestContainer::class.java.name)
        // Cancel is disabled while the request is in flight, and onBackPressed also swallows back
        // in this flow, so the user cannot leave mid-call.
        activity.setCancelDisabled(true)
        currentFlow = FLOW_CR_PROCESSING

        // The listener is set before moveToView so that, when it runs, currentView is the
        // processing layout that holds process_spinner. It removes itself first so that this
        // listener starts postCreditRequest only once.
        setHaAnimationListener {
            removeHaAnimationListener()
            val spinner = currentView.findViewById<View>(R.id.process_spinner) as ProgressBar
            spinner.indeterminateDrawable.setColorFilter(resources.getColor(R.color.denim), PorterDuff.Mode.SRC_IN)
            postCreditRequest()
        }
        moveToView(R.layout.cr_processing)
        activity.setActivityBackgroundColor(R.color.white)
    }

    private fun postCreditRequest() {
        // go call the service
        Timber.d("Calling service api")
        // Sends the submit body that the manager built through submitAnswer, or that was marked
        // with setForceSubmit on the warning screen.
        val ws = CreditRequestWebservice.createCreditRequestWebService(activity).postCreditRequest(creditRequestManager.creditRequestSubmit)
        // The network call runs on the IO scheduler and the result is handled on the main thread.
        // Neither branch changes the screen directly; both only hand the outcome to the manager.
        ws.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                { creditRequestSubmitResponse ->
                    Timber.d("Got response back. Saving")
                    creditRequestManager.saveResponse(creditRequestSubmitResponse)
                },
                { throwable ->
                    if (throwable is IOException) {
                        // An IOException means the request never completed, so the user gets the
                        // retry-later network text rather than a server message.
                        creditRequestManager.failedSubmit(context.getString(R.string.network_not_available_try_again))
                    } else if (throwable is HttpException) {
                        // Reading the error body and parsing its JSON can both throw. Any such
                        // failure drops to the generic failedSubmit in onFailure instead of
                        // reaching the Rx error path.
                        runCatching {
                            var responseError: String? = null
                            if (throwable.response()?.errorBody() != null) {
                                // The error body can only be read once, so it is captured into a
                                // local before the status code is checked.
                                responseError = throwable.response()?.errorBody()!!.string()
                            }
                            // a 409 conflict carries the message to show in its body
                            if (throwable.code() == 409 && responseError != null) {
                                val adapter = MoshiHelper.moshi.adapter(CreditRequestSubmitResponse::class.java)
                                val error = adapter.fromJson(responseError)
                                // If the body parses to null, or carries no responseMessage,
                                // failedSubmit receives null.
                                creditRequestManager.failedSubmit(error?.responseMessage)
                            } else {
                                creditRequestManager.failedSubmit()
                            }
                        }.onFailure {
                            creditRequestManager.failedSubmit()
                        }
                    } else {
                        // Any other error type, such as a parsing failure on a successful
                        // response, gets the generic failure.
                        creditRequestManager.failedSubmit()
                    }
                })
    }

    /**
     * The status is the decision status from the response: 4 shows the near-threshold texts and 3
     * the over-threshold texts. Any other value leaves the layout's own texts. If currentView
     * already has warning_header, for example when a restore calls processResponse again in this
     * flow, it is reused instead of pushing a second warning layout.
     */
    fun showWarningScreen(status: Int) {
        activity.setCancelDisabled(false)
        currentFlow = FLOW_CR_WARNINGS
        // The activity button turns into Cancel here, and handleClick in FLOW_CR_WARNINGS logs the
        // matching cancel event and cancels the request.
        activity.setCreditRequestButtonVisibility(View.VISIBLE)
        activity.setCreditRequestButtonText(R.string.cancel)

        val rootWarningScreen: View
        if (currentView.findViewById<View>(R.id.warning_header) == null) {
            rootWarningScreen = moveToView(R.layout.cr_request_warning)
        } else {
            rootWarningScreen = currentView
        }
        val crWarningHeader = rootWarningScreen.findViewById<TextView>(R.id.warning_header)
        val crWarningFooter = rootWarningScreen.findViewById<TextView>(R.id.warning_footer)

        if (FLOW_CR_WARNINGS == status) {
            crWarningHeader.text = resources.getString(R.string.cr_nearing_threshold_header)
            crWarningFooter.text = resources.getString(R.string.cr_nearing_threshold_footer)
            ManagerFactory.getInstance().eventLogger.onPageView("SP Credit Request: Near Threshold Warning")
        } else if (FLOW_CR_PROCESSING == status) {
            crWarningHeader.text = resources.getString(R.string.cr_manual_request_header)
            crWarningFooter.text = resources.getString(R.string.cr_manual_request_footer)
            ManagerFactory.getInstance().eventLogger.onPageView("SP Credit Request: Over Threshold Warning")
        }

        // Request Anyway sets the force flag on the manager and runs the processing screen again.
        // showProgressScreen registers the listener again and posts the same submit body.
        rootWarningScreen.findViewById<Button>(R.id.force_submit_btn).setOnClickListener { v ->
            if (FLOW_CR_WARNINGS == status) {
                ManagerFactory.getInstance().eventLogger.event("SP Credit Request: Near Threshold Request Anyway")
            } else if (FLOW_CR_PROCESSING == status) {
                ManagerFactory.getInstance().eventLogger.event("SP Credit Request: Over Threshold Request Anyway")
            }
            creditRequestManager.setForceSubmit(true)
            activity.setCreditRequestButtonVisibility(View.INVISIBLE)
            showProgressScreen()
        }
    }

    /**
     * Re-enables cancel and changes the activity button to return to the lead. handleClick and
     * onBackPressed both cancel the request from this flow.
     */
    fun showSuccessScreen() {
        activity.setCancelDisabled(false)
        currentFlow = FLOW_CR_RESULTS
        activity.setCreditRequestButtonText(R.string.cr_return_to_lead)
        activity.setCreditRequestButtonVisibility(View.VISIBLE)
        activity.setCreditRequestButtonPadding(R.dimen.margin_base_2)
        // The results view reads what it shows from the manager, so the response must already be
        // saved there.
        val results = moveToView(R.layout.cr_results) as CreditRequestResults
        results.init(creditRequestManager)
        ManagerFactory.getInstance().eventLogger.onPageView("SP Credit Request: Credit Result")
    }

    /**
     * Fills the selection view by presentation type, ignoring case: RADIO_BUTTON answers go to the
     * top list and DROP_LIST answers to the overflow list. Any other type is dropped. Both lists
     * are replaced on each call, so repeated calls during restore or back navigation do not
     * duplicate answers.
     */
    private fun getQuestionAndAnswersFromManager(crSelectionView: CRSelectionView, requestQuestion: CreditRequestQuestion) {
        crSelectionView.question = requestQuestion
        crSelectionView.topAnswers = arrayListOf()
        crSelectionView.overflowAnswers = arrayListOf()
        // radio button answers go on top, drop list answers into the overflow
        for (answer in requestQuestion.answerElements) {
            if (answer.answerPresentationType.equals("RADIO_BUTTON", ignoreCase = true)) {
                crSelectionView.topAnswers.add(answer)
            } else if (answer.answerPresentationType.equals("DROP_LIST", ignoreCase = true)) {
                crSelectionView.overflowAnswers!!.add(answer)
            }
        }
        // if there are answers in the overflow set up other option
        if (!crSelectionView.overflowAnswers.isEmpty()) {
            // Only when overflow answers exist does the code prepend a placeholder with id -1 and
            // append an Other top answer whose id is R.id.other_answer_view. For example, 2 radio
            // and 3 drop-list answers give 3 top answers and 4 overflow entries.
            val topAnswerDefaultHeader = CreditRequestAnswer()
            topAnswerDefaultHeader.answerText = "Please select a reason:"
            topAnswerDefaultHeader.answerID = -1
            crSelectionView.overflowAnswers!!.add(0, topAnswerDefaultHeader)
            // now add Other answer
            val topAnswerOther = CreditRequestAnswer()
            topAnswerOther.answerText = context.getString(R.string.credit_request_answer_other)
            topAnswerOther.answerID = R.id.other_answer_view
            crSelectionView.topAnswers!!.add(topAnswerOther)
        }
    }

    /**
     * Wraps the superclass state in a bundle together with the flow and the error dialog flag,
     * which onRestoreInstanceState reads back under the same keys.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("SUPERSTATE", super.onSaveInstanceState())
        bundle.putInt("mCurrentFlow", currentFlow)
        bundle.putBoolean("SHOWING_ERROR_DIALOG", showingErrorDialog)
        return bundle
    }

    /**
     * The cast assumes the state came from onSaveInstanceState above. After restoring, handleFlow
     * rebuilds the screen for the saved flow; a missing flow key gives 0, which only logs.
     */
    override fun onRestoreInstanceState(state: Parcelable) {
        val bundle = state as Bundle

        @Suppress("DEPRECATION")
        super.onRestoreInstanceState(bundle.getParcelable("SUPERSTATE"))
        currentFlow = bundle.getInt("mCurrentFlow", 0)
        showingErrorDialog = bundle.getBoolean("SHOWING_ERROR_DIALOG")
        handleFlow()
    }

    /**
     * Ignores back while the request is processing, cancels the request on the results or warning
     * screens, and otherwise moves back one screen.
     *
     * @return Whether this function has handled back navigation
     */
    override fun onBackPressed(): Boolean {
        // While processing, back is reported as handled but does nothing.
        if (currentFlow == FLOW_CR_PROCESSING) {
            return true
        } else if (currentFlow == FLOW_CR_RESULTS || currentFlow == FLOW_CR_WARNINGS) {
            activity.cancelCreditRequest()
            return true
        }

        // The superclass handles the view stack first, and moveFlowBack then brings currentFlow in
        // line with the view that is now on top.
        val returnVal = super.onBackPressed()
        moveFlowBack()
        return returnVal
    }

    /**
     * Going back from the follow-up screen clears the child answer and returns to the first
     * reasons flow. The view on top is filled again only if it reports needInitialization, and the
     * continue button comes back through onItemSelected when a first answer is still selected.
     */
    private fun moveFlowBack() {
        if (currentFlow == FLOW_CR_REASONS) {
            currentFlow = 0
        } else if (currentFlow == FLOW_CR_REASONS_SECOND) {
            currentFlow = FLOW_CR_REASONS
            creditRequestManager.selectedChildAnswer = null
            var currentView = currentView as CRSelectionView

            if (currentView.needInitialization) {
                getQuestionAndAnswersFromManager(currentView, creditRequestProperties.creditRequestReasons.question[0])
                currentView.setCallback(this)
                currentView.init(this)
                currentView.needInitialization = false
            }
            if (creditRequestManager.selectedAnswer != null) {
                activity.onItemSelected()
            }
        } else if (currentFlow == FLOW_CR_DUMMY) {
            // From FLOW_CR_DUMMY, a selected child answer means the follow-up screen is on top;
            // otherwise it is the first reasons screen.
            if (creditRequestManager.selectedChildAnswer != null) {
                currentFlow = FLOW_CR_REASONS_SECOND
                var currentView = currentView as CRSelectionView
                if (currentView.needInitialization) {
                    // Relies on selectedAnswer being set and having at least one child question,
                    // as it did when the follow-up screen was opened.
                    getQuestionAndAnswersFromManager(currentView, creditRequestManager.selectedAnswer.childQuestionList[0])
                    currentView.init(this)
                    currentView.setCallback(this)
                    currentView.needInitialization = false
                }
            } else {
                currentFlow = FLOW_CR_REASONS
                var currentView = currentView as CRSelectionView
                if (currentView.needInitialization) {
                    getQuestionAndAnswersFromManager(currentView, creditRequestProperties.creditRequestReasons.question[0])
                    currentView.init(this)
                    currentView.setCallback(this)
                    currentView.needInitialization = false
                }
                if (creditRequestManager.selectedAnswer != null) {
                    activity.onItemSelected()
                }
            }
        } else if (currentFlow == FLOW_CR_RESULTS) {
            activity.cancelCreditRequest()
        } else if (currentFlow == FLOW_CR_WARNINGS) {
            activity.cancelCreditRequest()
        }
    }

    /**
     * Rebuilds the current screen after a restore. The reason screens hide the continue button if
     * nothing is selected yet and fill their view again from the same question source used when
     * they were first shown.
     */
    private fun handleFlow() {
        when (currentFlow) {
            FLOW_CR_REASONS -> {
                if (creditRequestManager.selectedAnswer == null) {
                    activity.setCreditRequestButtonVisibility(View.INVISIBLE)
                }
                var currentView = currentView as CRSelectionView
                getQuestionAndAnswersFromManager(currentView, creditRequestProperties.creditRequestReasons.question[0])
                currentView.setCallback(this)
                currentView.init(this)
            }
            FLOW_CR_REASONS_SECOND -> {
                if (creditRequestManager.selectedChildAnswer == null) {
                    activity.setCreditRequestButtonVisibility(View.INVISIBLE)
                }
                var currentView = currentView as CRSelectionView
                getQuestionAndAnswersFromManager(currentView, creditRequestManager.selectedAnswer.childQuestionList[0])
                currentView.setCallback(this)
                currentView.init(this)
            }
            FLOW_CR_PROCESSING -> {
                // With no response yet, the request may still be pending. The new container
                // registers with the manager again and restores the processing look, reopening the
                // error dialog if it was up.
                if (creditRequestManager.creditRequestSubmitResponse == null) {
                    creditRequestManager.setManagerCallback(this@CreditRequestContainer, CreditRequestContainer::class.java.name)
                    activity.setCancelDisabled(true)
                    activity.setCreditRequestButtonVisibility(View.INVISIBLE)
                    activity.setActivityBackgroundColor(R.color.white)
                    if (showingErrorDialog) {
                        showErrorDialog()
                    }
                } else {
                    processResponse()
                }
            }
            // The warning screen is rebuilt from the saved response rather than from saved view
            // state.
            FLOW_CR_WARNINGS -> processResponse()
            FLOW_CR_RESULTS -> {
                if (creditRequestManager.creditRequestSubmitResponse != null) {
                    activity.setCreditRequestButtonText(R.string.cr_return_to_lead)
                    activity.setCreditRequestButtonVisibility(View.VISIBLE)
                    activity.setActivityBackgroundColor(R.color.white)
                    val view = currentView
                    (view as CreditRequestResults).init(creditRequestManager)
                } else {
                    // Without a response the results view cannot be initialised, so the user is
                    // sent back to the lead details.
                    activity.navigateToLeadDetails()
                }
            }
            FLOW_CR_DUMMY -> {
            }
            else -> Timber.d("No view to show here")
        }
    }

    /**
     * Handles the activity's credit request button. On the first reasons screen, an answer with
     * child questions leads to the follow-up screen; otherwise the answer is submitted and
     * processing starts. The button is hidden in both cases.
     */
    fun handleClick(view: View) {
        when (currentFlow) {
            FLOW_CR_REASONS -> {
                val answer = creditRequestManager.selectedAnswer
                if (answer.childQuestionList != null && !answer.childQuestionList.isEmpty()) {
                    currentFlow = FLOW_CR_REASONS_SECOND
                    showExtraReasonScreen(answer.childQuestionList[0])
                } else {
                    creditRequestManager.submitAnswer()
                    showProgressScreen()
                }
                view.visibility = View.INVISIBLE
            }
            // The follow-up screen always submits, since it has no further questions.
            FLOW_CR_REASONS_SECOND -> {
                creditRequestManager.submitAnswer()
                showProgressScreen()
            }
            FLOW_CR_WARNINGS -> {
                // on the warning screen the button cancels the request
                val decision = creditRequestManager.getCreditRequestSubmitResponse().decision
                when {
                    FLOW_CR_WARNINGS == decision?.status -> {
                        ManagerFactory.getInstance().eventLogger.event("SP Credit Request: Near Threshold Cancel")
                    }
                    FLOW_CR_PROCESSING == decision?.status -> {
                        ManagerFactory.getInstance().eventLogger.event("SP Credit Request: Over Threshold Cancel")
                    }
                }
                activity.cancelCreditRequest()
            }
            FLOW_CR_RESULTS -> {
                activity.cancelCreditRequest()
            }
            FLOW_CR_DUMMY -> {
            }
            else -> {
                Timber.d("No view to show here")
            }
        }
    }

    private fun removeListener() {
        creditRequestManager.removeManagerCallback(CreditRequestContainer::class.java.name)
    }

    /**
     * Records the picked answer as the first or the follow-up answer, depending on the current
     * flow; in any other flow the answer is ignored.
     */
    override fun callback(answer: CreditRequestAnswer) {
        when (currentFlow) {
            FLOW_CR_REASONS -> {
                creditRequestManager.selectedAnswer = answer
            }
            FLOW_CR_REASONS_SECOND -> {
                creditRequestManager.selectedChildAnswer = answer
            }
        }
    }

    private fun showErrorDialog() {
        // Posted to the main looper, so the dialog is built on the main thread whichever thread
        // reaches this method. The dialog cannot be dismissed except through OK, which cancels the
        // request.
        Handler(Looper.getMainLooper()).post {
            val errorMessageDialog = AlertDialog.Builder(context)
                    .setCancelable(false)
                    .setMessage(if (TextUtils.isEmpty(creditRequestManager.apiRequestFailedMessage)) resources.getString(R.string.cr_api_error_message) else creditRequestManager.apiRequestFailedMessage!!)
                    .setTitle(R.string.cr_api_error_title)
                    .setPositiveButton(resources.getString(android.R.string.ok)) { dialog, _ ->
                        activity.cancelCreditRequest()
                        dialog.dismiss()
                        showingErrorDialog = false
                    }.create()
            errorMessageDialog.show()
            // Set after show, so a state save taken while the dialog is up records it and
            // handleFlow can show it again.
            showingErrorDialog = true
        }
    }

    /**
     * Status 3 or 4 leads to the warning screen, while any other status, or a null decision, goes
     * to the success screen. For example, status 4 gives showWarningScreen(4) with the
     * near-threshold texts. statusCode is non-null inside the branch because it equalled 3 or 4.
     */
    private fun processResponse() {
        val statusCode = creditRequestManager.creditRequestSubmitResponse.decision?.status
        if (FLOW_CR_PROCESSING == statusCode || FLOW_CR_WARNINGS == statusCode) {
            showWarningScreen(statusCode!!)
        } else {
            showSuccessScreen()
        }
    }

    override fun serviceListenerSuccess() {
        // Unregisters first so that later manager callbacks no longer reach this container, then
        // moves to the result screen on the main thread.
        removeListener()
        Handler(Looper.getMainLooper()).post { processResponse() }

        updateLeadInBackground()
    }

    // update the lead in the background so we have the status update
    private fun updateLeadInBackground() {
        // Runs on a plain thread because it reads and writes the database. A missing decision maps
        // from status 0, and only a positive lead status leads to an update.
        Thread {
            val leadCreditStatus = creditRequestManager.submitStatusToLeadStatus(creditRequestManager.creditRequestSubmitResponse.decision?.status ?: 0)
            if (leadCreditStatus > 0) {
                val leadId = creditRequestManager.leadId
                val spLeadDAO: BulkSyncSpLeadDAO = ManagerFactory.getInstance().bulkSyncSpLeadDao

                // update the information in the DB. Then go have the lead manager update the lead
                val lead: SpLead= spLeadDAO.getFromDB(leadId, SpInfoManager.getInstance().requireSpInfo().entityId)
                // The new credit status is written to the stored lead before the upsert. The lead
                // is then fetched again on the IO scheduler, ignoring both its value and any
                // error.
                lead.leadCreditStatus = leadCreditStatus
                spLeadDAO.upsert(lead)

                Timber.d("Calling out to refresh the lead")
                // refresh the lead
                LeadDetailsManager.getInstance().getLead(leadId)
                        .subscribeOn(Schedulers.io())
                        .ignoreElement()
                        .onErrorComplete()
                        .subscribe()
            }
        }.start()
    }

    override fun serviceListenerFailed() {
        // Shows the error dialog; its OK button cancels the whole request.
        showErrorDialog()
    }

    /**
     * Only sends analytics. The first reasons screen logs a fixed cancel event, the follow-up
     * screen logs the manager's event text when it is not empty, and every other flow logs
     * nothing.
     */
    fun onCancelCreditRequest() {
        // figure out which one we are in and if in the second - or choice screen send analytics
        when (currentFlow) {
            FLOW_CR_REASONS -> {
                ManagerFactory.getInstance().eventLogger.event("SP Credit Request: Reason Request Cancel")
            }
            FLOW_CR_REASONS_SECOND -> {
                if (!StringUtils.isEmpty(creditRequestManager.cancelOmnitureEventText)) {
                    ManagerFactory.getInstance().eventLogger.event(creditRequestManager.cancelOmnitureEventText)
                }
            }
        }
    }

}
