/*
 * Models one serializable project category.
 */
package com.norrino.pros.profile.webservice.data

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any field is missing.
 */
@Serializable
class ProjectCategory(
    val pwcId: Long,
    val pwcDescription: String,
    val displayFlag: Boolean,
    val spHasTaskInCategory: Boolean
)
