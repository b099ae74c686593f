package com.norrino.pros.leaddetails

import com.norrino.pros.R
import io.reactivex.disposables.Disposable

internal class HandleRequestClosedReviewLoading(
    private val presenter: LeadDetailsPresenter2.Default
) : (Disposable) -> Unit {

    /**
     * Runs on subscribe; the Disposable is unused, and no attached view means no dialog.
     */
    override fun invoke(disposable: Disposable) {
        presenter.view?.showLoadingDialog(R.string.rating_request_send_dialog)
    }
}
