/*
 * Loads the pause-reason answers for one fixed question set and question, publishes them sorted
 * through source, and sends a leads-off request carrying the chosen reason. Init starts the
 * question load, and each response passes through updateAnswers into source. pauseLeadsForAnswer
 * builds the dates and calls modifyLeads, which updates lead status, resyncs SP info, then emits a
 * result event. Both pipelines set showLoading while running and turn any error into a
 * HandleNetworkError event.
 */
package com.norrino.pros.settings.manageleadvolume.reasons

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.settings.leadflowmanagementrefactored.LeadFlowManagementRefactoredManager
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.AnswerElement
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.LeadsOnOffDTO
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.LeadsPauseQuestions
import com.norrino.pros.settings.leadflowmanagementrefactored.webservice.model.Question
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.DateUtils2
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import timber.log.Timber

@HiltViewModel
class ManageLeadFlowPauseReasonsViewModel @Inject constructor(
	private val savedStateHandle: SavedStateHandle,
	private val leadFlowManager: LeadFlowManagementRefactoredManager,
	private val dispatcherProvider: DispatcherProvider,
	private val analyticsInterface: AnalyticsInterface,
	private val spInfoManager: SpInfoManager
	) : ViewModel() {

	/**
	 * Navigation arguments read from saved state; pauseDateOffset is used when building the
	 * leads-on date.
	 */
	private val safeArgs = ManageLeadFlowPauseReasonsFragmentArgs.fromSavedStateHandle(savedStateHandle)

	// Displayed data
	private val _source = MutableStateFlow<List<AnswerElement>>(listOf())
	val source = _source.asStateFlow()

	private val _showLoading = MutableStateFlow(false)
	val showLoading = _showLoading.asStateFlow()

	// Events
	private val _event: MutableSharedFlow<ReasonsAction> = MutableSharedFlow()
	/**
	 * With no replay or buffer, an event emitted while nothing collects is dropped.
	 */
	val event = _event.asSharedFlow()

	fun updateAnswers(response: LeadsPauseQuestions) {
		// Keeps only question 200375, flattens its answers (a null answer list counts as empty)
		// and sorts them by answerDisplaySequence, so sequences 3 and 1 come out as 1, 3; a null
		// question list yields an empty list.
		val result = response.question
						?.filter { question: Question -> question.questionID == 200375 }
						?.run {
							flatMap { question: Question -> question.answerElements ?: listOf() }
								.sortedBy { it.answerDisplaySequence }
						} ?: listOf()

		_source.value = result
	}

	// Fixed question set and question ids of the pause reasons
	fun loadQuestions() = leadFlowManager.loadQuestions(
		questionSetId = 1617L,
		questionId = 200375L
	).onEach {
		// Each response replaces the whole list.
		updateAnswers(it)
	}.onStart { _showLoading.value = true }
		.onCompletion { _showLoading.value = false }
		.catch { e ->
			Timber.e(e)
			// Errors from the load or from updateAnswers end the flow here, after being logged.
			_event.emit(ReasonsAction.HandleNetworkError(e))
		}
		.flowOn(dispatcherProvider.io)
		.launchIn(viewModelScope)

	init {
		loadQuestions()
	}

	fun modifyLeads(onDate: Date, offDate: Date, answerElement: AnswerElement) {

		val onDateString = DateUtils2.formatDate(onDate, "yyyy-MM-dd'T'HH:mm:ssZ")
		val offDateString = DateUtils2.formatDate(offDate, "yyyy-MM-dd'T'HH:mm:ssZ")

		val leadsOnOffDTO = LeadsOnOffDTO()
		leadsOnOffDTO.leadsOnDateTime = onDateString
		leadsOnOffDTO.leadsOffDateTime = offDateString
		leadsOnOffDTO.answerText = answerElement.answerText
		leadsOnOffDTO.answerId = answerElement.answerID.toLong()
		// Set and question ids match those used in loadQuestions.
		leadsOnOffDTO.action = "LEADS_OFF"
		leadsOnOffDTO.setId = 1617L
		leadsOnOffDTO.questionId = 200375L

		flow {
            // blockingAwait blocks the calling thread until the update finishes; flowOn puts it on
            // the io dispatcher, and only after it succeeds does the SP info sync start.
            emit(leadFlowManager.updateLeadsStatus(leadsOnOffDTO).blockingAwait())
        }.flatMapLatest {
            flow {
                emit(spInfoManager.syncSpInfo().blockingAwait())
            }
        }
			.onStart {
                _showLoading.value = true
			}
			.onCompletion {
                _showLoading.value = false
			}
			.onEach {
				// Reached only when both calls succeed; a failure in either goes to catch and
				// skips this event.
				_event.emit(ReasonsAction.SetResultAndDelegate(answerId = answerElement.answerID.toLong()))
			}
			.catch { e ->
				Timber.e(e)
				_event.emit(ReasonsAction.HandleNetworkError(e))
			}
			.flowOn(dispatcherProvider.io)
			.launchIn(viewModelScope)
	}

	fun pauseLeadsForAnswer(answerElement: AnswerElement) {
		// A null answerText is tracked as an empty string.
		analyticsInterface.trackEvent(AnalyticsUserAction.LEADS_PAUSE_LEADS.description, (answerElement.answerText ?: "").lowercase())

        val calendar = Date()
        // The offset is added in milliseconds, so leads go off now and come back on later; an
        // offset of 86400000 gives an on date 24 hours from now.
        calendar.time += safeArgs.pauseDateOffset
		modifyLeads(calendar, Date(), answerElement)
	}
}
