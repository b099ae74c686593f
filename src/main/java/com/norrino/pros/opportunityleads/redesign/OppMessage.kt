/*
 * Pairs message text with a drawable background resource, defaulting to empty text.
 */
package com.norrino.pros.opportunityleads.redesign

import androidx.annotation.DrawableRes
import com.norrino.pros.R

data class OppMessage(
    val message : String = "",
    @DrawableRes val background : Int = R.drawable.opp_lead_background_messaging
)
