/*
 * Operations the message presenter calls on its screen: leaving it, setting the secondary label
 * and showing or hiding buttons.
 */
package com.norrino.pros.appmessage

import com.norrino.pros.mvp.MvpView

interface AppMessageView : MvpView {
    fun navigateToPlayStore()
    fun dismissMessage()

    fun setSecondaryButtonText(text: String?)
    fun toggleDismissButtonVisible(isVisible: Boolean)
    fun toggleSecondaryButtonVisible(isVisible: Boolean)
    fun togglePrimaryButtonVisible(isVisible: Boolean)
}
