/*
 * Handles a failed accept or decline request: it logs which action failed, shows the view's action
 * buttons again, then passes the error, dismiss callback and retry callback to the presenter.
 */
package com.norrino.pros.opportunityleads.mvp

import timber.log.Timber

class AcceptOrDeclineLeadErrorHandler(
    private val accept: Boolean,
    private val presenter: DefaultOppLeadPresenter,
    private val onDismiss: () -> Unit,
    private val onRetry: () -> Unit
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        Timber.e(error, "OL %s failed!", if (accept) "accept" else "decline")
        presenter.view?.showActions()

        presenter.handleErrorWithRetry(error, onDismiss, onRetry)
    }
}
