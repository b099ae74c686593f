/*
 * Lets the presenter close the screen and say whether disabling was confirmed.
 */
package com.norrino.pros.payment.settings

import com.norrino.pros.mvp.MvpView

interface ConfirmDisablePaymentView : MvpView {
    fun finish(indicateDisable: Boolean)
}
