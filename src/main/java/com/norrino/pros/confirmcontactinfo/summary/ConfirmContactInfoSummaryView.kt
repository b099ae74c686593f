/*
 * Navigation the summary presenter can ask for: open the add-number screen, open the update
 * screen, or close.
 */
package com.norrino.pros.confirmcontactinfo.summary

import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.mvp.MvpView

interface ConfirmContactInfoSummaryView : MvpView {
    fun launchAddNumberActivity(contactInfos: List<SpContactInfoDTO>)
    fun launchUpdateNumbersActivity(contactInfos: List<SpContactInfoDTO>)
    fun finish()
}
