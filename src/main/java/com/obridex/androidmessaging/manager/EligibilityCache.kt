/*
 * Keeps eligibility responses keyed by id in a process-wide singleton, so callers can split a
 * batch of ids into those already answered and those still to fetch. Entries are only added or
 * overwritten, never removed or expired.
 */
package com.obridex.androidmessaging.manager

import com.obridex.androidmessaging.model.EligibilityDTO

class EligibilityCache {

    companion object : NoArgSingletonHolder<EligibilityCache>(::EligibilityCache)

    private val eligibilityResponses = hashMapOf<String, EligibilityDTO>()

    fun addToCache(spId: String, response: EligibilityDTO) {
        eligibilityResponses[spId] = response
    }

    fun isEligibilePro(spid: String): Boolean {
        val response = eligibilityResponses[spid]
        // An id with no cached response counts as not eligible.
        return response?.eligible ?: false
    }

    fun checkEligibilityCache(spIds: List<String>): Pair<List<String>, MutableMap<String, EligibilityDTO>> {
        val cachedData = hashMapOf<String, EligibilityDTO>()
        // With A cached and input [A, B, B], this returns ([B, B], {A: response}), because
        // duplicates are not merged.
        val nonCachedProEligibilityList =
            spIds.fold(mutableListOf<String>()) { acc, spId ->
                if (eligibilityResponses.containsKey(spId)) {
                    cachedData[spId] = eligibilityResponses[spId]!!
                } else {
                    acc.add(spId)
                }
                acc
            }
        return nonCachedProEligibilityList to cachedData
    }
}
