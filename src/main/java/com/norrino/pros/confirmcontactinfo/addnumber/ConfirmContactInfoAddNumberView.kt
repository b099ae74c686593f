/*
 * Callbacks the add-number presenter calls to navigate, show or dismiss the loading dialog, and
 * end the screen with a result.
 */
package com.norrino.pros.confirmcontactinfo.addnumber

import com.norrino.pros.data.SpContactInfoDTO

interface ConfirmContactInfoAddNumberView {
    fun launchConfirmContactInfoUpdateActivity(contactInfos: List<SpContactInfoDTO>)
    fun showLoadingDialog()
    fun dismissLoadingDialog()
    fun finish()
    fun returnDataAndFinish(infos: List<SpContactInfoDTO>)
}
