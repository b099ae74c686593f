/*
 * Holds the confirm request body, which carries an optional phone number that defaults to null.
 */
package com.norrino.pros.instantconnect.webservice.model

data class OpportunityLeadRequestDto(
    val phoneNumber: String? = null
)
