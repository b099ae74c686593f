/*
 * Receives the summary screen's three button taps; implementations decide navigation and what is
 * saved.
 */
package com.norrino.pros.confirmcontactinfo.summary

import com.norrino.pros.mvp.MvpPresenter

interface ConfirmContactInfoSummaryPresenter : MvpPresenter<ConfirmContactInfoSummaryView> {
    fun onCloseClicked()
    fun onUpdateClicked()
    fun onConfirmClicked()
}
