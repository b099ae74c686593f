/*
 * Wraps a source flow so each collection posts one Win Jobs event per source value and emits null
 * downstream afterward.
 */
package com.norrino.pros.leaddetails.viewmodel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class WinJobsEventFlow(
  private val source: Flow<Any?>,
  private val model: LeadDetailsNewViewModel,
  private val leadData: LeadData
) : Flow<Void?> {
  override suspend fun collect(collector: FlowCollector<Void?>) {
    source.collect(WinJobsEventMapCollector(collector, model, leadData))
  }
}
