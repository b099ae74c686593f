/*
 * Provides a Singleton-scoped, injectable repository whose reset returns at once without touching
 * any state.
 */
package com.norrino.pros.ui.addbusiness.repository

import com.newrelic.agent.android.instrumentation.Instrumented
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Instrumented
class AddBusinessRepositoryImpl @Inject constructor() : AddBusinessRepository {
    override suspend fun reset() {}
}
