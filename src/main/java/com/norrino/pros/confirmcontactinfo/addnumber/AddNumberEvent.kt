/*
 * One-shot events for the add-number screen: show or dismiss the loading dialog, or return the
 * contact list and finish.
 */
package com.norrino.pros.confirmcontactinfo.addnumber

import com.norrino.pros.data.SpContactInfoDTO

sealed class AddNumberEvent {
    data object ShowLoadingDialogEvent: AddNumberEvent()
    data object DismissLoadingDialogEvent: AddNumberEvent()
    data class ReturnDataAndFinishEvent (
        val contactInfoList: List<SpContactInfoDTO>
    ) : AddNumberEvent()

}
