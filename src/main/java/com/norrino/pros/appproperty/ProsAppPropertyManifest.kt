/*
 * Registers this app's own properties with the shared property manifest and sets single property
 * values at run time. populateAppSpecificAppProperties walks the direct sealed subclasses of
 * AppProp and records each object's component, name and default value as a string.
 * addOrUpdateAppProperty saves a value through AppPropertyManager's storage and then mirrors it
 * into the in-memory allAppProperties list. There is one instance, created lazily on first access
 * through the companion property.
 */
package com.norrino.pros.appproperty

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.appproperty.AppPropertyManager
import com.norrino.library.appproperty.CommonAppPropertyManifest
import com.norrino.library.appproperty.model.AppProperty

@Instrumented
class ProsAppPropertyManifest private constructor() : CommonAppPropertyManifest() {
    override fun populateAppSpecificAppProperties() {
        // sealedSubclasses lists direct subclasses only, and objectInstance is null for any
        // subclass that is not an object, so the safe cast skips those entries.
        AppProp::class.sealedSubclasses.forEach { prop ->
            val propInstance = prop.objectInstance as? AppPropInterface<*>
            propInstance?.let {
                setAppSpecificProperty(
                    it.component,
                    it.propName,
                    it.defaultValue.toString()
                )
            }
        }
    }

    fun addOrUpdateAppProperty(componentName: String, propertyName: String, value: String): AppProperty? {
        // If the lookup throws, a fresh property with only the component and property name is
        // built, so the call still goes on to save the value.
        var property = try {
            AppPropertyManager.getInstance().getAppProperty(componentName, propertyName)
        } catch (error: Throwable) {
            AppProperty(componentName, propertyName)
        }
        property.value = value
        // Each call leaves a single value and an empty values list.
        property.values = listOf()

        // persist to storage
        AppPropertyManager.getInstance().saveAppProperty(property)

        // save to in-memory manifest
        allAppProperties
            .find { it.componentName == componentName && it.propertyName == propertyName }
            ?.apply { this.value = value; this.values = listOf(); property = this }
            ?: allAppProperties.add(property)

        return property
    }

    companion object {
        @JvmStatic
        val instance: ProsAppPropertyManifest by lazy { ProsAppPropertyManifest() }

        const val APP_VERSION_DISABLED = "999"

        const val COM_OBRIDEX_MOBILEAPPS_PROS = "com.example.mobileapps.pros"

        // A/B bucketing types
        const val CHECK_USER_ATTRIBUTE = 0
        const val FORCE_CONTROL = 1
        const val FORCE_TEST = 2
        const val FORCE_TEST_B = 3
        const val FORCE_TEST_C = 4
    }
}
