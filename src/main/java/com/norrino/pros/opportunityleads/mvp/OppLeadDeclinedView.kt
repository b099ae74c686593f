/*
 * Contract the declined-lead presenter uses to dismiss its screen.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.mvp.MvpView

interface OppLeadDeclinedView : MvpView {
    fun close()
}
