package com.norrino.pros.ratingsandreviews.importreview.repository

import kotlinx.serialization.Serializable

/**
 * Account record used by the review import; every field is required in the serialized form but may be null.
 */
@Serializable
data class Account(
    val name: String?,
    val accountName: String?,
    val primaryOwner: String?,
    val accountNumber: String?
)
