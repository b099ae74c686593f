/*
 * View contract for the too-slow screen, adding only a close action.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.mvp.MvpView

interface OppLeadTooSlowView : MvpView {

    fun close()
}
