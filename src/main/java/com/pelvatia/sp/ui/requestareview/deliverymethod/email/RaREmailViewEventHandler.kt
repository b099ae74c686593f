/*
 * Turns the email tab's taps into store actions and analytics events. Each handler dispatches to
 * the store and then reports to RaREmailScreenAnalytics with the state left after that dispatch.
 * sendTapped validates the form first. Only then does it choose between showing errors and
 * dispatching the submission built by RaREmailScreenActionCreator.
 */
package com.pelvatia.sp.ui.requestareview.deliverymethod.email

import com.pelvatia.mobile.api.gateway.serviceproviderprofile.vo.ServiceProviderCategory
import com.pelvatia.mobile.core.analytics.ALAnalytics
import com.pelvatia.mobile.core.ui.edittext.RequestFocus
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.mybusiness.domain.toDomainCategory
import com.pelvatia.sp.ui.addcategories.v1.AddCategoriesScreenActionCreatorV1
import com.pelvatia.sp.ui.addcategories.v2.AddCategoriesScreenActionCreator
import com.pelvatia.sp.ui.addcategories.v2.toAddCategoriesScreen
import javax.inject.Inject

/**
 * The handler keeps no state of its own, and every tap reads the store afresh.
 */
@ApplicationScope
class RaREmailViewEventHandler @Inject constructor(
        private val store: Store<AppState, Any>,
        private val addCategoriesScreenActionCreator: AddCategoriesScreenActionCreator,
        private val addCategoriesScreenActionCreatorV1: AddCategoriesScreenActionCreatorV1,
        private val raREmailScreenActionCreator: RaREmailScreenActionCreator,
        private val analytics: ALAnalytics) {

    fun servicesPerformedTapped(servicesPerformed: Boolean) {
        store.dispatch(RaRServicesPerformed(servicesPerformed))
        // Analytics runs after the dispatch, so the state it receives already holds the new
        // answer.
        RaREmailScreenAnalytics.servicesPerformed(analytics, store.currentState(), servicesPerformed)
    }

    fun addCategoriesTapped() {
        // The current categories are the starting list; the save action follows the "unifiedProLogin" flag.
        store.dispatch(toAddCategoriesScreen(store.currentState().raREmailScreenState.categories.map { it.toDomainCategory() },
                true, if (store.currentState().featureFlagsState.unifiedFlags.contains("unifiedProLogin")) addCategoriesScreenActionCreator.saveCategoriesAction()
        else addCategoriesScreenActionCreatorV1.saveCategoriesAction()))
        // Reported after the navigation action, with the state that action left.
        RaREmailScreenAnalytics.addNewCategory(analytics, store.currentState())
    }

    fun removeCategoryTapped(category: ServiceProviderCategory) {
        store.dispatch(RemoveRaRCategory(category))
    }

    /**
     * Validation is dispatched first, so the fields read below carry its result. Focus goes to the
     * first invalid field: email, phone, first name, last name.
     */
    fun sendTapped() {
        store.dispatch(ValidateInput(RaREmailScreen))
        val state = store.currentState().raREmailScreenState
        val inputs = listOf(state.emailInput, state.phoneInput, state.firstNameInput, state.lastNameInput)
        // Categories are checked apart from the text inputs. The description is not among the
        // inputs, so it never blocks sending or takes focus.
        val categoryCheck = state.categories.isNotEmpty()

        // For example, valid fields with no categories dispatch only the category error and
        // request no focus. An invalid phone with one category focuses the phone input. All fields
        // valid plus at least one category submits.
        if (!isValidInput(*inputs.toTypedArray()) || !categoryCheck) {
            if (!categoryCheck) {
                store.dispatch(ShowCategoryError)
            }
            inputs.firstOrNull { !it.isInputValid }?.let {
                store.dispatch(RequestFocus(it.scope, it.viewId))
            }
        } else {
            store.dispatch(raREmailScreenActionCreator.submitRaREmail())
        }
        // Analytics is reported on both branches, after the error, focus or submit actions.
        RaREmailScreenAnalytics.sendTapped(analytics, store.currentState())
    }
}
