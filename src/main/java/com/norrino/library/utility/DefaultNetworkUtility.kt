package com.norrino.library.utility

import android.content.Context
import com.norrino.library.env.EnvUtils

/** NetworkUtility over the device's active network (EnvUtils.isNetworkAvailable). */
class DefaultNetworkUtility(private val context: Context) : NetworkUtility {
    override fun isOnline(): Boolean = EnvUtils.isNetworkAvailable(context)
}
