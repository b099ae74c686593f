/*
 * Default state for the credit request screen: loading, the continue button disabled, and the
 * insight box and error view hidden.
 */
package com.norrino.pros.creditreport.creditrequest

import com.norrino.pros.creditreport.state.Loading

data class CreditRequestUiState(
    val loadingState: Loading = Loading.LOADING,
    val continueButtonEnabled: Boolean = false,
    val insightBoxVisible: Boolean = false,
    val errorViewVisible: Boolean = false
)
