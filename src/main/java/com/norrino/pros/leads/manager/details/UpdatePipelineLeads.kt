/*
 * Suspending alias that forwards a pipeline lead list to updateLeadsMessagingDetails.
 */
package com.norrino.pros.leads.manager.details

import com.norrino.pros.data.PipelineLeadList

internal suspend fun LeadDetailsManager.updatePipelineLeads(leadList: PipelineLeadList) =
    updateLeadsMessagingDetails(leadList)
