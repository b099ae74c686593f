/*
 * Turns the current service provider's enrollment status into a one-value flow that says whether
 * the pending-approval banner should be shown.
 */
package com.norrino.pros.enrollment

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.data.EnrollmentStatusCode
import com.norrino.pros.spinfomanager.SpInfoManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Instrumented
class EnrollmentBannerRepository @Inject constructor(
    private val spInfoManager: SpInfoManager
    ){

    fun showPendingApprovalBanner(): Flow<Boolean> = flow<Boolean> {
        val isBannerNeeded = when (spInfoManager.requireSpInfo().enrollmentStatusCode ) {
            EnrollmentStatusCode.PendingApproval.code -> true
            else -> false
        }
        emit(isBannerNeeded)
    } . catch {
        Timber.e(it)
        emit(false)
    }
}
