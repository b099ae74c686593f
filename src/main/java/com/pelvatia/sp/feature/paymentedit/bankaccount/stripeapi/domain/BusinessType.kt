/*
 * Maps each business type to the lowercase string that StripeApiClient sends as the business type.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain

enum class BusinessType {
    COMPANY {
        override fun toString(): String {
            return "company"
        }
    },
    INDIVIDUAL {
        override fun toString(): String {
            return "individual"
        }
    }
}
