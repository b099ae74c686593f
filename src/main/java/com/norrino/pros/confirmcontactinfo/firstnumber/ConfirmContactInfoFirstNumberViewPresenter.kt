/*
 * Screen events the first-number activity forwards; onViewCreated receives the intent's contact
 * list during onCreate.
 */
package com.norrino.pros.confirmcontactinfo.firstnumber

import com.norrino.pros.data.SpContactInfoDTO

interface ConfirmContactInfoFirstNumberViewPresenter {
    fun onCloseClicked()
    fun onAddNumberClicked(phoneNumber: String)
    fun onRemindMeLaterClicked()
    fun onNoThanksClicked()
    fun onViewCreated(contactInfos: List<SpContactInfoDTO>)
}
