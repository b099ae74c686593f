/*
 * Declares two callbacks, each handed the PipelineLead involved, one for a lead click and one for
 * an unread-message click.
 */
package com.norrino.pros.leads.pipeline

import com.norrino.pros.data.PipelineLead

internal interface PipelineListCallbacks {

    fun onleadClicked(lead: PipelineLead)

    fun onUnreadMessageClicked(lead: PipelineLead)

}
