/*
 * Registers the bank account information form as a flow screen, built with the given context and
 * attributes; it sets no screen analytics.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.information.ui

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.pelvatia.mobile.core.flow.Screen

object AddBankAccountInformationScreen : Screen() {
    override fun view(context: Context, attrs: AttributeSet?): ViewGroup = AddBankAccountInformationView(context, attrs)
}
