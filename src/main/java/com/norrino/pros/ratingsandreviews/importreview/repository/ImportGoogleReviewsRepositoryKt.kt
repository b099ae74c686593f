/*
 * Maps each Account to a GoogleAccount, copying its fields and deriving accountId by dropping a
 * leading "accounts/" prefix, so "accounts/123" becomes "123".
 */
package com.norrino.pros.ratingsandreviews.importreview.repository

fun List<Account>.toListOfGoogleAccounts() = map {
    val name = it.name
    val locationId = if (name?.startsWith("accounts/") == true) name.drop(9)
    else name
    GoogleAccount(
        name = it.name,
        accountId = locationId,
        accountName = it.accountName,
        primaryOwner = it.primaryOwner,
        accountNumber = it.accountNumber
    )
}
