/*
 * Process-wide manager that fetches application properties through the injected web service. The
 * companion holds one lazily created instance: init must run before getInstance, and
 * cleanUpForTesting clears it so a later init can build a new one.
 */
package com.norrino.pros.appproperty.manager

import com.norrino.library.appproperty.model.ApplicationPropertyDto
import com.norrino.pros.appproperty.webservice.AppPropWebService
import io.reactivex.Single
import retrofit2.adapter.rxjava2.Result

class DefaultAppPropManager(private val service: AppPropWebService) : AppPropManager {

    companion object {
        @Volatile
        private var instance: DefaultAppPropManager? = null

        fun init(service: AppPropWebService): DefaultAppPropManager {
            // Double-checked locking on the volatile field. Once an instance exists, later init
            // calls return it and ignore the service they pass.
            return instance ?: synchronized(this) {
                instance ?: DefaultAppPropManager(service).also {
                    instance = it
                }
            }
        }

        fun getInstance(): DefaultAppPropManager {
            return instance ?: throw IllegalStateException("You must call init() before calling getInstance()")
        }

        fun cleanUpForTesting() {
            synchronized(this) {
                instance = null
            }
        }
    }

    override fun getAppProperties(): Single<Result<List<ApplicationPropertyDto>>> {
        // Always requests a single fixed component name, with the request tag left at its default.
        return service.getAppProperties(components = setOf("com.obridex.mobileapps"))
    }

}
