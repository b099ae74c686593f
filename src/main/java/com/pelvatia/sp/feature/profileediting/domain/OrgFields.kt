package com.pelvatia.sp.feature.profileediting.domain

/**
 * The fields a licensing authority asks for. loaded is set once the add-license screen has built a
 * view for each field.
 */
data class OrgFields(
    val fields: List<OrgField> = emptyList(),
    val loaded: Boolean = false
)
