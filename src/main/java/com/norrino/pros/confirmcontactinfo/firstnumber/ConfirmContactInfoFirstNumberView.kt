/*
 * Callbacks the first-number presenter uses to drive its screen and open the update step.
 */
package com.norrino.pros.confirmcontactinfo.firstnumber

import com.norrino.pros.data.SpContactInfoDTO

interface ConfirmContactInfoFirstNumberView {
    fun finish()
    fun showLoadingDialog()
    fun dismissLoadingDialog()
    fun launchUpdateActivity(contactInfos: List<SpContactInfoDTO>)
}
