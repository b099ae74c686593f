/*
 * Handles saving a phone number while confirming contact info, starting from the contact list
 * passed in the screen's navigation arguments. On save, the cleaned-up input is matched against
 * that list. A known number gets SMS enabled only if it is not yet used for leads. An unknown
 * number is assigned through SpInfoManager and the result is appended to the list. The screen is
 * driven by one-shot events (show loading, return the list and finish, dismiss loading) sent
 * through a shared flow.
 */
package com.norrino.pros.confirmcontactinfo.addnumber

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norrino.library.utils.DispatcherProvider
import com.norrino.library.validation.PhoneNumberValidator
import com.norrino.pros.analytics.AnalyticsUserAction
import com.norrino.pros.connectivity.Connectivity
import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.utilities.PhoneNumberUtility
import com.norrino.sharedcomponents.analytics.AnalyticsInterface
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.await
import timber.log.Timber

@HiltViewModel
class ConfirmContactInfoAddNumberViewModel @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val analyticsInterface: AnalyticsInterface,
    private val dispatcherProvider: DispatcherProvider,
    private val savedStateHandle: SavedStateHandle,
    private val connectivity: Connectivity,
) : ViewModel() {
    private val safeArgs =
        ConfirmContactInfoAddNumberFragmentArgs.fromSavedStateHandle(savedStateHandle)
    /**
     * With no replay or buffer, events emitted while nothing collects are dropped, and emit
     * suspends until current collectors take each one.
     */
    private val event = MutableSharedFlow<AddNumberEvent>()
    /**
     * Starts as a copy of the argument array, or empty when the argument is null.
     */
    private var contactInfos: List<SpContactInfoDTO> = safeArgs.contactInfos?.toList() ?: listOf()
    val events: SharedFlow<AddNumberEvent>
        get() = event.asSharedFlow()

    fun onSaveClicked(phoneNumber: String) {
        analyticsInterface.trackAction(
            screenName = "Onboarding Add Number".lowercase(),
            message = AnalyticsUserAction.SAVE.description
        )
        // Only digits of the input are kept before the leading-one step, so formatting characters
        // do not block a match; the first matching entry wins.
        val existingNumber = contactInfos.firstOrNull {
            it.contactAddress == PhoneNumberUtility.stripLeadingOne(PhoneNumberValidator.stripNonDigits(phoneNumber))
        }
        if (existingNumber != null) {
            // The number is already known: only enable SMS on it if needed
            if (!existingNumber.useForLead) {
                // onCompletion sits before catch, so the loading dialog is dismissed on failure as
                // well; a failure is only logged and no return event is sent.
                flow { emit(spInfoManager.enableSms(existingNumber).await()) }
                    .onStart { event.emit(AddNumberEvent.ShowLoadingDialogEvent) }
                    .onEach {
                        // Changes the entry inside contactInfos in place, so the list sent next
                        // carries the updated flag.
                        existingNumber.useForLead = true
                        event.emit(AddNumberEvent.ReturnDataAndFinishEvent(contactInfos))
                    }
                    .onCompletion { event.emit(AddNumberEvent.DismissLoadingDialogEvent) }
                    .catch { Timber.e(it) }
                    .flowOn(dispatcherProvider.io)
                    .launchIn(viewModelScope)
            } else {
                // A coroutine is needed because emit is a suspending call.
                viewModelScope.launch { event.emit(AddNumberEvent.ReturnDataAndFinishEvent(contactInfos)) }
            }
        } else {
            flow { emit(spInfoManager.assignSms(phoneNumber).await()) }
                .onStart { event.emit(AddNumberEvent.ShowLoadingDialogEvent) }
                .onEach {
                    // Builds a new list with the assigned entry at the end and replaces the field,
                    // on the io dispatcher set by flowOn.
                    contactInfos = contactInfos.plus(it)
                    event.emit(AddNumberEvent.ReturnDataAndFinishEvent(contactInfos))
                }
                .onCompletion { event.emit(AddNumberEvent.DismissLoadingDialogEvent) }
                .catch { Timber.e(it) }
                .flowOn(dispatcherProvider.io)
                .launchIn(viewModelScope)
        }
    }

    fun onCancelClicked() {
        // Only records analytics; no event is sent to the screen.
        analyticsInterface.trackEvent(eventName = "Onboarding Add Number".lowercase())
    }

    /**
     * first() stops collecting after one emission and its value is discarded here.
     */
    fun retryConnectivityCheck() {
        // Asks for the default network again; Connectivity keeps the answer in isOnline.
        viewModelScope.launch { connectivity.observe().first() }
    }

}
