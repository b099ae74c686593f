/*
 * Maps the localized option labels shown for a profile's general information back to fixed string
 * keys. The constants hold those keys, grouped as payment types, accreditations and offerings.
 * getGeneralInfoType compares a label against each matching string resource to pick one. Because
 * the labels come from Resources, the result follows the current locale, so a label in a language
 * other than the loaded resources gives null.
 */
package com.pelvatia.sp.util

import android.content.res.Resources
import com.pelvatia.sp.R

/**
 * General Information Items (Offerings & Accreditations, Payment Types)
 */
const val GENERAL_INFO_TYPE_PAYMENT_VISA = "Visa"
const val GENERAL_INFO_TYPE_PAYMENT_MASTERCARD = "MasterCard"
const val GENERAL_INFO_TYPE_PAYMENT_AMEX = "American Express"
const val GENERAL_INFO_TYPE_PAYMENT_DISCOVER = "Discover"
const val GENERAL_INFO_TYPE_PAYMENT_CHECK = "Check"
const val GENERAL_INFO_TYPE_PAYMENT_PAYPAL = "PayPal"
const val GENERAL_INFO_TYPE_PAYMENT_FINANCING = "Financing Available"

const val GENERAL_INFO_TYPE_ACCREDITED_LEED = "LEEDAccredited"
const val GENERAL_INFO_TYPE_ACCREDITED_ENERGY_PARTNER = "energyStarPartner"
const val GENERAL_INFO_TYPE_ACCREDITED_EPA_CERTIFIED = "EPALeadSafeCertified"
const val GENERAL_INFO_TYPE_ACCREDITED_PRACTICES = "greenProductWorkPracticeProfessional"

const val GENERAL_INFO_TYPE_OFFERING_FREE_ESTIMATES = "freeEstimates"
const val GENERAL_INFO_TYPE_OFFERING_WARRANTIES = "warranties"
const val GENERAL_INFO_TYPE_OFFERING_EMERGENCY = "emergencyService"
/**
 * The senior discount and payment types keys have no branch in getGeneralInfoType, so that
 * function never returns them.
 */
const val GENERAL_INFO_TYPE_SENIOR_DISCOUNT = "seniorDiscount"
const val GENERAL_INFO_TYPE_PAYMENT_TYPES = "paymentTypes"

/**
 * Checks the branches from top to bottom and returns the key of the first resource text that
 * equals the receiver exactly, so case and whitespace count. For example, if the Visa resource
 * text is the same as the receiver, the result is GENERAL_INFO_TYPE_PAYMENT_VISA. Each branch
 * reads its string from resources again on every call, and the result is null when nothing
 * matches.
 */
fun String.getGeneralInfoType(resources: Resources) = when {
    this == resources.getString(R.string.general_info_option_payment_visa) -> GENERAL_INFO_TYPE_PAYMENT_VISA
    this == resources.getString(R.string.general_info_option_payment_mastercard) -> GENERAL_INFO_TYPE_PAYMENT_MASTERCARD
    this == resources.getString(R.string.general_info_option_payment_amex) -> GENERAL_INFO_TYPE_PAYMENT_AMEX
    this == resources.getString(R.string.general_info_option_payment_discover) -> GENERAL_INFO_TYPE_PAYMENT_DISCOVER
    this == resources.getString(R.string.general_info_option_payment_check) -> GENERAL_INFO_TYPE_PAYMENT_CHECK
    this == resources.getString(R.string.general_info_option_payment_paypal) -> GENERAL_INFO_TYPE_PAYMENT_PAYPAL
    this == resources.getString(R.string.general_info_option_payment_financing) -> GENERAL_INFO_TYPE_PAYMENT_FINANCING

    this == resources.getString(R.string.general_info_option_accred_leed_pro) -> GENERAL_INFO_TYPE_ACCREDITED_LEED
    this == resources.getString(R.string.general_info_option_accred_energy_star_partner) -> GENERAL_INFO_TYPE_ACCREDITED_ENERGY_PARTNER
    this == resources.getString(R.string.general_info_option_accred_epa_certified) -> GENERAL_INFO_TYPE_ACCREDITED_EPA_CERTIFIED
    this == resources.getString(R.string.general_info_option_accred_green_prod_work_practices) -> GENERAL_INFO_TYPE_ACCREDITED_PRACTICES

    this == resources.getString(R.string.general_info_option_member_offerings_free_estimates) -> GENERAL_INFO_TYPE_OFFERING_FREE_ESTIMATES
    this == resources.getString(R.string.general_info_option_member_offerings_warranties_offered) -> GENERAL_INFO_TYPE_OFFERING_WARRANTIES
    this == resources.getString(R.string.general_info_option_member_offerings_emergency_services) -> GENERAL_INFO_TYPE_OFFERING_EMERGENCY

    else -> null
}
