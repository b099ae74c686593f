/*
 * Wraps SyncContactInfoAction, built from each received contact info list plus the stored SpInfo
 * and manager, into a CompletableSource that can serve as an RxJava mapper.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.data.SpContactInfoDTO
import com.norrino.pros.persistence.entity.SpInfo
import com.norrino.pros.utilities.kotlinextensions.completableAction
import io.reactivex.CompletableSource

class SyncContactInfoHandler(
    private val spInfo: SpInfo,
    private val manager: SpInfoManager
) : (List<SpContactInfoDTO>) -> CompletableSource {
    override fun invoke(contactInfos: List<SpContactInfoDTO>): CompletableSource =
        completableAction(SyncContactInfoAction(contactInfos, spInfo, manager))

}
