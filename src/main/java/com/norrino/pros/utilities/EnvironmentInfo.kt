package com.norrino.pros.utilities

import android.content.Context
import com.norrino.library.env.EnvUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app's version and the device's carrier, read through EnvUtils with the application context.
 */
@Singleton
class EnvironmentInfo @Inject constructor(@ApplicationContext private val context: Context) {
    fun getVersionName(): String = EnvUtils.getVersionName(context)

    fun getCarrierName(): String = EnvUtils.getCarrier(context)
}
