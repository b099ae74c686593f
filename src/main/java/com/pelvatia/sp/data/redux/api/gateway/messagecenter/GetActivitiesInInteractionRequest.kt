/*
 * Immutable action holding the filters and paging values for requesting activities tied to one
 * interactor and entity type; as a data class, equal fields make equal requests.
 */
package com.pelvatia.sp.data.redux.api.gateway.messagecenter

import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.sp.data.redux.api.DefaultApiScope
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.PaginatedRequest
import com.pelvatia.sp.util.ScopedAction

/**
 * Only scope has a default (DefaultApiScope), so callers must supply every filter plus the offset,
 * limit and loadingType required by PaginatedRequest.
 */
data class GetActivitiesInInteractionRequest(
      override val scope: Any = DefaultApiScope,
      val activityTypes: List<ActivityType>,
      val entityType: EntityType,
      val interactorId: Long,
      override val offset: Long,
      override val limit: Int,
      override val loadingType: PagiLoadingType
) : PaginatedRequest, ScopedAction
