/*
 * Contract for checking eligibility of one id or a batch for a consumer, with results emitted as
 * EligibilityMap through an RxJava Observable.
 */
package com.obridex.androidmessaging.manager

import com.obridex.androidmessaging.model.EligibilityMap

import io.reactivex.Observable

interface MessagingManagerInterface {

    fun checkEligibility(spId : String, consumerId : String) : Observable<EligibilityMap>

    fun checkBatchEligibility(spIds: List<String>, consumerId : String) : Observable<EligibilityMap>

}
