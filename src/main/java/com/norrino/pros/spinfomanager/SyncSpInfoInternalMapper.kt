/*
 * Works as a mapper function: on each BusinessProfile it stores the profile in the manager's
 * isAFMBizHoursEnabledProfile. It then returns the SpInfo and working hours it was built with,
 * unchanged.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.persistence.entity.WorkingHours
import com.norrino.pros.spinfomanager.webservice.BusinessProfile

class SyncSpInfoInternalMapper(
    private val manager: SpInfoManager,
    private val spInfo: SpInfo,
    private val workingHours: MutableList<WorkingHours>
) : (BusinessProfile) -> Pair<SpInfo, MutableList<WorkingHours>> {
    override fun invoke(businessProfile: BusinessProfile): Pair<SpInfo, MutableList<WorkingHours>> {
        manager.isAFMBizHoursEnabledProfile = businessProfile
        return Pair(spInfo, workingHours)
    }
}
