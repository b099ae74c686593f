package com.pelvatia.sp.feature.profileediting.domain

/** name is shown to the SP, value is what the request sends. */
data class OrgFieldOption(val name: String, val value: String)
