package com.norrino.pros.leaddetails

internal suspend fun LeadDetailsPresenter2.Default.determineWhichMenuItemsToShow(
    showRequestCredit: Boolean,
    shouldHideEmail: Boolean
) {
    // Without a contact, menu items are left as they are rather than hidden.
    if (contactExists()) {
        view?.showMenuItems(showRequestCredit, false, shouldHideEmail)
    }
}
