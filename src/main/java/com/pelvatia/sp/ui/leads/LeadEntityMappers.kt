/*
 * Maps gateway lead responses of API versions 5 and 6 into the app's LeadListLead and its parts,
 * field by field. Each lead mapper hands the customer's address to the address mapper of the same
 * version. The page mapper runs the v6 lead mapper on every lead. Nested parts that are absent
 * stay null rather than becoming empty objects.
 */
package com.pelvatia.sp.ui.leads

import com.pelvatia.mobile.api.gateway.lead.vo.v6.AddressDto
import com.pelvatia.mobile.api.gateway.lead.vo.v6.FindLeadsByServiceProviderIdResponse
import com.pelvatia.mobile.api.gateway.offer.vo.SearchOffersResponse
import com.pelvatia.mobile.api.gateway.lead.vo.v5.Address as AddressV5
import com.pelvatia.mobile.api.gateway.lead.vo.v5.Lead as LeadV5
import com.pelvatia.mobile.api.gateway.lead.vo.v6.Lead as LeadV6

/**
 * The gateway's v6 lead as the app's lead. Missing address parts become empty strings.
 */
fun LeadV6.toEntity() = LeadListLead(
    leadId = leadId,
    title = title,
    source = source,
    activityId = activityId,
    read = read,
    category = LeadCategory(category.id, category.name),
    redemptionId = redemptionId,
    redemptionCode = redemptionCode,
    notes = notes,
    description = description,
    urgency = urgency,
    createDate = createDate,
    status = status,
    customerInfo = customerInfo?.let {
        // Built only when the lead has customer info. A null address stays null here, while a
        // present one has its missing strings filled with "".
        LeadCustomerInfo(
            userId = it.userId,
            firstName = it.firstName,
            lastName = it.lastName,
            emailAddress = it.emailAddress,
            phoneNumber = it.phoneNumber,
            address = it.address?.toEntity(),
            isMaskedPhone = it.isMaskedPhone,
            isMaskedPhoneActive = it.isMaskedPhoneActive
        )
    },
    dealInfo = dealInfo?.let { LeadDealInfo(it.title ?: "", it.price) },
    reviewRequested = reviewRequested,
    isArchived = isArchived,
    feedback = feedback?.let { LeadFeedback(it.feedbackId, it.rating) },
    thimbleUrl = thimbleUrl,
    questionsAndAnswers = questionsAndAnswers?.map { QnAResponse(it.question, it.answers) }
)

/**
 * The gateway's v5 lead as the app's lead; v5 has no project questions.
 */
fun LeadV5.toEntity() = LeadListLead(
    leadId = leadId,
    title = title,
    source = source,
    activityId = activityId,
    read = read,
    category = LeadCategory(category.id, category.name),
    redemptionId = redemptionId,
    redemptionCode = redemptionCode,
    notes = notes,
    description = description,
    urgency = urgency,
    createDate = createDate,
    status = status,
    customerInfo = customerInfo?.let {
        // Same mapping as for v6, except that the deal title is passed unchanged, while the v6
        // mapper turns a null title into "".
        LeadCustomerInfo(
            userId = it.userId,
            firstName = it.firstName,
            lastName = it.lastName,
            emailAddress = it.emailAddress,
            phoneNumber = it.phoneNumber,
            address = it.address?.toEntity(),
            isMaskedPhone = it.isMaskedPhone,
            isMaskedPhoneActive = it.isMaskedPhoneActive
        )
    },
    dealInfo = dealInfo?.let { LeadDealInfo(it.title, it.price) },
    reviewRequested = reviewRequested,
    isArchived = isArchived,
    feedback = feedback?.let { LeadFeedback(it.feedbackId, it.rating) },
    thimbleUrl = thimbleUrl,
    questionsAndAnswers = null
)

/**
 * Only lineTwo may stay null. For example, a DTO with city null and the other fields set gives
 * city "".
 */
fun AddressDto.toEntity() = LeadAddress(lineOne ?: "", lineTwo, city ?: "", state ?: "", postalCode ?: "")

/**
 * Applies the same rule to the v5 address type.
 */
fun AddressV5.toEntity() = LeadAddress(lineOne ?: "", lineTwo, city ?: "", state ?: "", postalCode ?: "")

/**
 * totalResults comes from the server and is not counted from leads, so it describes all leads, not
 * this page.
 */
fun FindLeadsByServiceProviderIdResponse.toEntity() = LeadsResult(leads.map { it.toEntity() }, totalResults)

/**
 * Only whether the search found any offer.
 */
fun SearchOffersResponse.toEntity() = SearchOffersResult(!offers.isNullOrEmpty())
