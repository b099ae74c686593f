// Stand-ins for the Stripe Android SDK's models (the registry serves no Stripe Android SDK): only
// the members and constructors the app uses. Plain values; the stand-in client makes no tokens.
package com.stripe.android.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Stripe's StripeError also carries the error type and decline code, which this stub leaves out.
 */
data class StripeError(val code: String? = null, val param: String? = null, val message: String? = null)

enum class CardFunding { Credit, Debit, Prepaid, Unknown }

/**
 * Only the funding is kept here; Stripe's Card also has the brand, last four digits and expiry,
 * among others.
 */
data class Card(val funding: CardFunding?)

/**
 * Only the id and card are kept; Stripe's Token also carries its type, creation time, livemode
 * flag and bank account.
 */
data class Token(val id: String, val card: Card? = null)

@Parcelize
data class CardParams(
    val number: String,
    val expMonth: Int,
    val expYear: Int,
    val cvc: String? = null,
    val address: Address? = null,
    var currency: String? = null
) : Parcelable

data class BankAccountTokenParams(
    val country: String,
    val currency: String,
    val accountNumber: String,
    val routingNumber: String? = null
)

data class DateOfBirth(val day: Int, val month: Int, val year: Int)

@Parcelize
data class Address(
    val city: String?,
    val country: String?,
    val line1: String?,
    val line2: String?,
    val postalCode: String?,
    val state: String?
) : Parcelable {
    class Builder {
        private var city: String? = null
        private var country: String? = null
        private var line1: String? = null
        private var line2: String? = null
        private var postalCode: String? = null
        private var state: String? = null
        fun setCity(city: String?) = apply { this.city = city }
        fun setCountry(country: String?) = apply { this.country = country }
        fun setLine1(line1: String?) = apply { this.line1 = line1 }
        fun setLine2(line2: String?) = apply { this.line2 = line2 }
        fun setPostalCode(postalCode: String?) = apply { this.postalCode = postalCode }
        fun setState(state: String?) = apply { this.state = state }
        fun build() = Address(city, country, line1, line2, postalCode, state)
    }
}

data class AccountParams(val tosShownAndAccepted: Boolean, val businessTypeParams: BusinessTypeParams) {

    sealed class BusinessTypeParams {
        data class Individual(
            val address: Address? = null,
            val addressKana: Address? = null,
            val addressKanji: Address? = null,
            val dateOfBirth: DateOfBirth? = null,
            val email: String? = null,
            val firstName: String? = null,
            val firstNameKana: String? = null,
            val firstNameKanji: String? = null,
            val gender: String? = null,
            val idNumber: String? = null,
            val lastName: String? = null
        ) : BusinessTypeParams()

        data class Company(
            val address: Address? = null,
            val addressKana: Address? = null,
            val addressKanji: Address? = null,
            val directorsProvided: Boolean? = null,
            val executivesProvided: Boolean? = null,
            val name: String? = null,
            val nameKana: String? = null,
            val nameKanji: String? = null,
            val ownersProvided: Boolean? = null,
            val phone: String? = null,
            val taxId: String? = null
        ) : BusinessTypeParams()
    }

    companion object {
        @JvmStatic
        fun create(tosShownAndAccepted: Boolean, individual: BusinessTypeParams.Individual) =
            AccountParams(tosShownAndAccepted, individual)

        @JvmStatic
        fun create(tosShownAndAccepted: Boolean, company: BusinessTypeParams.Company) =
            AccountParams(tosShownAndAccepted, company)
    }
}
