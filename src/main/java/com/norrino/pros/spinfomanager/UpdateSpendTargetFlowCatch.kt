/*
 * Flow catch handler that emits any upstream Throwable downstream as Result.failure, so collectors
 * receive the error as a value.
 */
package com.norrino.pros.spinfomanager

import com.newrelic.agent.android.instrumentation.Instrumented
import kotlinx.coroutines.flow.FlowCollector

@Instrumented
class UpdateSpendTargetFlowCatch :
  suspend (FlowCollector<Result<Unit>>, Throwable) -> Unit {
  override suspend operator fun invoke(collector: FlowCollector<Result<Unit>>, cause: Throwable) {
    collector.emit(Result.failure(cause))
  }
}
