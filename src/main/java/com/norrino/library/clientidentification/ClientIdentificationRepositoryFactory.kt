/*
 * Keeps one process-wide ClientIdentificationRepository. init builds a
 * ClientIdentificationRepositoryImpl on its first call, and every later call returns that same
 * object and ignores its arguments. getInstance only returns the stored object, so init must run
 * first.
 */
package com.norrino.library.clientidentification

import android.content.Context
import android.content.SharedPreferences
import com.obridex.security.HaJwt
import com.obridex.security.HaJwtImpl
import com.obridex.security.Keystore
import com.obridex.security.RSAKeystore
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.clientidentification.configuration.ClientIdentificationConfiguration
import okhttp3.Authenticator
import okhttp3.Interceptor

@Instrumented
object ClientIdentificationRepositoryFactory {

    private var clientIdentificationRepository: ClientIdentificationRepository? = null

    @JvmStatic
    @JvmOverloads
    @Synchronized
    fun init(
            context: Context,
            configuration: ClientIdentificationConfiguration,
            gatewayProxy: String,
            apiUsername: String,
            keystore: Keystore = RSAKeystore(context),
            haJwt: HaJwt = HaJwtImpl(keystore),
            sharedPreferences: SharedPreferences =
                    ClientIdentificationRepositoryImpl.getSharedPreferences(context),
            webserviceCreator: ClientIdentificationWebService.Creator =
                    ClientIdentificationWebService.Factory,
            interceptor: Interceptor? = null,
            authenticator: Authenticator? = null
    ): ClientIdentificationRepository {
        if (clientIdentificationRepository == null) {
            clientIdentificationRepository = ClientIdentificationRepositoryImpl(
                    context,
                    sharedPreferences,
                    webserviceCreator,
                    keystore,
                    haJwt,
                    apiUsername,
                    configuration,
                    gatewayProxy,
                    interceptor,
                    authenticator)
        }
        return clientIdentificationRepository!!
    }

    @JvmStatic
    fun getInstance() : ClientIdentificationRepository {
        // The !! throws NullPointerException if init has not been called yet.
        return clientIdentificationRepository!!
    }
}
