/*
 * Default state for the credit result screen: empty title and subtitle, no success icon, an empty
 * LeadInfo and source list, and feedback hidden. feedbackVisibility holds an Android View
 * visibility constant such as View.GONE rather than a Boolean.
 */
package com.norrino.pros.creditreport.creditresult

import android.view.View
import com.norrino.pros.creditreport.state.CreditReportViewObject.CreditResultViewObject
import com.norrino.pros.creditreport.state.LeadInfo

data class CreditResultUiState(
    val title: String = "",
    val subtitle: String = "",
    val showSuccessIcon: Boolean = false,
    val leadInfo: LeadInfo = LeadInfo(),
    val source: List<CreditResultViewObject> = emptyList(),
    val feedbackVisibility: Int = View.GONE,
)
