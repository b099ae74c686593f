/*
 * Fetches representative information for the current service provider as an RxJava Single, a
 * suspend call or a Flow. Each variant reads the entity id from SpInfoManager at call time, so
 * provider info must already be available. The Flow wraps the suspend variant.
 */
package com.norrino.pros.representative.manager

import com.norrino.pros.OpenForTesting
import com.norrino.pros.representative.model.RepresentativeInfo
import com.norrino.pros.representative.webservice.RepresentativeWebservice
import com.norrino.pros.spinfomanager.SpInfoManager

import io.reactivex.Single
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@OpenForTesting
open class RepresentativeManager(private val webService: RepresentativeWebservice,
                            private val spInfoManager: SpInfoManager) {

    @Suppress("SpacingBetweenDeclarationsWithComments")
    fun getRepresentativeInfo(): Single<RepresentativeInfo> {
        // The lookup runs when this method is called, before the Single exists, so an exception
        // from requireSpInfo is thrown to the caller instead of arriving through onError.
        val entityId = spInfoManager.requireSpInfo().entityId
        return webService
                .getRepresentativeInfo(entityId)
    }

    open suspend fun getRepresentativeInfoSuspending(): RepresentativeInfo {
        val entityId = spInfoManager.requireSpInfo().entityId
        return webService
            .getRepresentativeInfoSuspending(entityId)
    }

    /**
     * Cold flow: each collection repeats the lookup and request and emits exactly one Result. A
     * failure, including one from requireSpInfo, becomes Result.failure instead of terminating
     * collection.
     */
    fun observeRepresentativeInfo(): Flow<Result<RepresentativeInfo>> = flow {
        emit(runCatching { getRepresentativeInfoSuspending() })
    }
}
