package com.pelvatia.sp.ui.busmgmttools.webview

import com.pelvatia.mobile.core.navigation.NavigateTo

/**
 * Opens the business management tools page for intent; a lead is passed as the query parameter
 * named leadIdParamType.
 */
data class ToBmtWebScreen(
    val intent: String,
    val leadIdParamType: String = "",
    val leadId: Long? = null
) : NavigateTo(BmtWebScreen)
