/*
 * Turns the SMS enrollment sheet's taps into store dispatches and maps the sheet's screen state to
 * its render model. Link taps open a web screen and then log, while enabling SMS hands off to the
 * screen action creator.
 */
package com.pelvatia.sp.feature.smsNotifcationEnrollment.ui

import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.util.visibleIfTrue
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.smsNotifcationEnrollment.domain.DismissSmsEnrollment
import com.pelvatia.sp.feature.smsNotifcationEnrollment.domain.SmsEnrollmentScreenActionCreator
import com.pelvatia.sp.ui.web.ToWebScreen
import javax.inject.Inject

@ApplicationScope
class SmsEnrollmentViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val smsEnrollmentScreenActions: SmsEnrollmentScreenActionCreator,
    private val analytics: ALAnalytics
) {

    /** Leaves the sheet and clears what was typed. */
    fun onDismiss() {
        store.dispatch(GoBack())
        store.dispatch(DismissSmsEnrollment)
    }

    fun onEnableSmsTapped() {
        store.dispatch(smsEnrollmentScreenActions.enrollUserForSms())
    }

    /**
     * Both link handlers take the url from their caller and open it with ToWebScreen's second
     * argument set to true.
     */
    fun onSpUserAgreementLinkTapped(url: String) {
        store.dispatch(ToWebScreen(url, true))
        SmsEnrollmentScreenAnalytics.onSpUserAgreementLinkTapped(analytics, store.currentState())
    }

    fun onPrivacyPolicyTapped(url: String) {
        store.dispatch(ToWebScreen(url, true))
        SmsEnrollmentScreenAnalytics.onPrivacyPolicyLinkTapped(analytics, store.currentState())
    }

    companion object {
        /**
         * Pure mapping from state. isLoading drives the progress visibility, and isError switches
         * the input to the red border and error text colour and shows the error line. For example,
         * isError false gives the light gray box, dark text and a hidden error.
         */
        fun getRenderModel(state: AppState): SmsEnrollmentViewModel {
            val screenState = state.smsEnrollmentScreenState
            return SmsEnrollmentViewModel(
                progressVisibility = visibleIfTrue(screenState.isLoading),
                smsMobileNumberInput = screenState.smsMobileNumberInput,
                smsInputBgResId = if (screenState.isError) R.drawable.box_rounded_red_bordered_4 else R.drawable.box_rounded_light_gray_bordered_4,
                smsInputTextColorResId = if (screenState.isError) R.color.error_red else R.color.text_dark,
                errorVisibility = visibleIfTrue(screenState.isError)
            )
        }
    }
}
