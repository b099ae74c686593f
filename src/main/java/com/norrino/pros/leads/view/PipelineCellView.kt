/*
 * Declares the display operations a pipeline list cell exposes, through which its presenter pushes
 * name, location, date, status, badge, message and new-lead indicator values.
 */
package com.norrino.pros.leads.view

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.norrino.pros.data.PipelineLead

interface PipelineCellView {
    fun setName(name: String)
    fun setDate(date: String)
    fun setStatus(@StringRes textResId: Int?, @ColorRes colorResId: Int?)
    fun showNewIndicator()
    fun hideNewIndicator()

    fun setDescription(description: String?)
    fun showMessage(messageText: String?, lead: PipelineLead)

    fun setStatusBadge(imageResId: Int?, textResId: Int?)

    fun setLocation(location: String)
}
