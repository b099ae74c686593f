package com.norrino.pros.leaddetails

import kotlinx.coroutines.launch

class AddToContactsIfNotExists(private val presenter: LeadDetailsPresenter2.Default) : () -> Unit {
    override fun invoke() {
        // Runs in the presenter's scope; an existing contact refreshes menu items instead of
        // opening add-contact.
        presenter.launch {
            val contactExists = presenter.contactExists()
            if (contactExists) {
                presenter.view?.informContactAlreadyExists()
                presenter.determineWhichMenuItemsToShow()
            } else {
                navigateToAddContact(presenter)
            }
        }
    }
}
