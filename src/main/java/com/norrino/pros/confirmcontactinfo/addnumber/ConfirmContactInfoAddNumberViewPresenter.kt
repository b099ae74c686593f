/*
 * Receives the screen's start along with its contact list, and each save request carrying the
 * trimmed number.
 */
package com.norrino.pros.confirmcontactinfo.addnumber

import com.norrino.pros.data.SpContactInfoDTO

interface ConfirmContactInfoAddNumberViewPresenter {
    fun onViewCreated(contactInfos: List<SpContactInfoDTO>)
    fun onSaveClicked(phoneNumber: String)
}
