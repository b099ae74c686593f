/*
 * Chooses the phone number shown to consumers from the contact entries and stores it on the
 * manager together with the time of this update.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.persistence.entity.SpInfo

@Suppress("IfThenToElvis")
class SyncContactInfoAction(
    private val contactInfos: List<SpContactInfoDTO>,
    private val spInfo: SpInfo,
    private val manager: SpInfoManager
) : () -> Unit {
    override fun invoke() {
        // Only entries with displayToConsumer set count; a business entry wins over a cell entry,
        // and with neither, e.g. an empty list, spInfo.phoneNumber is used.
        val dto = contactInfos.filter { it.displayToConsumer }
        // business number
        val contactAddress = dto.firstOrNull { it.isBusiness() }?.contactAddress
        // or any cell number
            ?: dto.firstOrNull { it.isCell() }?.contactAddress
            // or the default sp phone number
            ?: spInfo.phoneNumber
        manager._spContactPhoneNumber = contactAddress
        // Wall-clock time of this update in epoch milliseconds.
        manager.lastContactInfoUpdateTime = System.currentTimeMillis()
    }
}
