/*
 * Exposes the static EnvUtils calls through interface default methods. Callers can use the
 * Instance companion or supply another implementation, for example in tests. Each method passes
 * its arguments straight through and returns the result unchanged.
 */
package com.norrino.pros.utilities

import android.content.Context
import com.norrino.library.env.EnvUtils

interface EnvUtilsFacade {

    companion object Instance : EnvUtilsFacade

    fun getCarrier(context: Context): String? = EnvUtils.getCarrier(context)

    fun getVersionCode(context: Context): Int = EnvUtils.getVersionCode(context)

    fun getVersionName(context: Context): String? = EnvUtils.getVersionName(context)

    fun setUsingHttps(context: Context, usingHttps: Boolean) = EnvUtils.setUsingHttps(context, usingHttps)

    /**
     * Overrides the test host address.
     */
    fun setTestHostAddress(context: Context, host: String?) {
        EnvUtils.setTestHostAddress(context, host)
    }

}
