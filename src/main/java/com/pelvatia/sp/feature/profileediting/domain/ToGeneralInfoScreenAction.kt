package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.middleware.AsyncAction
import com.pelvatia.sp.data.redux.AppState

/**
 * Forwards all four values unchanged in a single ToGeneralInfoScreen action. seniorDiscount stays
 * a String and is neither parsed nor checked here.
 */
internal suspend fun AsyncAction<AppState>.toGeneralInfoScreenAction(paymentTypes: AcceptedPaymentTypes,
                                                                     ecoFriendlyAccreds: EcoFriendlyAccreditations,
                                                                     memberOfferings: MemberOfferings,
                                                                     seniorDiscount: String) {

    dispatch(ToGeneralInfoScreen(paymentTypes,
                                 ecoFriendlyAccreds,
                                 memberOfferings,
                                 seniorDiscount))
}
