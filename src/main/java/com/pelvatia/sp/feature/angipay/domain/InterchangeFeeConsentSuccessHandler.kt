/*
 * Handles a successful interchange-fee consent response by logging the consent to analytics with
 * the current app state and the response's external id. It then dispatches the accepted flag as a
 * status success.
 */
package com.pelvatia.sp.feature.angipay.domain

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ConsentInterchangeFeeResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.interchangefee.ui.InterchangeFeeAnalytics
import com.pelvatia.sp.util.Success

internal class InterchangeFeeConsentSuccessHandler(
    private val creator: ANGIPayScreenActionCreator,
    private val action: AsyncAction<AppState>
) : (Success<ConsentInterchangeFeeResponse>) -> Unit {
    override fun invoke(res: Success<ConsentInterchangeFeeResponse>) {
        // A success whose value is null does nothing at all: no analytics and no dispatch.
        res.value?.also { value ->
            InterchangeFeeAnalytics.consentTermsAndConditions(
                creator.analytics,
                action.currentState,
                value.externalId)

            // Analytics runs before this dispatch, so it receives the state as it was before the
            // accepted flag is stored.
            action.dispatch(GetInterchangeFeeStatusSuccess(value.interchangeFeeAccepted))
        }
    }
}
