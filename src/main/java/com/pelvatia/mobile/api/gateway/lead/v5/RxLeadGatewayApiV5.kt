package com.pelvatia.mobile.api.gateway.lead.v5

import com.pelvatia.mobile.api.gateway.lead.vo.v5.Lead
import com.pelvatia.mobile.api.gateway.lead.vo.v5.LeadsResponse
import com.pelvatia.mobile.api.gateway.lead.vo.v6.LeadFilters
import io.reactivex.Single

/**
 * RxJava counterpart of LeadGatewayApiV5 with the same parameters and defaults. Each call returns
 * a Single, which delivers either one result or one error, so failures reach the subscriber's
 * error path instead of a wrapped result.
 */
interface RxLeadGatewayApiV5 {

  /**
   * Get lead
   *
   * Fetch the lead data for the service provider (sp) ID and lead ID.
   *
   * @param spId    The service provider ID.
   * @param leadId  The lead ID.
   * @param filter  The [LeadFilters] to filter by.
   * @return [Lead].
   */
  fun getLead(
      spId: Long,
      leadId: Long,
      filter: LeadFilters
  ): Single<Lead>

  /**
   * Get Leads By service provider ID
   *
   * Fetch leads data for the service provider (SP) ID.
   *
   * @param spId                The service provider ID.
   * @param source              List of sources to filter by
   * @param includeArchivedStr  A String of "true" or "false" for including archived lead statuses.
   * @param sort                The field:direction to sort by e.g. "status:ASC"
   * @param offset              The start item on the specified page
   * @param limit               The maximum number of items return on the specified page
   * @return [LeadsResponse]
   */
  fun getLeadsByServiceProviderId(
      spId: Long,
      source: List<String>,
      includeArchivedStr: String,
      sort: String,
      offset: Long,
      limit: Long,
      spLeadStatuses: List<String>? = null): Single<LeadsResponse>
}
