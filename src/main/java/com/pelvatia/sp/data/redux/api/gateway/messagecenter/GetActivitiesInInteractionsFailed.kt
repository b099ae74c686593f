/*
 * Failure action for the activities fetch; throwable defaults to null, so a cause may be absent.
 */
package com.pelvatia.sp.data.redux.api.gateway.messagecenter

import com.pelvatia.sp.data.redux.api.DefaultApiScope
import com.pelvatia.sp.util.ScopedAction

data class GetActivitiesInInteractionsFailed(
        override val scope: Any = DefaultApiScope,
        val throwable: Throwable? = null
): ScopedAction
