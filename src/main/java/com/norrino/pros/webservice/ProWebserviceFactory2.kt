/*
 * Object whose reified create builds a service from its type parameter. It always passes
 * useManagerFactory as false, so only the UnifiedOkhttp3Framework passed in supplies the
 * authenticator and interceptor.
 */
package com.norrino.pros.webservice

import android.content.Context
import com.norrino.sharedcomponents.UnifiedOkhttp3Framework

object ProWebserviceFactory2 {
    inline fun <reified Webservice> create(context: Context, apiVersion: Int = 1, customBaseUrl: String? = null, jwtAuth: Boolean = false, unifiedOkhttp3Framework: UnifiedOkhttp3Framework?): Webservice {
        val retrofit = MoshiRetrofitFactory().create(context, apiVersion, customBaseUrl, jwtAuth, unifiedOkhttp3Framework, useManagerFactory = false)
        return retrofit.create(Webservice::class.java)
    }
}
