/*
 * Supplies the quick message template from Android string resources as a one-value Flow that is
 * read on the injected dispatcher.
 */
package com.norrino.sharedcomponents.quickmessages

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

@Instrumented class DefaultQuickMessageTemplateDataSource(
    private val context: Context,
    private val dispatcher: CoroutineDispatcher
    ) :
    QuickMessageTemplateDataSource {
    /**
     * Each access builds a new cold flow, and each collection reads the string again. flowOn moves
     * only the resource read onto the dispatcher, not the collector.
     */
    override val messageTemplate: Flow<String>
        get() = flow {
            emit(context.getString(R.string.quick_message_template))
        }.flowOn(dispatcher)
}
