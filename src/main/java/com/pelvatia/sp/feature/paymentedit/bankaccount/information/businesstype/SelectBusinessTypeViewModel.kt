package com.pelvatia.sp.feature.paymentedit.bankaccount.information.businesstype

import android.graphics.drawable.Drawable

/** The chosen business type is checked, blue and outlined; the other is plain. */
data class SelectBusinessTypeViewModel(
    val llcCorporationCheckVisibility: Int,
    val soleProprietorCheckVisibility: Int,
    val llcCorporationTextColor: Int,
    val soleProprietorTextColor: Int,
    val llCCorporationBackground: Drawable?,
    val soleProprietorBackground: Drawable?
)
