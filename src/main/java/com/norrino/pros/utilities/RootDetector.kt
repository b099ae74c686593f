/*
 * Wraps the RootBeer root check in a cold Flow. The check runs each time the returned flow is
 * collected, not when isDeviceRooted is called, and emits exactly one value.
 */
package com.norrino.pros.utilities

import android.content.Context
import com.scottyab.rootbeer.RootBeer
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

@Singleton
class RootDetector @Inject constructor(
    @ApplicationContext context: Context
) {
    private val rootBeer = RootBeer(context)
    fun isDeviceRooted(): Flow<Boolean> = flow { emit(rootBeer.isRooted) }
}
