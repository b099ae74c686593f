package com.pelvatia.mobile.api.gateway.officehome.vo.v1

data class GetServiceProviderChecklistResponse(val items: List<ChecklistItem>)

data class ChecklistItem(val name: String, val completed: Boolean)
