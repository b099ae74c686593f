/*
 * Declares the Retrofit endpoints for reading app properties, each tagged NoAuthRequestTag.NO_AUTH
 * by default. FactoryImpl builds the service through WebserviceFactory with a Gson that has a
 * fixed date pattern, SERVICE_VERSION, and an optional interceptor and authenticator.
 * Util.createWebService builds the service through FactoryImpl with neither of those.
 */
package com.norrino.library.appproperty

import android.content.Context

import com.google.gson.GsonBuilder
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.appproperty.model.AppProperty
import com.norrino.library.appproperty.model.ApplicationPropertyDto
import com.norrino.library.appproperty.model.ApplicationPropertySetDto
import com.norrino.library.webservice.NoAuthRequestTag
import com.norrino.library.webservice.WebserviceFactory

import io.reactivex.Single

import okhttp3.Authenticator
import okhttp3.Interceptor

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Tag

/**
 * The retrofit2 webservice for performing app property related operations.
 */
@Instrumented
interface AppPropertyWebservice {

    @Instrumented
    interface Factory {
        fun createWebservice(context: Context, interceptor: Interceptor? = null,
                             authenticator: Authenticator? = null): AppPropertyWebservice
    }

    @Instrumented
    class FactoryImpl : Factory {
        override fun createWebservice(context: Context, interceptor: Interceptor?, authenticator: Authenticator?): AppPropertyWebservice {
            // Replies are parsed with this pattern. A single 'd' takes a day of one or two digits,
            // and 'Z' expects a numeric offset such as +0000.
            val gson = GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create()

            val factory = WebserviceFactory<AppPropertyWebservice>()
            return factory.createRetrofit2Webservice(
                context,
                AppPropertyWebservice::class.java,
                SERVICE_VERSION,
                gson, interceptor = interceptor, authenticator = authenticator
            )
        }
    }
    /**
     * Requests a property against a specific component.
     *
     * @param component  The component name to look up the property against
     * @param property  The property name to look up in the passed in component
     * @return a source that emits an [AppProperty] to look up its value as a String
     */
    @GET("/resource/app_props")
    fun getAppProperty(
        @Tag noAuthRequestTag: NoAuthRequestTag = NoAuthRequestTag.NO_AUTH,
        @Query("component") component: String, @Query("property") property: String
    ): Single<AppProperty>

    /**
     * The component names are sent as the JSON body, which Gson writes as an array, and the reply
     * is one DTO per returned property.
     */
    @POST("/resource/{appName}/application-property/v2/byComponentNames")
    fun getAppProperties(
        @Tag noAuthRequestTag: NoAuthRequestTag = NoAuthRequestTag.NO_AUTH,
        @Path("appName") appName: String,
        @Body componentS: Set<String>
    ): Single<List<ApplicationPropertyDto>>

    /**
     * appName, component and property each fill one path segment, so they are URL-encoded as path
     * parts, not as query parameters.
     */
    @GET("/resource/{appName}/application-property/{component}/{property}")
    fun getSingleAppProperty(
        @Tag noAuthRequestTag: NoAuthRequestTag = NoAuthRequestTag.NO_AUTH,
        @Path("appName") appName: String,
        @Path("component") component: String,
        @Path("property") property: String
    ): Single<ApplicationPropertySetDto>

    companion object {
        // Passed to createRetrofit2Webservice as the version argument for every service this
        // factory builds.
        const val SERVICE_VERSION = 1
    }

    @Instrumented
    object Util {
        @JvmStatic
        @Deprecated("use the factory class/interface instead", replaceWith = ReplaceWith("AppPropertyWebwservice.FactoryImpl"))
        fun createWebService(context: Context): AppPropertyWebservice {
            // Relies on the interface's default parameters, so interceptor and authenticator are
            // both null.
            return FactoryImpl().createWebservice(context)
        }
    }
}
