/*
 * A function object that ignores its StatusInfo argument. It returns the model's selectable
 * statuses, excluding the status option the model finds for the lead.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.StatusInfo

internal class SelectableStatusesLambda(
    private val model: LeadDetailsNewViewModel,
    private val leadData: LeadData
) : (StatusInfo) -> List<StatusInfo> {
    override fun invoke(it: StatusInfo): List<StatusInfo> = model.getSelectableStatusesExcept(
        model.findStatusOption(leadData.spLead))
}
