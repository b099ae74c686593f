/*
 * Serializable insurance entry of a profile: insuranceType must be given, and each text field
 * defaults to null when absent.
 */
package com.norrino.pros.profile.webservice

import kotlinx.serialization.Serializable

@Serializable
data class ProfileInsurance(
	var insuranceType: Int,
	var agencyName: String? = null,
	var agencyContact: String? = null,
	var agencyPhone: String? = null,
	var nameOnPolicy: String? = null,
	var policyNumber: String? = null,
	var expirationDate: String? = null,
)
