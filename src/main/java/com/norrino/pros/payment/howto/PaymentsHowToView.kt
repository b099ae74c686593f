/*
 * Lets the presenter close the screen without depending on the activity type.
 */
package com.norrino.pros.payment.howto

import com.norrino.pros.mvp.MvpView

interface PaymentsHowToView : MvpView {
    fun finish()
}
