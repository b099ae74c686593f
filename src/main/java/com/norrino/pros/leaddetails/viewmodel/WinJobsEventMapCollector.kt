/*
 * For each upstream value, posts a Win Jobs event through the lead manager, waits for the result,
 * then emits null downstream.
 */
package com.norrino.pros.leaddetails.viewmodel

import kotlinx.coroutines.flow.FlowCollector

internal class WinJobsEventMapCollector<T>(
  private val downstream: FlowCollector<Void?>,
  private val model: LeadDetailsNewViewModel,
  private val leadData: LeadData
) : FlowCollector<T> {
  override suspend fun emit(value: T) {
    // Each value must be a Number; a non-null result is thrown, so downstream gets null only after
    // a null result.
    model.oppLeadManager.postWinJobsEvent(
      (value as Number).toLong(),
      leadData.spLead.serviceRequestId,
      18L,
      model.pushTemplateId.toString(),
      model.entryPointId.toString()
    ).blockingGet()?.let { throw it }

    downstream.emit(null)
  }
}
