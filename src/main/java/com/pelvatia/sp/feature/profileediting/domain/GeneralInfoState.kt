package com.pelvatia.sp.feature.profileediting.domain

import com.pelvatia.mobile.core.ui.edittext.EditTextState
import com.pelvatia.sp.R
import com.pelvatia.sp.feature.profileediting.ui.generalinfo.GeneralInfoScreen

/** The general-information page; each group is null until the page is opened with the profile's answers. */
data class GeneralInfoState(
    val paymentTypes: AcceptedPaymentTypes? = null,
    val ecoFriendlyAccreds: EcoFriendlyAccreditations? = null,
    val memberOfferings: MemberOfferings? = null,
    val seniorDiscountInput: EditTextState = EditTextState(GeneralInfoScreen, R.id.general_info_screen_senior_discount_input)
)
