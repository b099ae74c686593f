/*
 * Navigation request to the user-agreement screen, optionally carrying an accept action.
 */
package com.pelvatia.sp.ui.acceptuseragreement

import com.pelvatia.mobile.core.navigation.NavigateTo

data class ToAcceptUserAgreementScreen(
    val onAcceptAction: Any? = null
) : NavigateTo(AcceptUserAgreementScreen)
