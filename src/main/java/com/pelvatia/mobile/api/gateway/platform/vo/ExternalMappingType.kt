package com.pelvatia.mobile.api.gateway.platform.vo

/** The kind of outside system whose ids category mappings are asked for; no caller names one yet. */
enum class ExternalMappingType
