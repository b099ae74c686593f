package com.norrino.pros.leaddetails

import com.norrino.pros.R
import io.reactivex.disposables.Disposable

class ShowLoadingDialogOnMarkAsCalled(private val presenter: LeadDetailsPresenter2.Default): (Disposable) -> Unit {
    /**
     * The Disposable is ignored; nothing shows when no view is attached.
     */
    override fun invoke(unused: Disposable) {
        presenter.view?.showLoadingDialog(R.string.loading_dialog)
    }
}
