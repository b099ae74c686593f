package com.norrino.pros.tasksandgeos.view.selfservice

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.tasksandgeos.model.serviceslocations.get.response.CoverageAreaResponse

// Passes the coverage area response through, ignoring the second value
@Instrumented
private suspend fun keepCoverageArea(response: CoverageAreaResponse, timerTick: Unit): CoverageAreaResponse = response
