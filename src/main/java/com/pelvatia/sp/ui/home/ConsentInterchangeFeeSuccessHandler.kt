/*
 * Handles a successful interchange-fee consent result. It logs the terms-and-conditions consent,
 * tagged with the response's externalId, and then dispatches the response's interchangeFeeAccepted
 * flag as GetInterchangeFeeStatusSuccess.
 */
package com.pelvatia.sp.ui.home

import com.pelvatia.mobile.api.gateway.businessmanagement.vo.ConsentInterchangeFeeResponse
import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.feature.angipay.domain.GetInterchangeFeeStatusSuccess
import com.pelvatia.sp.feature.interchangefee.ui.InterchangeFeeAnalytics
import com.pelvatia.sp.util.Success

class ConsentInterchangeFeeSuccessHandler(private val creator: HomeScreenActionCreator,
                                          private val action: AsyncAction<AppState>) :
    (Success<ConsentInterchangeFeeResponse>) -> Unit {
    override fun invoke(res: Success<ConsentInterchangeFeeResponse>) {
        // A Success whose value is null does nothing: there is no analytics event and no dispatch,
        // so the stored fee status stays as it was.
        res.value?.let { value ->
            InterchangeFeeAnalytics.consentTermsAndConditions(creator.analytics,
                action.currentState,
                value.externalId)
            action.dispatch(GetInterchangeFeeStatusSuccess(value.interchangeFeeAccepted))
        }
    }
}
