package com.pelvatia.sp.feature.profileediting.domain

/** With transformFields, the fields already held keep their place and take the option names of these. */
data class GetOrganizationFieldsSuccess(val orgFields: OrgFields, val transformFields: Boolean)
