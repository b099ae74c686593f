/*
 * Read-only contract that loads a consumer's pros for the given ids and reports failure through
 * Result.
 */
package com.obridex.androidmessaging.domain.pros

import com.obridex.androidmessaging.domain.auth.MessagingUser
import com.obridex.androidmessaging.domain.pros.model.Pro

interface ProsDataSource {
    suspend fun getPros(user: MessagingUser.Consumer, spIds: List<String>): Result<List<Pro>>
}
