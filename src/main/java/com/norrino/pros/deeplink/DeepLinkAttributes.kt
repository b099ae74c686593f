/*
 * Turns a deep link's query parameters into four analytics entity objects. Each value is read
 * under a snake_case name first, and under its camelCase spelling only when the first is absent.
 * The values are placed in service-provider, lead, service-request and marketing attribute
 * objects, which are returned in that order.
 */
package com.norrino.pros.deeplink

import android.net.Uri
import com.norrino.sharedcomponents.analytics.model.base.SnowplowEntities
import com.norrino.sharedcomponents.analytics.model.entities.LeadAttributes
import com.norrino.sharedcomponents.analytics.model.entities.MarketingAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ServiceProviderAttributes
import com.norrino.sharedcomponents.analytics.model.entities.ServiceRequestAttributes

fun parseAttributes(uri: Uri): List<SnowplowEntities> {
    // The camelCase name is consulted only when the snake_case one is missing, not when its value
    // is unusable: with sroid=abc and srOid=42 the value stays "abc", toIntOrNull gives null, and
    // srId becomes 0 below.
    val serviceRequestId = (uri.getQueryParameter("sroid").let {
        if (it == null) uri.getQueryParameter("srOid") else it
    })?.toIntOrNull()
    val leadId = uri.getQueryParameter("lead_id").let {
        if (it == null) uri.getQueryParameter("leadId") else it
    }
    val serviceProviderId = uri.getQueryParameter("sp_id").let {
        if (it == null) uri.getQueryParameter("spId") else it
    }
    val businessLeadType = uri.getQueryParameter("pro_type").let {
        if (it == null) uri.getQueryParameter("proType") else it
    }
    val templateId = uri.getQueryParameter("template_id").let {
        if (it == null) uri.getQueryParameter("templateId") else it
    }
    val entryPointId = uri.getQueryParameter("entry_point_id").let {
        if (it == null) uri.getQueryParameter("entryPointId") else it
    }
    val todoId = uri.getQueryParameter("todo_id").let {
        if (it == null) uri.getQueryParameter("todoId") else it
    }
    val entityId = uri.getQueryParameter("entity_id").let {
        if (it == null) uri.getQueryParameter("entityId") else it
    }
    val entityName = uri.getQueryParameter("message")
    val spAttributes = ServiceProviderAttributes(
        leadsServiceProviderId = serviceProviderId,
        proType = businessLeadType,
    )
    val leadAttributes = LeadAttributes(leadId = leadId)
    // A missing or non-numeric service request id becomes 0, so srId is never null, unlike the
    // string ids.
    val srAttributes = ServiceRequestAttributes(srId = serviceRequestId ?: 0)
    val mAttributes = MarketingAttributes(
        emailTemplateID = templateId,
        categorizationEntryPointID = entryPointId,
        commTodoID = todoId,
        entityID = entityId,
    )
    // Callers get the entries in this fixed order; parameters that were not found are passed as
    // null.
    return listOf(spAttributes, leadAttributes, srAttributes, mAttributes)
}
