/*
 * A navigation action targeting AddBankAccountSuccessScreen.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.success

import com.pelvatia.mobile.core.navigation.NavigateTo

object ToAddBankAccountSuccessScreen : NavigateTo(AddBankAccountSuccessScreen)
