/*
 * Emits the throwable wrapped in Result.Error, passing the failure downstream as a value without
 * logging it.
 */
package com.norrino.pros.leaddetails.viewmodel

import com.norrino.pros.leaddetails.data.LeadDetailsAdapterItem
import com.norrino.pros.utilities.Result
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Result<LeadDetailsAdapterItem.InfoSection.MapData, Throwable>>.mapResultError(e: Throwable) =
    emit(Result.Error(e))
