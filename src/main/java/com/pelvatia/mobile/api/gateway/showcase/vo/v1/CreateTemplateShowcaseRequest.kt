/*
 * Carries category ids, a title and a description, all of them non-null.
 */
package com.pelvatia.mobile.api.gateway.showcase.vo.v1

data class CreateTemplateShowcaseRequest(val categoryIds: List<Long>, val title: String, val description: String)
