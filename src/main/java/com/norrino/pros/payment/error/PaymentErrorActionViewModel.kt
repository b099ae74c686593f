/*
 * Reads "errorType" from the saved state once at construction and maps it to a UI model. User
 * actions become one-shot PaymentErrorAction events on a shared flow. navigateToPayment looks up
 * the entity id on the IO dispatcher and builds a web payment URL from it. contactUs reads a phone
 * number resource, and onDismiss asks to go back. Every event goes through sendEvent in
 * viewModelScope, so pending emissions are cancelled when the ViewModel is cleared.
 */
package com.norrino.pros.payment.error

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.payment.error.PaymentErrorAction.CallCustomerCare
import com.norrino.pros.payment.error.PaymentErrorAction.NavigateToBack
import com.norrino.pros.payment.error.PaymentErrorAction.NavigateToWebAppPayment
import com.norrino.pros.spinfomanager.SpInfoRepository
import com.norrino.pros.utilities.di.ResourceProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import timber.log.Timber

@Instrumented
@HiltViewModel
class PaymentErrorActionViewModel @Inject constructor(
	savedStateHandle: SavedStateHandle,
	private val spInfoRepository: SpInfoRepository,
	private val dispatcherProvider: DispatcherProvider,
	private val resourceProvider: ResourceProvider
) : ViewModel() {
	private val errorType: String? = savedStateHandle["errorType"]

	/**
	 * Computed once and never updated, so getUiState returns the same value for the ViewModel's
	 * lifetime.
	 */
	private val uiState: PaymentErrorUiModel? = PaymentErrorUiModel.fromErrorType(errorType)

	private val _events = MutableSharedFlow<PaymentErrorAction>()
	val events: SharedFlow<PaymentErrorAction> = _events

	fun getUiState(): PaymentErrorUiModel? = uiState

	fun navigateToPayment() {
		// The flow exists only for its side effects. catch logs a failure from the repository
		// lookup instead of crashing, and flowOn runs the lookup on IO.
		flow<Unit> {
			val entityId = spInfoRepository.getSuspendEntityId()

			// With an entity id of 42 the URL path is
			// /app/h/42/account/add-credit-card?autoPayEnabled=false.
			sendEvent(
				NavigateToWebAppPayment("https://office.example/app/h/$entityId/account/add-credit-card?autoPayEnabled=false")
			)
		}
			.catch {
				Timber.e(it)
			}
			.flowOn(dispatcherProvider.IO)
			.launchIn(viewModelScope)
	}

	fun contactUs() {
		val phoneNumber = resourceProvider.getString(R.string.contact_us_phone_number)

		sendEvent(CallCustomerCare(phoneNumber))
	}

	fun onDismiss() {
		sendEvent(NavigateToBack)
	}

	/**
	 * Each event gets its own coroutine, so callers do not suspend. The shared flow has no replay,
	 * so an event emitted while nothing collects is lost.
	 */
	private fun sendEvent(event: PaymentErrorAction) {
		viewModelScope.launch {
			_events.emit(event)
		}
	}
}
