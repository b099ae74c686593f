/*
 * Binds to a remote ISharedAngiService named by SharedAdsConfig and reads a Bundle from it through
 * the AIDL proxy. Construction starts the bind, and the ServiceConnection callbacks set or clear
 * the shared sharedAngiService field as the connection comes and goes. getData reads through the
 * held proxy and, when none is held or the call throws RemoteException, rebinds and tries again.
 */
package com.norrino.pros.service

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Bundle
import android.os.IBinder
import android.os.RemoteException
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.ISharedAngiService
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
@Instrumented
class SharedAngiConnector @Inject constructor(@ApplicationContext private val context: Context, private val sharedAdsConfig: SharedAdsConfig){

    /**
     * Holds the proxy only between onServiceConnected and the next disconnect, dead binding, null
     * binding or RemoteException.
     */
    private var sharedAngiService: ISharedAngiService? = null

    private val connection = object : ServiceConnection {

        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            sharedAngiService = ISharedAngiService.Stub.asInterface(service)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            sharedAngiService = null
        }

        override fun onBindingDied(name: ComponentName?) {
            super.onBindingDied(name)
            sharedAngiService = null
        }

        // Runs when the service's onBind returned null, so there is no proxy to keep.
        override fun onNullBinding(name: ComponentName?) {
            super.onNullBinding(name)
            sharedAngiService = null
        }
    }

    init {
        bindAngiService()
    }

    fun bindAngiService() {
        val intent = Intent()
        with(sharedAdsConfig) {
            intent.component = ComponentName(
                getComponentPackageName(),
                getComponentClassName()
            )
        }

        // BIND_AUTO_CREATE starts the service if needed; the call returns before
        // onServiceConnected fires.
        context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    fun getData(): Bundle?{
        // Falls back to bindAndGetData when no proxy is held or the remote call fails; the result can still be null.
        return try {
            sharedAngiService?.data
        } catch (e: RemoteException) {
            // Dropping the proxy sends the caller on to bindAndGetData instead of reusing a broken
            // binder.
            sharedAngiService = null
            null
        } ?: kotlin.run {
            return bindAndGetData()
        }
    }

    fun bindAndGetData(): Bundle? {
        bindAngiService()
        // bindService only schedules the connection, so this reads the field as it stands right
        // now, which can still be null.
        return sharedAngiService?.data
    }
}
