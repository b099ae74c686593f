/*
 * Handles the services-offered screen's back, save and retry actions by dispatching actions to the
 * store. Save first dispatches validation and then re-reads the store state. If any field is
 * invalid, it focuses the first invalid field and reports field errors. Otherwise it dispatches
 * the save action. The save-tap analytics event is sent in both cases.
 */
package com.pelvatia.sp.feature.profileediting.ui.servicesoffered

import android.content.res.Resources
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.mobile.core.ui.edittext.RequestFocus
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.profileediting.domain.ProfileDetailsScreenActionCreator
import com.google.gson.Gson
import javax.inject.Inject

/**
 * Application scope means views share one handler instance, so it keeps no per-view state.
 */
@ApplicationScope
class ServicesOfferedViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val profileDetailsScreenActionCreator: ProfileDetailsScreenActionCreator,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val gson: Gson
) {

    fun toolbarBackTapped() {
        store.dispatch(GoBack())
    }

    fun onSaveTapped() {
        store.dispatch(ValidateInput(ServicesOfferedScreen))
        // This state is read after ValidateInput is dispatched, so it holds whatever that dispatch
        // applied to the input states.
        val servicesOfferedState = store.currentState().profileDetailsScreenState.servicesOfferedState
        // mapOf keeps insertion order, so "services offered" is checked first. The keys become the
        // field labels in the error analytics.
        val fields = mapOf(
            "services offered" to servicesOfferedState.servicesOfferedInput,
            "services not offered" to servicesOfferedState.servicesNotOfferedInput
        )

        if (!isValidInput(*fields.values.toTypedArray())) {
            // If only the not-offered input is invalid, it gets focus. If both are invalid, only
            // the offered input gets focus.
            fields.values.firstOrNull { !it.isInputValid }?.run {
                store.dispatch(RequestFocus(scope, viewId))
            }
            onFieldErrors(fields)
        } else {
            store.dispatch(profileDetailsScreenActionCreator.onSavedServicesOfferedTapped())
        }
        // This runs after either branch and reads the state again, so the event reflects any
        // actions dispatched above.
        ServicesOfferedScreenAnalytics.onSaveTapped(analytics, store.currentState())
    }

    private fun onFieldErrors(textFields: Map<String, EditTextState>) {
        ServicesOfferedScreenAnalytics.onFieldErrors(analytics, store.currentState(), resources, gson, textFields)
    }

    /**
     * Dispatches the action created for opening this screen.
     */
    fun onRetryTapped() {
        store.dispatch(profileDetailsScreenActionCreator.toServicesOfferedScreen())
    }
}
