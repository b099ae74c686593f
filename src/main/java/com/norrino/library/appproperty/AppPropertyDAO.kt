package com.norrino.library.appproperty

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.norrino.library.appproperty.model.AppProperty
import timber.log.Timber

/**
 * Data access for any application properties gathered by the server, and cached locally
 */
@Instrumented
open class AppPropertyDAO(
    private val context: Context,
        /* To lookup default values */
    private val appPropertyManifest: CommonAppPropertyManifest
) {
    companion object {
        private const val USER_PREFERENCES_KEY = "AppPropertyDAO"
    }

    /**
     * @return Shared Preferences for getting and saving properties
     */
    private val sharedPreferences: SharedPreferences
        get() = context.getSharedPreferences(USER_PREFERENCES_KEY, Context.MODE_PRIVATE)

    /**
     * @return GSON serialiser / deserialiser for App Property
     */
    private val gson: Gson
        get() {
            // The same Gson setup both writes and reads cached values. Changing the date pattern
            // can make stored entries unparsable, which sends them down the JsonSyntaxException
            // path below.
            return GsonBuilder().setDateFormat("yyyy-MM-d'T'HH:mm:ssZ").create()
        }

    /**
     * Clear the locally cached app properties
     */
    fun clearAll() {
        sharedPreferences.edit().clear().apply()
    }

    /**
     * Get application property from cache, or, if non-existent, default value from app property manifest
     *
     * @param componentName Application component the property belongs to
     * @param propertyName Property identifier
     * @return Saved application property, or the default value from the manifest
     */
    @Throws(JsonSyntaxException::class, UnknownAppPropertyException::class)
    fun getAppProperty(componentName: String, propertyName: String): AppProperty {
        // Creates the cache key properly
        val key = AppProperty.generateCacheKey(componentName, propertyName)

        // Tries to grab the app property from cache
        val appPropertyJson = sharedPreferences.getString(key, "")
        val appProperty: AppProperty
        // The "" default means a missing key and a stored empty string both fall back to the
        // manifest default.
        appProperty = if (appPropertyJson.isNullOrEmpty()) {
            lookupDefaultFromManifest(componentName, propertyName)
        } else {
            try {
                gson.fromJson(appPropertyJson, AppProperty::class.java)
            } catch(ex: JsonSyntaxException) {
                // A corrupt entry is logged and removed, so later reads go straight to the
                // manifest until the property is saved again. UnknownAppPropertyException can
                // still escape from here.
                Timber.e(ex)
                sharedPreferences.edit().remove(key).apply()
                lookupDefaultFromManifest(componentName, propertyName)
            }
        }

        return appProperty
    }

    /**
     * Store application properties in local cache
     */
    fun saveAppProperty(value: AppProperty) {
        // Stored under value.cacheKey, while reads use AppProperty.generateCacheKey, so both must
        // produce the same key for a saved value to be found.
        sharedPreferences.edit().putString(value.cacheKey, gson.toJson(value)).apply()
    }

    /**
     * Lookup App Property in the manifest - if not found then don't return null, throw exception
     * @throws UnknownAppPropertyException If the requested application property code can't be found
     */
    @Throws(UnknownAppPropertyException::class)
    fun lookupDefaultFromManifest(componentName: String, propertyName: String): AppProperty {
        return appPropertyManifest.getAppProperty(componentName, propertyName)
                ?: throw UnknownAppPropertyException(componentName, propertyName)
    }
}
