/*
 * Wraps a single LeadListLead in a read-only data class property.
 */
package com.pelvatia.sp.ui.leads

data class UpdateSpecificLead(
    val lead: LeadListLead
)
