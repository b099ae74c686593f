/*
 * Maps each company structure to the snake_case string that StripeApiClient sends as structure.
 * That string is what goes out in requests.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.stripeapi.domain

enum class StructureType {
    SOLE_PROPRIETORSHIP {
        override fun toString(): String {
            return "sole_proprietorship"
        }
    },
    PRIVATE_CORPORATION {
        override fun toString(): String {
            return "private_corporation"
        }
    }
}
