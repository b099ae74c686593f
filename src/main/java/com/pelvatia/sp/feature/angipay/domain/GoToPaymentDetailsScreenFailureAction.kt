/*
 * Failure callback for loading a payment request's details: instead of navigating, it shows a
 * network error snackbar whose text comes from the creator's resources, whatever the failure's
 * cause.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.R
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.angipay.data.GetPaymentRequestDetailResult
import com.pelvatia.sp.ui.snackbar.ShowSnackbar
import com.pelvatia.sp.util.Failure

internal class GoToPaymentDetailsScreenFailureAction(
    private val action: AsyncAction<AppState>,
    private val creator: ANGIPayScreenActionCreator
) : (Failure<GetPaymentRequestDetailResult>) -> Unit {

    override fun invoke(it: Failure<GetPaymentRequestDetailResult>) {
        action.dispatch(ShowSnackbar(creator.resources.getString(R.string.snackbar_network_error), 0))
    }
}
