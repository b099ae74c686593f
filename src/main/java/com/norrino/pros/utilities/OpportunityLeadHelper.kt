/*
 * Exposes the split flag for redacting homeowner personal data and formats a lead number into the
 * opportunity_lead_number string resource.
 */
package com.norrino.pros.utilities

import com.norrino.pros.R
import com.norrino.pros.utilities.di.ResourceProvider
import com.norrino.sharedcomponents.split.SplitRepository
import com.norrino.sharedcomponents.split.SplitTest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OpportunityLeadHelper @Inject constructor(
    private val splitRepository: SplitRepository,
    private val resourceProvider: ResourceProvider,
) {
    /**
     * The flag is read from the split repository on every access, so a changed treatment shows up
     * without a new instance.
     */
    val isRedactHomeownerPiiEnabled: Boolean
        get() = splitRepository.getTreatment(SplitTest.PRO_LEADS_OPPORTUNITY_REDACT_HOMEOWNER_PII).isOn
    fun formatLeadNumber(srOid: String): String = resourceProvider.getFormattedString(R.string.opportunity_lead_number, srOid)
}
