/*
 * Supplies the built-in outreach message template from the app's string resources as a one-value
 * flow, read on the IO dispatcher.
 */
package com.norrino.pros.leaddetails.outreach.data

import com.norrino.library.utils.DispatcherProvider
import com.norrino.pros.R
import com.norrino.pros.messaging.quickmessage.data.TemplateSource
import com.norrino.pros.utilities.di.ResourceProvider
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

/**
 * This qualifier lets the repository inject this source apart from the editable cache, which
 * implements the same interface.
 */
@Named(DefaultOutReachMessageTemplateDataSource.CUSTOM_OUT_REACH_MESSAGE_TEMPLATE_DEFAULT)
@Singleton
internal class DefaultOutReachMessageTemplateDataSource @Inject constructor(
    private val resourceProvider: ResourceProvider,
    private val dispatcherProvider: DispatcherProvider,
) : TemplateSource {
    /**
     * The flow is cold, so each collection reads the resource again.
     */
    override fun getMessageTemplate(): Flow<String> = flow {
        val string = resourceProvider.getString(R.string.out_reach_message)
        emit(string)
    }.flowOn(dispatcherProvider.IO)

    companion object {
        const val CUSTOM_OUT_REACH_MESSAGE_TEMPLATE_DEFAULT =
            "CUSTOM_OUT_REACH_MESSAGE_TEMPLATE_CACHE_DEFAULT"
    }
}
