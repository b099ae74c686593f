package com.norrino.pros.leaddetails

import io.reactivex.disposables.Disposable

/**
 * Fits a (Disposable) callback shape but ignores the Disposable and only calls onStart.
 */
internal class UpdateLeadStatusOnStart(
    private val onStart: ()->Unit
) : (Disposable)->Unit {
    override fun invoke(disposable: Disposable) {
        onStart()
    }
}
