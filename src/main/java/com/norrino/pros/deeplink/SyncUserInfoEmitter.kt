/*
 * Forwards every destination from callSyncUserInfoFlow to the collector, suspending until that
 * flow completes.
 */
package com.norrino.pros.deeplink

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun RoutingViewModel.emitSyncUserInfo(
    collector: FlowCollector<RoutingViewModel.Companion.RoutingNav>,
    it: Any
) {
    collector.emitAll(callSyncUserInfoFlow())
}
