package com.pelvatia.sp

import android.content.Context

/**
 * Hands out the SP graph that the Application holds: the Application answers getSystemService
 * for SERVICE_NAME with its component.
 */
object DaggerService {

    const val SERVICE_NAME = "com.pelvatia.sp.DaggerService"

    @JvmStatic
    fun getAppComponent(context: Context): AppComponent =
        context.applicationContext.getSystemService(SERVICE_NAME) as AppComponent
}
