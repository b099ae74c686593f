/*
 * Lists the events the update screen forwards to its presenter: add-number taps, saved numbers,
 * toggles and Done.
 */
package com.norrino.pros.confirmcontactinfo.update

import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.mvp.MvpPresenter

interface ConfirmContactInfoUpdatePresenter : MvpPresenter<ConfirmContactInfoUpdateView> {
    fun onAddNumberClicked()
    fun onNumberAdded(number: String)

    fun onCheckedChanged(contactInfo: SpContactInfoDTO, checked: Boolean)

    fun onDoneClicked()
}
