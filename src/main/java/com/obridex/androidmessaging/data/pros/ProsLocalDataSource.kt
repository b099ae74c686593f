/*
 * Keeps pros in an in-memory ConcurrentHashMap keyed by spId, and wraps both operations in Result.
 * The user argument is ignored, so every consumer shares the same entries.
 */
package com.obridex.androidmessaging.data.pros

import com.obridex.androidmessaging.domain.auth.MessagingUser
import com.obridex.androidmessaging.domain.pros.MutableProsDataSource
import com.obridex.androidmessaging.domain.pros.model.Pro
import java.util.concurrent.ConcurrentHashMap

/**
 * On-device cache for consumer pro data.
 */
public class ProsLocalDataSource : MutableProsDataSource {
    /**
     * 25 is only the initial capacity; the map grows past it without limit.
     */
    private val cache: ConcurrentHashMap<String, Pro> = ConcurrentHashMap(25)

    override suspend fun savePros(user: MessagingUser.Consumer, pros: List<Pro>): Result<Unit> =
        runCatching {
            // A later pro with the same spId replaces the earlier one, in the list or in the
            // cache.
            pros.forEach { pro ->
                cache.put(key = pro.spId, value = pro)
            }
        }

    override suspend fun getPros(user: MessagingUser.Consumer, spIds: List<String>): Result<List<Pro>> =
        runCatching {
            // Ids not in the cache are dropped. The result keeps the order of spIds and may be
            // empty.
            spIds.mapNotNull { spId ->
                cache[spId]
            }
        }
}
