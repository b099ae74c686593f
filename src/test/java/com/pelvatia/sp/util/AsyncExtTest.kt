/*
 * Checks how toRepoTry and toRepoTryErrorHandling turn an ApiResult into Success or Failure: a
 * body goes through the mapper, a null body skips it, a throwing mapper gives APP_ERROR, and a
 * network error gives NETWORK_ERROR.
 */
package com.pelvatia.sp.util

import com.pelvatia.mobile.api.gateway.util.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AsyncExtTest {

    @Test
    fun aBodyIsMappedAndANullBodySkipsTheMapper() = runBlocking {
        assertEquals(4, (ApiResult.Success(2).toRepoTry { it * 2 } as Success<*>).value)
        // error() throws if it is called, so this passes only when the mapper is skipped.
        assertNull((ApiResult.Success<Int?>(null).toRepoTry<Int?, Int> { error("not called") } as Success<*>).value)
    }

    @Test
    fun aMapperThatThrowsBecomesAnAppError() = runBlocking {
        val failed = ApiResult.Success(2).toRepoTryErrorHandling<Int, Int> { throw IllegalStateException("bad") }
        assertEquals(RepoErrorType.APP_ERROR, (failed as Failure<*>).repoError.errorType)
    }

    @Test
    fun aNetworkErrorBecomesAFailure() = runBlocking {
        val failed = ApiResult.NetworkError(RuntimeException("down")).toRepoTry<Nothing, Int> { 1 }
        assertEquals(RepoErrorType.NETWORK_ERROR, (failed as Failure<*>).repoError.errorType)
    }
}
