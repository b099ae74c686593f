/*
 * Extends the read-only pros source with a write that stores a consumer's pros and reports the
 * outcome as a Result.
 */
package com.obridex.androidmessaging.domain.pros

import com.obridex.androidmessaging.domain.auth.MessagingUser
import com.obridex.androidmessaging.domain.pros.model.Pro

interface MutableProsDataSource : ProsDataSource {
    suspend fun savePros(user: MessagingUser.Consumer, pros: List<Pro>): Result<Unit>
}
