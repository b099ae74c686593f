package com.pelvatia.sp.service

import android.app.Service
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import com.norrino.sharedcomponents.ISharedAngiService
import com.pelvatia.sp.SPApp

/**
 * Bound by the pros app (SharedAngiConnector): getData answers with the signed-in SP user's email
 * under "EMAIL", and with an empty bundle when nobody is signed in.
 */
class SharedAngiService : Service() {

    private val binder = object : ISharedAngiService.Stub() {
        override fun getData(): Bundle = Bundle().apply {
            val sessionStore = (application as SPApp).sessionStore
            if (sessionStore.isLoggedIn) {
                putString(EMAIL, sessionStore.email)
            }
        }
    }

    override fun onBind(intent: Intent): IBinder = binder

    companion object {
        const val EMAIL = "EMAIL"
    }
}
