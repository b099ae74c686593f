package com.norrino.pros.leaddetails

import com.karumi.dexter.PermissionToken

class AddToContactsPermissionRationale(private val presenter: LeadDetailsPresenter2.Default) : (PermissionToken) -> Unit {
    override fun invoke(token: PermissionToken) {
        // Each choice must resolve the token so the Dexter request continues or ends.
        presenter.view?.showContactsPermissionRationale(
            onContinue = { token.continuePermissionRequest() },
            onCancel = { token.cancelPermissionRequest() }
        )
    }
}
