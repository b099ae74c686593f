/*
 * Attaches stored cookie strings as Cookie headers to requests that GoogleReviewsRequestType
 * identifies as Google import-cookies requests. All other requests proceed unchanged. The cookies
 * come from a string set in the named DataStore. That set is read synchronously for each matching
 * request because intercept is not a suspending function. Each entry in the set becomes a separate
 * Cookie header, so a set of two strings adds two headers.
 */
package com.norrino.pros.webservice

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringSetPreferencesKey as stringSetKey
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.sharedcomponents.GoogleReviewsRequestType
import java.io.IOException
import javax.inject.Inject
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor

/**
 *
 * Adds the stored cookie headers to Google reviews requests.
 *
 */
@Instrumented
@Singleton
class HeaderInterceptor @Inject constructor(
    @Named(HEADER_INTERCEPTOR_DATA_SOURCE) private val dataStorePref: DataStore<Preferences>
) : Interceptor {

    companion object {
        const val HEADER_INTERCEPTOR_DATA_SOURCE = "headerInterceptorDataStore"
        const val HEADER_SET_KEY = "headerSetKey"
    }

    private val headerSetKey
        get() = stringSetKey(name = HEADER_SET_KEY)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): okhttp3.Response {
        // Copying the incoming request up front means a non-matching request proceeds with its
        // original headers only.
        val newRequest = chain.request().newBuilder()
        val request = chain.request()
        if (GoogleReviewsRequestType.isGoogleImportCookiesRequest(request)) {
            // Blocks the OkHttp thread until DataStore emits its current preferences. A missing
            // key yields null, and then no header is added.
            val headerSet: Set<String>? = runBlocking {
                dataStorePref.data.map {
                    it[headerSetKey]
                }.first()
            }
            headerSet?.forEach {
                newRequest.addHeader("Cookie", it)
            }
        }
        return chain.proceed(newRequest.build())
    }

}
