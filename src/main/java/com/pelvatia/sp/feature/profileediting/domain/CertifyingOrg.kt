package com.pelvatia.sp.feature.profileediting.domain

/** A licensing authority of a state. */
data class CertifyingOrg(val id: String, val name: String)
