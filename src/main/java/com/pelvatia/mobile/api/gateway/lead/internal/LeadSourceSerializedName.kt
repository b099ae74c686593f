package com.pelvatia.mobile.api.gateway.lead.internal

import com.pelvatia.mobile.api.gateway.lead.vo.LeadSource

/**
 * Returns the serialized name of the provided [LeadSource].
 */
internal val leadSourceSerializedName: (LeadSource) -> CharSequence = { it.serializedName }
