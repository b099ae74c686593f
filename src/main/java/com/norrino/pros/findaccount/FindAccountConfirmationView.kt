/*
 * Setters through which a presenter fills the confirmation screen's header, instructions, help
 * text and link label.
 */
package com.norrino.pros.findaccount

import com.norrino.pros.mvp.MvpView

interface FindAccountConfirmationView : MvpView {

    fun setHeaderText(text: String)

    fun setInstructionText(text: CharSequence)

    fun setNeedHelpText(text: CharSequence)

    fun setLinkText(text: String)
}
