/*
 * Holds the general information form state: one boolean per payment type, accreditation and
 * offering option, plus the senior discount field. That field is an EditTextState rather than a
 * flag, so it carries text input.
 */
package com.pelvatia.sp.feature.profileediting.ui.generalinfo

import com.pelvatia.mobile.core.ui.edittext.EditTextState

data class GeneralInfoViewModel(
    val paymentTypeVisa: Boolean,
    val paymentTypeMastercard: Boolean,
    val paymentTypeAmex: Boolean,
    val paymentTypeDiscover: Boolean,
    val paymentTypeCheck: Boolean,
    val paymentTypePaypal: Boolean,
    val paymentTypeFinancing: Boolean,
    val LEEDAccredited: Boolean,
    val energyStarPartner: Boolean,
    val EPALeadSafeCertified: Boolean,
    val greenProductWorkPracticePro: Boolean,
    val freeEstimates: Boolean,
    val warranties: Boolean,
    val emergencyService: Boolean,
    val seniorDiscountInput: EditTextState
)
