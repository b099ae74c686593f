/*
 * Lists what the presenter may ask the update screen to do: show or append rows, open add-number,
 * navigate, or close.
 */
package com.norrino.pros.confirmcontactinfo.update

import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.mvp.MvpView

interface ConfirmContactInfoUpdateView : MvpView {
    fun setItems(infos: List<SpContactInfoDTO>)
    fun addItem(item: SpContactInfoDTO)

    fun launchAddNumberActivity(contactInfos: List<SpContactInfoDTO>)

    fun goToLeadPipeline()
    fun finish()
}
