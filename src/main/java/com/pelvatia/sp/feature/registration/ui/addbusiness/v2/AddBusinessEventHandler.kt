/*
 * Handles the v2 add-business form. Back, category selection and sign-up work as in the v1
 * handler, but on registrationState.addBusinessInputs and AddBusinessScreenAnalytics. This form
 * also lets the user call a contact number through ExternalIntentOwner and reports which input
 * field gains focus. Each input is a pair of the field's name and its input state. Sign-up either
 * dispatches the add-business action or focuses and reports the invalid fields.
 */
package com.pelvatia.sp.feature.registration.ui.addbusiness.v2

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
import com.pelvatia.sp.feature.registration.domain.BusinessSignUpScreenFieldError
import com.pelvatia.sp.feature.registration.domain.RegistrationActionCreator
import com.pelvatia.sp.owner.ExternalIntentOwner
import com.pelvatia.sp.ui.addcategories.v2.toAddCategoriesScreen
import javax.inject.Inject

@ApplicationScope
class AddBusinessEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val actions: RegistrationActionCreator,
    private val analytics: ALAnalytics,
    private val resources: Resources,
    private val gson: Gson,
    private val externalIntentOwner: ExternalIntentOwner
) {

    fun tappedBack() {
        store.dispatch(GoBack())
    }

    /** One category is picked; it comes back through the registration's save action. */
    fun tappedSelectCategory() {
        store.dispatch(toAddCategoriesScreen(emptyList(), false, actions.saveCategoryAction()))
    }

    /** Valid inputs add the business; otherwise the first invalid field gets focus and the errors are logged. */
    fun tappedSignUp() {
        // The tap is logged before the outcome is known, so valid and invalid attempts are counted
        // alike.
        store.dispatch(ValidateInput(AddBusinessScreen))
        AddBusinessScreenAnalytics.addBusinessTapped(analytics, store.currentState())
        val inputs = store.currentState().registrationState.addBusinessInputs
        if (isValidInput(*inputs.map { it.second }.toTypedArray())) {
            store.dispatch(actions.addBusiness())
        } else {
            // Focuses only the first invalid field in list order, so the order of
            // addBusinessInputs decides where the cursor lands.
            inputs.map { it.second }.firstOrNull { !it.isInputValid }?.let { store.dispatch(RequestFocus(it.scope, it.viewId)) }
            // Builds one entry per invalid field, pairing its name with its resolved message text.
            // All entries go out in a single onFieldError call along with gson.
            val errors = inputs.mapNotNull {
                if (!it.second.isInputValid) BusinessSignUpScreenFieldError(it.first, resources.getString(it.second.errorMsgRes)) else null
            }
            AddBusinessScreenAnalytics.onFieldError(analytics, store.currentState(), errors, gson)
        }
    }

    /**
     * Logs the tap first, then hands the number to the dialer; no store action is dispatched.
     */
    fun onContactPhoneTapped(number: String) {
        AddBusinessScreenAnalytics.phoneNumberTapped(analytics)
        externalIntentOwner.openDialer(number)
    }

    /**
     * Only logs which field gained focus; it dispatches nothing and reads no state.
     */
    fun inputFieldHasFocus(inputField: String) {
        AddBusinessScreenAnalytics.inputFieldHasFocus(analytics, inputField)
    }
}
