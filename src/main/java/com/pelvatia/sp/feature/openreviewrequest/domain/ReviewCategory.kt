/*
 * A category of a requested review, by id and name.
 */
package com.pelvatia.sp.feature.openreviewrequest.domain

data class ReviewCategory(val id: Long, val name: String)
