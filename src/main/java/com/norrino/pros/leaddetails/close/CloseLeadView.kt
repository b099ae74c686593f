/*
 * Screen actions the close-lead presenter calls: progress, exit, success and retryable error.
 */
package com.norrino.pros.leaddetails.close

import com.norrino.pros.mvp.MvpView

interface CloseLeadView : MvpView {

    fun showClosing()

    fun hideClosing()

    fun finish()

    fun finishOk()

    fun informError(onRetry: () -> Unit)
}
