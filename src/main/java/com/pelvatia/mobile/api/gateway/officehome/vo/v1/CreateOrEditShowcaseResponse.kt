/*
 * Carries the id of the showcase that a create or edit call saved.
 */
package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class CreateOrEditShowcaseResponse(val showcaseId: Long)
