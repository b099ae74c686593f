/*
 * Serializable lead-list response; both properties have defaults, so JSON lacking either key still
 * decodes.
 */
package com.norrino.pros.opportunitycenter.webservice.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class OppLeadCenterLeadModel(
    var opportunityLeadsList: List<OpportunityLeadsListItem>? = null,
    var spId: Int = 0
)
