package com.pelvatia.sp.ui.messagedetailscontactinfo

import com.pelvatia.sp.ui.leads.LeadListLead

/**
 * The details of the contact's newest lead were loaded.
 */
data class ContactInfoFirstLeadLoaded(val lead: LeadListLead)
