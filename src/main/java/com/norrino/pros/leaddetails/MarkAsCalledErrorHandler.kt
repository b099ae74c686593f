package com.norrino.pros.leaddetails

import timber.log.Timber

class MarkAsCalledErrorHandler(private val presenter: LeadDetailsPresenter2.Default): (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        Timber.e(throwable, "Error marking lead as called")
        // The error is logged even when no view is attached to show it.
        presenter.view?.showMarkAsCalledError()
    }
}
