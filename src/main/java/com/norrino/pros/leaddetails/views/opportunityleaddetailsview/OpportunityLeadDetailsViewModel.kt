/*
 * Drives the opportunity lead details screen: it loads a lead by the id in the navigation
 * arguments, keeps it in spLead, turns it into a UiState and sends one-off screen actions through
 * a shared flow. Loading, accepting and declining run as flows on the IO dispatcher inside
 * viewModelScope, and each sets isLoading while it runs. Every member that reads spLead depends on
 * a load having reached onLeadLoaded first, because the lateinit property is unset until then.
 * checkAppUpdate is separate from the lead: it maps the app update treatment to update dialog
 * actions.
 */
package com.norrino.pros.leaddetails.views.opportunityleaddetailsview

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.appupdate.AppUpdateRepository
import com.norrino.pros.appupdate.data.AppUpdateSplitTreatment
import com.norrino.pros.data.SpLead
import com.norrino.pros.database.SpLeadDAO
import com.norrino.pros.leads.manager.details.LeadDetailsManager
import com.norrino.pros.utilities.dateutility.DateFormatter
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import com.norrino.sharedcomponents.split.SplitTreatment
import dagger.hilt.android.lifecycle.HiltViewModel
import java.text.DecimalFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class OpportunityLeadDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val analyticsInterface: AnalyticsInterface,
    private val dateUtility: DateFormatter,
    private val leadDetailsManager: LeadDetailsManager,
    private val appUpdateRepository: AppUpdateRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val splitRepository: SplitRepository,
    private val spLeadDAO: SpLeadDAO
) : ViewModel() {
    /**
     * Assigned only in onLeadLoaded; reading it before a load has succeeded throws
     * UninitializedPropertyAccessException.
     */
    @VisibleForTesting
    lateinit var spLead: SpLead

    /**
     * Kept so checkAppUpdate can cancel the earlier collection before starting a new one, leaving
     * at most one collector.
     */
    private var appUpdateDialogJob: Job? = null

    private val safeArgs = OpportunityLeadDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)

    companion object {
        // Two decimal places with at least one integer digit, so 5 formats as "5.00" and 0.5 as
        // "0.50".
        private val LEAD_FEE_FORMAT = DecimalFormat("#0.00")
    }

    /**
     * Has no replay and no buffer, so an event emitted while nothing is collecting is dropped.
     */
    private val _event = MutableSharedFlow<OpportunityLeadAction>()
    val event = _event.asSharedFlow()

    private val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    private val _isLoading = MutableStateFlow(false)
    val isLoading = _isLoading

    /**
     * Read once when the ViewModel is built; a later change of treatment is not seen by this
     * instance.
     */
    val showLeadDetailsRedesign = splitRepository.getTreatment(
        SplitTest.PRO_LEADS_LEAD_DETAILS_REDESIGN
    ) == SplitTreatment.OnTreatment

    init {
        analyticsInterface.trackScreen("PPOL".lowercase(Locale.ROOT))
    }

    /**
     * The blocking call and onEach both run upstream of flowOn, so onLeadLoaded runs on the IO
     * dispatcher. Any error, including a null lead hitting the !! check, is only logged, and
     * spLead keeps whatever value it had. onCompletion clears isLoading on both success and
     * failure.
     */
    private fun loadLead(leadId: Long) {
        flow {
            val spLead = leadDetailsManager.getLead(leadId).blockingGet()
            emit(spLead)
        }.onStart { _isLoading.value = true }
            .onCompletion { _isLoading.value = false }
            .onEach { spLead ->
                onLeadLoaded(spLead!!)
            }.catch { it ->
                Timber.e(it)
            }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    /**
     * A null question list gives an empty result and a null displayText becomes "". The answers
     * are joined with line breaks in their list order, so "Yes" and "Tomorrow" become
     * "Yes\nTomorrow", and a single answer gets no trailing break.
     */
    fun buildQuestionItems(): List<InterviewQuestion> = spLead.questions.orEmpty()
        .sortedBy { it.displaySequence }
        .map { question ->
            val answerText = StringBuilder()
            for (answer in 0 until question.answers.size) {
                answerText.append(question.answers[answer].screenText)
                // separate answers with a line break
                if (answer < question.answers.size - 1) {
                    answerText.append("\n")
                }
            }
            InterviewQuestion(
                displayText = question.displayText
                    ?: "", answers = answerText.toString()
            )
        }.toMutableList()

    /**
     * Builds a whole new UiState instead of copying the old one. A fee of 25.0 shows "$25.00", and
     * zero or less shows "Free". A missing create date shows the current time, and the comments
     * section is hidden when the comment is null or empty.
     */
    fun updateUiState() = _uiState.update {
        UiState(
            leadTaskTitle = spLead.taskDescription ?: "",
            titleWithConsumerName = formatConsumerName(spLead.consumerFirstName, spLead.consumerLastName),
            consumerComments = spLead.consumerComment ?: "",
            projectInterviewQuestions = buildQuestionItems(),
            dateReceived = dateUtility.formatLeadDateTime(spLead.leadCreateDateTime ?: Date()),
            leadNumber = spLead.serviceRequestId.toString(),
            leadFee = if (spLead.leadFee > 0) "$${LEAD_FEE_FORMAT.format(spLead.leadFee)}" else "Free",
            isConsumerCommentsVisible = spLead.consumerComment?.isNotEmpty() ?: false
        )
    }

    /**
     * Soft and force treatments differ only in the forceUpdate flag, and the treatment message is
     * passed as dateString. A null treatment or any other type emits nothing.
     */
    fun checkAppUpdate() {
        appUpdateDialogJob?.cancel()
        appUpdateDialogJob = appUpdateRepository.getAppUpdateTreatment()
            .flowOn(dispatcherProvider.io)
            .onEach {
                when (it?.type) {
                    AppUpdateSplitTreatment.APP_UPDATE_SPLIT_SOFT_UPDATE -> _event.emit(
                        OpportunityLeadAction.ShowAppUpdateDialog(
                            forceUpdate = false,
                            dateString = it.message
                        )
                    )

                    AppUpdateSplitTreatment.APP_UPDATE_SPLIT_FORCE_UPDATE -> _event.emit(
                        OpportunityLeadAction.ShowAppUpdateDialog(
                            forceUpdate = true,
                            dateString = it.message
                        )
                    )

                    else -> Unit
                }
            }
            .flowOn(dispatcherProvider.io)
            .launchIn(viewModelScope)

    }

    /**
     * Returns a string with the consumer name in the required format.
     * "consumerFirstName" = "Johnny";
     * "consumerLastName" = "Appleseed";
     *
     * "Johnny A."
     *
     */
    fun formatConsumerName(
        consumerFirstName: String?,
        consumerLastName: String?
    ): String {
        // Example: a null first name with last name " smith " trims to "smith", gets a capital
        // "Smith", and ends as "S.".
        var lastName = consumerLastName?.trim() ?: ""

        if (lastName.isNotEmpty()) {
            // ConsumerName (first char always capitalized)
            lastName = "${if (lastName[0].isLowerCase()) lastName[0].uppercase(Locale.US) else lastName[0]}${
                lastName.substring(
                    startIndex = 1
                )
            }"
        }

        // get first char from last name
        val lastInitial = lastName.firstOrNull()?.let { "${it}." } ?: ""

        // trim drops the leading space when there is no first name and the trailing space when
        // there is no last initial. Two null names give "".
        return "${consumerFirstName ?: ""} $lastInitial".trim()
    }

    /**
     * Starts the first load; the navigation argument is widened to Long.
     */
    fun loadLeadFromArgs() = loadLead(safeArgs.leadId.toLong())

    /**
     * When both autoAccept and autoDecline are set, both run. The accept dialog shows the fee
     * without a currency sign, and decline starts at once without a dialog.
     */
    fun onLeadLoaded(spLead: SpLead) {
        this.spLead = spLead
        updateUiState()

        if (safeArgs.autoAccept) {
            val fee = LEAD_FEE_FORMAT.format(this.spLead.leadFee)
            postEvent(OpportunityLeadAction.ShowAcceptDialog(fee))
        }

        if (safeArgs.autoDecline) {
            userClickedDecline()
        }
    }

    /**
     * Asks the screen for the decline confirmation dialog for the loaded lead's id.
     */
    fun onLeadIdRequested() {
        postEvent(OpportunityLeadAction.ShowDeclineOppLeadDialog(spLead.leadId))
    }

    /**
     * Emits from a new coroutine so the caller does not suspend; the event is lost if nothing is
     * collecting.
     */
    fun postEvent(event: OpportunityLeadAction) {
        viewModelScope.launch {
            _event.emit(event)
        }
    }

    /**
     * Reloads by the stored lead's id, not by the navigation argument.
     */
    fun reloadLead() {
        loadLead(spLead.leadId)
    }

    /**
     * Deletes only the local database row. No event follows, and failures are only logged.
     */
    fun removeLead() {
        flow {
            spLeadDAO.delete(spLead)
            emit(Unit)
        }.catch {
            Timber.e(it)
        }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    fun postLeadFeeEvent() {
        val fee = LEAD_FEE_FORMAT.format(spLead.leadFee)
        postEvent(OpportunityLeadAction.ShowAcceptDialog(fee))
    }

    /**
     * The lead returned by the accept call goes out in OpportunityLeadAccepted. TooSlowJoeError
     * maps to its own message, and any other error, including a null result hitting the !! check,
     * maps to the generic API message. Both failure cases carry the lead id.
     */
    fun userClickedAcceptFromDialog() {
        analyticsInterface.trackEvent("PPOL".lowercase(Locale.ROOT), "Accept".lowercase(Locale.ROOT))
        flow {
            val fetchedLead = leadDetailsManager.acceptPpolLead(spLead).blockingGet()
            emit(fetchedLead)
        }.onStart { _isLoading.value = true }
            .onCompletion { _isLoading.value = false }
            .onEach {
                _event.emit(OpportunityLeadAction.OpportunityLeadAccepted(it!!))
            }.catch {
                val stringResId =
                    if (it is LeadDetailsManager.TooSlowJoeError) R.string.lead_details_tsj_dialog_message else R.string.cr_api_error_message
                _event.emit(
                    OpportunityLeadAction.OpportunityLeadFailed(
                        message = stringResId,
                        leadId = spLead.leadId
                    )
                )
            }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }

    /**
     * Success and failure both emit ShowOpportunityLeadDeclined, so the screen reacts the same
     * way. The failure path also logs the error.
     */
    fun userClickedDecline() {
        analyticsInterface.trackEvent("PPOL".lowercase(Locale.ROOT), "Decline".lowercase(Locale.ROOT))
        flow { leadDetailsManager.declinePpolLead(spLead).blockingAwait(); emit(Unit) }
            .onStart { _isLoading.value = true }
            .onCompletion { _isLoading.value = false }
            .onEach {
                _event.emit(OpportunityLeadAction.ShowOpportunityLeadDeclined)
            }.catch {
                Timber.e(it)
                _event.emit(OpportunityLeadAction.ShowOpportunityLeadDeclined)
            }.flowOn(dispatcherProvider.io).launchIn(viewModelScope)
    }
}
