package com.pelvatia.sp.feature.profileediting.ui.licensing.status

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView

/** The card of one licensing status in the dialog: its background, check mark and label. */
data class LicensingUi(
    val card: View,
    val check: CompoundButton,
    val text: TextView
)
