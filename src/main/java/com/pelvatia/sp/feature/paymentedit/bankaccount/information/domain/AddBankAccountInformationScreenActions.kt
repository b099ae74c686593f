/*
 * Builds an authenticated async action that dispatches ToAddBankAccountInformationScreen, carrying
 * the saved account details, token and last four digits, for the reducer.
 */
package com.pelvatia.sp.feature.paymentedit.bankaccount.information.domain

import com.pelvatia.sp.data.redux.AppState
import com.pelvatia.sp.middleware.authedAsyncAction

internal fun toAddBankAccountInformationScreen(
    bankAccountInformation: BankAccountInformation,
    bankAccountToken: String,
    bankAccountLast4Digits: String
) = authedAsyncAction<AppState> {
    // The three arguments are passed unchanged, in the same order that the action's constructor
    // takes them.
    dispatch(
        ToAddBankAccountInformationScreen(
            bankAccountInformation,
            bankAccountToken,
            bankAccountLast4Digits
        )
    )
}
