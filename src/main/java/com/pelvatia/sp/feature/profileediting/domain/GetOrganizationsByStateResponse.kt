/*
 * Holds the domain result of getOrganizationsByState: a list of CertifyingOrg entries.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class GetOrganizationsByStateResponse(val certifyingOrgs: List<CertifyingOrg>)
