// Stand-in for the Stripe Android SDK's card entry view (the registry serves no Stripe Android SDK):
// the members the app calls. Four plain fields (number, MM/YY, CVC, postal code); cardParams is
// null until the number and a valid expiry are entered.
package com.stripe.android.view

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import com.stripe.android.model.Address
import com.stripe.android.model.CardParams

class CardInputWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val numberField = EditText(context).apply { hint = "Card number" }
    private val expiryField = EditText(context).apply { hint = "MM/YY" }
    private val cvcField = EditText(context).apply { hint = "CVC" }
    private val postalCodeField = EditText(context).apply { hint = "ZIP" }

    init {
        listOf(numberField, expiryField, cvcField, postalCodeField).forEach { addView(it) }
    }

    val cardParams: CardParams?
        get() {
            val number = numberField.text.toString().filter { it.isDigit() }
            val expiry = expiryField.text.toString().split("/")
            val month = expiry.getOrNull(0)?.trim()?.toIntOrNull()
            val year = expiry.getOrNull(1)?.trim()?.toIntOrNull()
            if (number.isEmpty() || month == null || month !in 1..12 || year == null) return null
            return CardParams(
                number, month, if (year < 100) 2000 + year else year,
                cvcField.text.toString().ifEmpty { null },
                postalCodeField.text.toString().ifEmpty { null }?.let { Address.Builder().setPostalCode(it).build() }
            )
        }

    fun setCardNumberTextWatcher(watcher: TextWatcher?) = numberField.addTextChangedListener(watcher)

    fun setExpiryDateTextWatcher(watcher: TextWatcher?) = expiryField.addTextChangedListener(watcher)

    fun setCvcNumberTextWatcher(watcher: TextWatcher?) = cvcField.addTextChangedListener(watcher)

    fun setPostalCodeTextWatcher(watcher: TextWatcher?) = postalCodeField.addTextChangedListener(watcher)
}
