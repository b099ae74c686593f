/*
 * Contract the error presenter uses to dismiss its screen.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.mvp.MvpView

interface OppLeadErrorView : MvpView {
    fun close()
}
