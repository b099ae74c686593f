package com.pelvatia.sp.feature.contact.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelvatia.sp.databinding.CardContactAlBinding

/**
 * The home screen's card that leads to the contact screen; b holds its views.
 */
class CardContactAlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val b: CardContactAlBinding = CardContactAlBinding.inflate(LayoutInflater.from(context), this)
}
