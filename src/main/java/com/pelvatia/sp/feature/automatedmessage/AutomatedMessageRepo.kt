/*
 * Exposes four server calls for an sp's automated-message settings. Each call is a cold Flow that
 * emits a single Result, built by runApiCall around one AutomatedMessageService request.
 */
package com.pelvatia.sp.feature.automatedmessage

import com.pelvatia.sp.di.ApplicationScope
import com.pelvatia.sp.feature.automatedmessage.api.AutomatedMessageService
import com.pelvatia.sp.feature.automatedmessage.api.OptInDto
import com.pelvatia.sp.feature.automatedmessage.api.AutomatedMessageDto
import com.norrino.sharedcomponents.runApiCall
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@ApplicationScope
class AutomatedMessageRepo @Inject constructor(private val service: AutomatedMessageService) {

    /**
     * Nothing is sent until the Flow is collected, and each new collection repeats the request.
     */
    fun optIn(spId: Long, optIn: Boolean): Flow<Result<Any>> = flow {
        emit(runApiCall { service.optIn(OptInDto(spId, optIn)) })
    }

    fun getOptInStatus(spId: Long): Flow<Result<Boolean>> = flow {
        // Only the optedIn field of the response reaches the caller.
        emit(runApiCall { service.getOptInStatus(spId).optedIn })
    }

    fun setAutomatedMessage(spId: Long, text: String): Flow<Result<Any>> = flow {
        emit(runApiCall { service.setAutomatedMessage(AutomatedMessageDto(spId, text)) })
    }

    fun getAutomatedMessage(spId: Long): Flow<Result<String>> = flow {
        // Only the text field of the response is passed on inside the Result.
        emit(runApiCall { service.getAutomatedMessage(spId).text })
    }
}
