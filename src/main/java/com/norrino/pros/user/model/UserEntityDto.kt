/*
 * Holds one user record as returned by the user endpoint: names, login and password flags, entity
 * and session identifiers, and dates kept as plain strings.
 */
package com.norrino.pros.user.model

/**
 * Every property is non-nullable with no default, so each value must be supplied when an instance
 * is built.
 */
data class UserEntityDto(
    val affiliateUserId: Int,
    val authenticationType: String,
    val createDate: String,
    val doNotCall: Boolean,
    val entityId: Int,
    val entityType: String,
    val entryPointId: Int,
    val externalUserID: Int,
    val firstName: String,
    val forceLogin: Boolean,
    val lastLoginDate: String,
    val lastName: String,
    val middleInitial: String,
    val modifyDate: String,
    val passwordActive: Boolean,
    val passwordChangeDate: String,
    val sessionId: String,
    val templateId: Int,
    val userAlias: String
)
