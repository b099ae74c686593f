package com.pelvatia.sp.feature.profileediting.domain

/** A named profile property; the gateway sends string and boolean ones. */
sealed interface Property {
    val name: String
}
