/*
 * Carries the certifying organizations found, as CertifyingOrg entries with string ids.
 */
package com.pelvatia.sp.feature.profileediting.domain

data class GetCertifyingOrganizationsSuccess(val certifyingOrgs: List<CertifyingOrg>)
