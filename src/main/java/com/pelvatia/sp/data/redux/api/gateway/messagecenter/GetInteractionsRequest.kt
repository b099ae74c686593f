/*
 * Paging request for interactions filtered by lists of activity and entity types, with no
 * interactor id. Its scope is a plain field, not an override, because the class implements
 * PaginatedRequest but not ScopedAction.
 */
package com.pelvatia.sp.data.redux.api.gateway.messagecenter

import com.pelvatia.mobile.api.gateway.messagecenter.vo.ActivityType
import com.pelvatia.mobile.api.gateway.vo.EntityType
import com.pelvatia.sp.data.redux.api.DefaultApiScope
import com.pelvatia.sp.data.redux.api.gateway.PagiLoadingType
import com.pelvatia.sp.data.redux.api.gateway.PaginatedRequest

data class GetInteractionsRequest(
        val scope: Any = DefaultApiScope,
        val activityTypes: List<ActivityType>,
        val entityTypes: List<EntityType>,
        override val offset: Long,
        override val limit: Int,
        override val loadingType: PagiLoadingType) : PaginatedRequest
