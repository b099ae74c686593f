/*
 * Builds a child scope in which jobFactory gets this scope's job as parent. The default
 * SupervisorJob stops one failing child from cancelling the others.
 */
package com.twilio.util

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job
import kotlinx.coroutines.newCoroutineContext

internal fun CoroutineScope.newChildCoroutineScope(
    context: CoroutineContext = EmptyCoroutineContext,
    jobFactory: (Job?) -> Job = ::SupervisorJob
) = CoroutineScope(newCoroutineContext(context + jobFactory(coroutineContext.job)))
