/*
 * Turns general-info screen events into store actions. Back sends GoBack, and each switch toggle
 * sends ToggleGeneralInfoOption. Save validates the senior-discount input, then hands the three
 * option lists and the discount text to ProfileDetailsScreenActionCreator. Analytics go through
 * GeneralInfoScreenAnalytics, and Resources and Gson are used only for the field-error report.
 */
package com.pelvatia.sp.feature.profileediting.ui.generalinfo

import android.content.res.Resources
import com.google.gson.Gson
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.RequestFocus
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator
import com.pelvatia.sp.feature.profileediting.domain.ToggleGeneralInfoOption
import javax.inject.Inject

@ApplicationScope
class GeneralInfoViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val profileDetailsScreenActionCreator: ProfileDetailsScreenActionCreator,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val gson: Gson
) {

    fun onToolbarBackTapped() {
        store.dispatch(GoBack())
    }

    /** option is the general-info key of the switch; an unknown label arrives as null and changes nothing. */
    fun onOptionToggled(toggleOn: Boolean, option: String?) {
        store.dispatch(ToggleGeneralInfoOption(toggleOn, option))
    }

    /**
     * Sends the checked options of each group with the senior discount; an over-long senior
     * discount is shown as a field error instead.
     */
    fun onSaveTapped(acceptedPayments: List<String>, ecoFriendlyAccreds: List<String>, memberOfferings: List<String>) {
        // ValidateInput for the whole screen is dispatched before the input is read back, so
        // isValidInput judges the input as validation left it.
        store.dispatch(ValidateInput(GeneralInfoScreen))
        // The input is read fresh from the store after validation, not captured beforehand.
        val seniorDiscountInput = store.currentState().profileDetailsScreenState.generalInfoState.seniorDiscountInput
        if (isValidInput(seniorDiscountInput)) {
            // Only the input's text is passed on; its error state stays in the store.
            store.dispatch(
                profileDetailsScreenActionCreator.onSavedGeneralInfoTapped(
                    acceptedPayments, ecoFriendlyAccreds, memberOfferings, seniorDiscountInput.text
                )
            )
        } else {
            // On failure, focus moves to the senior-discount field through its own scope and view
            // id, and nothing is sent for saving.
            store.dispatch(RequestFocus(seniorDiscountInput.scope, seniorDiscountInput.viewId))
            // The error report keys the input as senior discount, with Resources and Gson supplied
            // for that report.
            GeneralInfoScreenAnalytics.onFieldErrors(
                analytics, store.currentState(), resources, gson, mapOf("senior discount" to seniorDiscountInput)
            )
        }
        // The save event is reported on both branches, after any save or focus action has gone
        // out.
        GeneralInfoScreenAnalytics.onSaveTapped(analytics, store.currentState())
    }
}
