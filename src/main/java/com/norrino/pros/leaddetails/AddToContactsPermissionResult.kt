package com.norrino.pros.leaddetails

class AddToContactsPermissionResult(private val presenter: LeadDetailsPresenter2.Default) : (Boolean) -> Unit {
    override fun invoke(isPermanentlyDenied: Boolean) {
        // Only a permanent denial offers settings; an ordinary denial is silently ignored.
        if (isPermanentlyDenied) {
            presenter.view?.showContactsPermissionRationale(
                onOpenSettings = { presenter.view?.navigateToContactsPermissionSettings() },
                onCancel = {}
            )
        }
    }
}
