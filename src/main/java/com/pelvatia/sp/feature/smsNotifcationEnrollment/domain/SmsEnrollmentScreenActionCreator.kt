/*
 * Builds authenticated async actions that drive the SMS enrollment screen. Opening the screen
 * dispatches a screen-entered action, then fetches the user's mobile enrollment into state.
 * Enrolling later reads that fetched enrollment, the typed number and the SMS contact preference
 * from the current state and sends them through the repository. Repository calls run on the io
 * scheduler and report back on the main thread as store actions. Enrolling does nothing unless the
 * screen-entry fetch has already stored an enrollment.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.domain

import android.content.res.Resources
import com.pelvatia.mobile.api.gateway.serviceprovider.vo.ContactPreference
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.session.UpdatedUserPrimaryContactInfo
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.smsNotifcationEnrollment.ui.SmsEnrollmentScreenAnalytics
import com.pelvatia.sp.middleware.authedAsyncAction
import com.pelvatia.sp.ui.account.contactpreferences.ContactPreferencesItemChangeSuccess
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

@ApplicationScope
class SmsEnrollmentScreenActionCreator @Inject constructor(
    private val smsEnrollmentRepository: SmsEnrollmentRepository,
    private val resources: Resources,
    private val gson: Gson,
    private val analytics: ALAnalytics
) {
    /**
     * ToSmsEnrollmentScreen goes first because the reducer rebuilds the state on it; the
     * enrollment that arrives later is then stored in that fresh state.
     */
    fun toSmsEnrollmentScreen() = authedAsyncAction {
        dispatch(ToSmsEnrollmentScreen)
        dispatch(getSmsEnrollment())
    }

    /**
     * Nothing is dispatched if the session has no preference keyed "message_center_sms" or no
     * enrollment has been loaded yet.
     */
    fun enrollUserForSms() = authedAsyncAction {
        val smsContactPreference: ContactPreference? =
            currentState.session.contactPrefs.find { preference ->
                preference.key == "message_center_sms"
            }

        smsContactPreference?.let { preference ->
            val smsEnabledContactPreference = preference.copy(
                enabled = true
            )

            // return@let leaves only the let block, so a missing enrollment ends the action
            // without any request or feedback.
            val userSmsEnrollment = currentState.smsEnrollmentScreenState.smsUserEnrollment
                ?: return@let
            // For example, "(555) 123-4567" becomes "5551234567" below, and that digits-only form
            // is what gets sent and saved.
            val smsMobileNumberInput = currentState.smsEnrollmentScreenState.smsMobileNumberInput
            // Keep only the digits of the entered number
            val smsMobileNumberEditText = smsMobileNumberInput.text.replace("[^\\d]".toRegex(), "")

            // The check runs on the raw typed text, not on the stripped digits.
            val isUserInputValid =
                isValidInput(smsMobileNumberInput) && !smsMobileNumberInput.text.isBlank()

            if (isUserInputValid) {
                // Sets isLoading to true; the success or failure action sets it back to false.
                dispatch(SmsEnrollmentRequest)
                smsEnrollmentRepository.enrollForSms(
                    userSmsEnrollment,
                    smsMobileNumberEditText,
                    smsEnabledContactPreference
                )
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // Copies the digits-only number into the session's primary contact info so
                        // it matches what was enrolled; this is skipped if there is no user or no
                        // contact info.
                        val contactInfo = currentState.session.user?.primaryContactInformation?.copy(
                            mobilePhoneNumber = smsMobileNumberEditText
                        )
                        if (contactInfo != null) {
                            dispatch(UpdatedUserPrimaryContactInfo(contactInfo))
                        }
                        SmsEnrollmentScreenAnalytics.onEnableSmsItemTappedSuccess(
                            analytics, currentState
                        )
                        // The preference stored here is the copy with enabled set to true.
                        dispatch(
                            ContactPreferencesItemChangeSuccess(
                                contactPref = smsEnabledContactPreference
                            )
                        )
                        dispatch(SmsEnrollmentSuccess)
                        // The screen closes only after success; on failure the user stays on it.
                        dispatch(GoBack())
                    }, { error ->
                        dispatch(SmsEnrollmentFailed(error))
                        // A failed request shows a short network-error snackbar alongside the
                        // failure action.
                        dispatch(
                            ShowSnackbar(
                                resources.getString(R.string.snackbar_network_error),
                                Snackbar.LENGTH_SHORT
                            )
                        )
                    })
            } else {
                // For invalid input no request is sent: a failure analytics event is logged and
                // SmsInputInvalid sets isError to true.
                SmsEnrollmentScreenAnalytics.onEnableSmsItemTappedFail(
                    analytics, currentState, gson
                )
                dispatch(SmsInputInvalid)
            }
        }
    }

    /**
     * Reads the user id from the session and stores the fetched enrollment on success; failure
     * only clears loading.
     */
    private fun getSmsEnrollment() = authedAsyncAction {
        val userId = currentState.session.user?.id!!
        smsEnrollmentRepository.getPrimaryMobileContactInfo(userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ userSmsEnrollment ->
                dispatch(GetSmsEnrollmentSuccess(userSmsEnrollment))
            }, { error ->
                dispatch(GetSmsEnrollmentFailed(error))
            })
    }

}
