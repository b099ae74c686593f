/*
 * Maps an HourResponse to a single-value Boolean source that tells whether any of its leadAfmHours
 * entries is active.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.profile.webservice.HourResponse

import io.reactivex.Single
import io.reactivex.SingleSource

object LeadAfmHoursActiveMapper : (HourResponse) -> SingleSource<out Boolean> {
    override fun invoke(resp: HourResponse): SingleSource<out Boolean> {
        val hours = resp.leadAfmHours
        // A null or empty list yields false, otherwise any active entry gives true, e.g.
        // [inactive, active] gives true.
        return Single.just(if (hours.isNullOrEmpty()) false else hours.any { it.isActive })
    }
}
