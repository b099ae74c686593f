/*
 * Deferred callback that hands the SpInfo captured at construction to the manager's onSpInfoLoaded
 * when invoked.
 */
package com.norrino.pros.spinfomanager

import com.norrino.pros.persistence.entity.SpInfo

@Suppress("IfThenToElvis")
class LoadSpInfoAction(
    private val manager: SpInfoManager,
    private val info: SpInfo
) : () -> Unit {
    override fun invoke() {
        manager.onSpInfoLoaded(info)
    }
}
