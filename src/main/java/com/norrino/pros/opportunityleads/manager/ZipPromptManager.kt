/*
 * Splits ZIP prompting into two roles. The manager decides when to ask. The prompter shows the
 * dialog, loading state and results, and disposes of the update subscription it is given.
 */
package com.norrino.pros.opportunityleads.manager

import com.norrino.pros.utilities.LoadingIndicatorView
import io.reactivex.disposables.Disposable

interface ZipPromptManager {

    interface ZipPrompter: LoadingIndicatorView {
        fun promptAddZipCoverage(zip: String, onNegative: () -> Unit, onPositive: () -> Unit)
        fun disposeOf(disposable: Disposable)
        fun informAddZipFailure()
        fun informAddZipSuccess(zip: String)
    }

    fun promptZipCoverage(zip: String, delegate: ZipPrompter)
    fun forgetPrompts()
}
