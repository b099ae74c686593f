/*
 * Dispatches UpdateSelectedSpecialOffers with the Boolean given at construction, without reading
 * the current state.
 */
package com.pelvatia.sp.feature.registration.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

/**
 * Action to save the user's selected special offers.
 */
internal class SaveSpecialOffersAction(
    private val specialOffers: Boolean
) : (AsyncAction<AppState>) -> Unit {
    override fun invoke(action: AsyncAction<AppState>) {
        // The same instance dispatches the same value every time it is invoked.
        action.dispatch(
            UpdateSelectedSpecialOffers(
                specialOffers
            )
        )
    }
}
