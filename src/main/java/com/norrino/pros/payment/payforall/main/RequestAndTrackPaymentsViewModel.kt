/*
 * Holds observable screen state for whoever obtains this ViewModel: pay-for-all starts disabled,
 * and both the track and request pages start out loading.
 */
package com.norrino.pros.payment.payforall.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RequestAndTrackPaymentsViewModel : ViewModel() {

    val isPayForAllEnabled = MutableLiveData(false)
    val isTrackPaymentsLoading = MutableLiveData(true)
    val isRequestPaymentsLoading = MutableLiveData(true)
}
