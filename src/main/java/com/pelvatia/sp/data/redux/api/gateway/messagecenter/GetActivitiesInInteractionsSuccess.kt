/*
 * Success action carrying the fetched activities response together with a MarkDownProcessor, so
 * one value hands the handler both; scope defaults to DefaultApiScope like the matching request.
 */
package com.pelvatia.sp.data.redux.api.gateway.messagecenter

import com.pelvatia.mobile.api.gateway.messagecenter.vo.GetActivitiesInInteractionResponse
import com.pelvatia.sp.data.redux.api.DefaultApiScope
import com.pelvatia.sp.ui.messagedetails.MarkDownProcessor
import com.pelvatia.sp.util.ScopedAction

data class GetActivitiesInInteractionsSuccess(
        override val scope: Any = DefaultApiScope,
        val response: GetActivitiesInInteractionResponse,
        val markDownProcessor: MarkDownProcessor
) : ScopedAction
