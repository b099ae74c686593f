/*
 * Closed set of two events for the credit result flow: show the success tell-us-more toast, or
 * dismiss.
 */
package com.norrino.pros.creditreport.creditresult

sealed class CreditResultEvent {
    data object ShowSuccessTellUsMoreToast: CreditResultEvent()
    object Dismiss : CreditResultEvent()
}
