/*
 * View contract for the expired-lead screen; its only command closes it.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.mvp.MvpView

interface OppLeadExpiredView : MvpView {
    fun close()
}
