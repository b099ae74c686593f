package com.norrino.pros.ratingsandreviews.importreview.repository

fun List<Account>.toListOfGoogleAccounts() = map {
    // "accounts/123" becomes "123", since drop(9) removes exactly that prefix; other or null
    // aliases pass through unchanged.
    val locationId = if (it.nameAlias?.startsWith("accounts/") == true) it.nameAlias.drop(9)
    else it.nameAlias
    GoogleAccount(
        nameAlias = it.nameAlias,
        accountId = locationId,
        accountNameAlias = it.accountNameAlias,
        primaryOwnerAlias = it.primaryOwnerAlias,
        accountNumberAlias = it.accountNumberAlias
    )
}
