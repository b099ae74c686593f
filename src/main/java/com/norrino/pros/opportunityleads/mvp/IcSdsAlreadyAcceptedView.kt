/*
 * View contract the presenter drives: showing and hiding loading, navigating to all leads or to
 * one lead by id, setting button text, and closing.
 */
package com.norrino.pros.opportunityleads.mvp

import com.norrino.pros.mvp.MvpView

interface IcSdsAlreadyAcceptedView : MvpView {
    fun showLoading()
    fun hideLoading()
    fun navigateToLeads()
    fun navigateToLeadDetails(leadId: Long)
    fun setViewLeadsButtonText(text: String)
    fun close()
}
