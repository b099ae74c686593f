/*
 * Reports whether the device's active network is connected, using the application context's
 * ConnectivityManager.
 */
package com.obridex.androidmessaging.util

import android.content.Context
import android.net.ConnectivityManager
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class NetworkConnectivityChecker @Inject constructor(
    @ApplicationContext private val appContext: Context
) {
    fun isOnline(): Boolean {
        val conMgr = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val netInfo = conMgr?.activeNetworkInfo
        // A missing service or no active network yields false.
        return netInfo?.isConnected == true
    }
}
