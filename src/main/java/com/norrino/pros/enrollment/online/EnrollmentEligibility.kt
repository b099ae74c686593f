/*
 * Decides whether the user may use online enrollment by combining an account attribute flag with
 * the user's role, then narrows that to prospect or approved accounts. Each check logs any
 * exception and returns false.
 */
package com.norrino.pros.enrollment.online

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.pros.spinfomanager.SpInfoManager
import com.norrino.pros.userpermissions.UserPermissionManager
import com.norrino.pros.utilities.abtest.UserAttribute
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Instrumented
class EnrollmentEligibility @Inject constructor(
    private val spInfoManager: SpInfoManager,
    private val userPermissionManager: UserPermissionManager
){
    fun isOnlineEnrollmentAllowed(): Boolean = try {
        val isEligible = when {
            // When the OnlineEnrollment attribute is off, the role is never looked up; otherwise
            // only an admin role gives true, and a null role counts as not allowed.
            spInfoManager.userAttribute(UserAttribute.OnlineEnrollment).not() -> false
            else -> userPermissionManager.getCurrentRoleKey().userRole?.isAdmin() == true
        }
        isEligible
    }catch (e: Exception){
        Timber.e(e)
        false
    }

    fun isProspectEligible(): Boolean = try {
        // Because of short-circuiting, the role is only checked when the account is a prospect; a
        // failing requireSpInfo is caught below.
        spInfoManager.requireSpInfo().isProspect && isOnlineEnrollmentAllowed()
    }catch (e: Exception){
        Timber.e(e)
        false
    }

    fun isApprovedEligible(): Boolean = try {
        spInfoManager.requireSpInfo().isApproved && isOnlineEnrollmentAllowed()
    }catch (e: Exception){
        Timber.e(e)
        false
    }
}
