/*
 * Response body holding a single showcase id as a Long.
 */
package com.pelvatia.mobile.api.gateway.showcase.vo.v1

data class CreateTemplateShowcaseResponse(val showcaseId: Long)
