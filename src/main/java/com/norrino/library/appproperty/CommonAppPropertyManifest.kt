package com.norrino.library.appproperty

import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.appproperty.model.AppProperty

/**
 * This class is responsible for holding all the app properties that will
 * be synced
 */
@Instrumented
abstract class CommonAppPropertyManifest {
    open var allAppProperties: MutableList<AppProperty> = mutableListOf()

    /**
     * Runs in the base constructor, so populateAppSpecificAppProperties executes before subclass
     * property initializers. Subclass fields it reads are still unset.
     */
    init {
        populateCommonAppProperties()
        populateAppSpecificAppProperties()
    }

    // hook for concrete class to populate additional app properties
    abstract fun populateAppSpecificAppProperties()

    /**
     * This method looks up a app property using the component name and the property name as keys
     *
     * @param componentName  Identifies which "namespace" to look for the property
     * @param propertyName  the specific key to the property
     * @return [AppProperty] Will be null if the property isn't found in the manifest
     */
    fun getAppProperty(componentName: String, propertyName: String): AppProperty? {
        // This is a linear scan that returns the first match, so a later entry with the same key
        // is never returned.
        for (ap in allAppProperties) {
            if (ap.generateKey() == AppProperty.generateCacheKey(
                    componentName,
                    propertyName
                )
            ) {
                return ap
            }
        }
        return null
    }

    fun getComponentNamesForSync(): Set<String> {
        // LinkedHashSet keeps components in first-seen order and drops duplicates.
        val set: MutableSet<String> = LinkedHashSet()
        for (prop in allAppProperties) {
            set.add(prop.componentName)
        }
        return set
    }

    /**
     * This method would add all the common app properties
     */
    fun populateCommonAppProperties() {
        // The boolean default is stored as the string "true".
        setAppSpecificProperty(
            COM_OBRIDEX_MOBILEAPPS,
            CLIENT_SIDE_TOKEN_VALIDATION,
            CLIENT_SIDE_TOKEN_VALIDATION_DEFAULT.toString()
        )
    }

    /**
     * Appends without checking for an existing entry with the same key.
     */
    fun setAppSpecificProperty(componentName: String, keyName: String, value: String) {
        val property = AppProperty(componentName, keyName)
        property.value = value
        allAppProperties.add(property)
    }

    companion object {
        const val COM_OBRIDEX_MOBILEAPPS = "com.obridex.mobileapps"
        const val CLIENT_SIDE_TOKEN_VALIDATION = "android.client.side.token.validation"
        const val CLIENT_SIDE_TOKEN_VALIDATION_DEFAULT = true
    }
}
