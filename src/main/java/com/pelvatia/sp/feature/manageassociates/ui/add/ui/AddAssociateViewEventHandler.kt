/*
 * Turns add-associate screen taps into store actions. Back and the admin checkbox each dispatch a
 * single action directly. The add tap validates first, then either dispatches the add action or
 * moves focus to the first invalid field.
 */
package com.pelvatia.sp.feature.manageassociates.ui.add.ui

import com.pelvatia.mobile.core.navigation.GoBack
import com.pelvatia.mobile.core.ui.edittext.RequestFocus
import com.pelvatia.mobile.core.ui.edittext.ValidateInput
import com.pelvatia.mobile.core.ui.edittext.isValidInput
import com.pelvatia.mobile.rxredux.Store
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.manageassociates.ui.add.domain.AddAssociateActionScreenCreator
import com.pelvatia.sp.feature.manageassociates.ui.add.domain.MakeUserAdminCheckboxUpdated
import javax.inject.Inject

@ApplicationScope
class AddAssociateViewEventHandler @Inject constructor(
    private val store: Store<AppState, Any>,
    private val addAssociateActionScreenCreator: AddAssociateActionScreenCreator
) {

    fun onBackTapped() {
        store.dispatch(GoBack())
    }

    fun onMakeUserAdminCheckBoxTapped(isChecked: Boolean) {
        store.dispatch(MakeUserAdminCheckboxUpdated(isChecked))
    }

    fun onAddAssociateTapped() {
        // Dispatched before currentState() is read so that the inputs examined next carry the
        // validation result.
        store.dispatch(ValidateInput(AddAssociateScreen))
        val addAssociateState = store.currentState().addAssociateState

        // mapOf keeps insertion order, which sets the focus order below; the keys are never read
        // in this method.
        val inputs = mapOf(
                "first name" to addAssociateState.firstNameInput,
                "last name" to addAssociateState.lastNameInput,
                "email" to addAssociateState.emailInput
                )

        if (isValidInput(*inputs.values.toTypedArray())) {
            store.dispatch(addAssociateActionScreenCreator.onAddAssociateTapped())
        } else {
            // For example, with last name and email both invalid, focus goes to last name, the
            // first invalid one in map order.
            val invalidInput = inputs.values.firstOrNull { !it.isInputValid }
            invalidInput?.let { store.dispatch(RequestFocus(it.scope, it.viewId))}
        }
    }
}
