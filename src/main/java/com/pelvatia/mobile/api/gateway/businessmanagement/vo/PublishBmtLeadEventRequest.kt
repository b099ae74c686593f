/*
 * Request body carrying the cid and epid of a lead event, both nullable.
 */
package com.pelvatia.mobile.api.gateway.businessmanagement.vo

data class PublishBmtLeadEventRequest(val cid: String?, val epid: String?)
