package com.norrino.library.appproperty

import android.content.Context
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.appproperty.model.AppProperty
import com.norrino.library.appproperty.model.ApplicationPropertyDto
import com.norrino.library.appproperty.model.ApplicationPropertySetDto
import okhttp3.Authenticator
import okhttp3.Interceptor

/**
 * Implements logic to handle sending app property requests and retrieving app property values
 */
@Instrumented
open class AppPropertyFetchLogic
/**
 * @param context Android app context
 * @param appPropertyManager Manager of app properties
 * @param interceptor An optional interceptor
 */
internal constructor(
    private val context: Context,
    private val appPropertyManager: AppPropertyManager,
    private val interceptor: Interceptor? = null,
    private val authenticator: Authenticator? = null
) {
    // Stays null until set explicitly or until webService is first read.
    private var webserviceFactory: AppPropertyWebservice.Factory? = null

    //region Initialisation

    /**
     * @return Webservice for handling app property network requests, using a default factory if none was set
     */
    val webService: AppPropertyWebservice
        get() {
            // The default factory is installed only once, but createWebservice is still called on
            // every read of webService.
            if (webserviceFactory == null) {
                webserviceFactory = AppPropertyWebservice.FactoryImpl()
            }

            return webserviceFactory!!.createWebservice(context, interceptor, authenticator)
        }

    /**
     * @param factory Creates app property network service
     */
    fun setAppPropertyWebserviceFactory(factory: AppPropertyWebservice.Factory?) {
        this.webserviceFactory = factory
    }
    //endregion

    //region Properties

    /**
     * Gets app property by component and property name
     *
     * @param componentName Component name
     * @param propertyName Property name
     * @return App property with the specified criteria
     */
    fun getAppProperty(componentName: String, propertyName: String): AppProperty {
        val property = AppProperty(componentName, propertyName)
        val set: ApplicationPropertySetDto = webService.getSingleAppProperty(
            appName = appPropertyManager.appPathName,
            component = componentName,
            property = propertyName
        ).blockingGet()
        // This throws NullPointerException if the response has no entry for componentName, and an
        // index exception if that entry is empty. Only the first DTO is used.
        val propertyDto: ApplicationPropertyDto =
            set.properties[componentName]!!.toTypedArray()[0]
        property.values = propertyDto.propertyValues
        return property
    }

    /**
     * Call synchronously to fetch all app properties defined in the manifest
     */
    fun syncAppPropertiesInManifest() {
        // Only components the manifest lists for sync are requested.
        val componentNames = appPropertyManager.appPropertyManifest.getComponentNamesForSync()
        val appProperties =
            webService.getAppProperties(appName = appPropertyManager.appPathName, componentS = componentNames)
                .blockingGet()
        // A null result saves nothing, but onAppPropertiesSynced is still called.
        if (appProperties != null) {
            for (dto in appProperties) {
                val property = AppProperty(dto.componentName, dto.propertyName)
                property.values = dto.propertyValues
                appPropertyManager.saveAppProperty(property)
            }
        }
        appPropertyManager.onAppPropertiesSynced()
    }
    //endregion
}
