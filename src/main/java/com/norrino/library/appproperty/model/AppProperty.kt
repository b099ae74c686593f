package com.norrino.library.appproperty.model

/**
 * Represents an application property.
 */
class AppProperty(
    var componentName: String,
    var propertyName: String
) {
    companion object {
        /**
         * Generates the key required for fetching application properties with the given componentName and
         * propertyName as parameters.
         *
         * @param componentName the component name for which the key needs to be generated
         * @param propertyName the property name for which the key needs to be generated
         *
         * @return the key required
         */
        @JvmStatic
        fun generateCacheKey(componentName: String, propertyName: String): String {
            // Joins the two names with ":::", e.g. component "search" and property "radius" give
            // "search:::radius".
            return "$componentName:::$propertyName"
        }
    }

    var value: String = ""
    var values: List<String> = ArrayList()

    fun generateKey(): String {
        return generateCacheKey(componentName, propertyName)
    }

    /**
     * Gets the values corresponding to this property
     * @return the value associated with this property. If there is only single value,
     * returns that value as a list of 1
     */

    val allValues: List<String>
        get() =
            if (values.isEmpty()) {
                // With no list values, the single value is wrapped, so allValues is never empty
                // and firstValue falls back to value, possibly "".
                listOf(value)
            } else values
    /**
     * Gets the first value corresponding to this property
     * @return can be empty.
     */

    val firstValue: String
        get() = if (allValues.isNotEmpty()) allValues[0] ?: "" else ""

    /**
     * Attempts to parse the first value corresponding to this property as an Int
     *
     * @param defaultValue the default value to return in case the conversion fails
     * @return int - the value
     */
    fun getIntValue(defaultValue: Int): Int {
        var returnValue = defaultValue
        try {
            // Any parse failure leaves defaultValue, including an empty value, since "".toInt()
            // throws NumberFormatException.
            returnValue = firstValue.toInt()
        } catch (exception: Exception) {
        }
        return returnValue
    }

    /**
     * Attempts to parse the first value corresponding to this property as a double
     *
     * @param defaultValue the default value to return in case the conversion fails
     * @return double - the value
     */
    fun getDoubleValue(defaultValue: Double): Double {
        var returnValue = defaultValue
        try {
            // Accepts forms such as "1e3", which gives 1000.0. An empty or non-numeric value keeps
            // defaultValue.
            returnValue = firstValue.toDouble()
        } catch (exception: Exception) {
        }
        return returnValue
    }

    /**
     * Attempts to parse the first value corresponding to this property as a boolean
     *
     * @param defaultValue the default value to return in case the conversion fails
     * @return boolean - the value
     */
    fun getBooleanValue(defaultValue: Boolean): Boolean {
        var returnValue = defaultValue
        try {
            // Reads "true" or "false" in any letter case. Any other text, including "", throws
            // IllegalArgumentException and keeps defaultValue.
            returnValue = firstValue.lowercase().toBooleanStrict()
        } catch (exception: Exception) {
        }
        return returnValue
    }

    /**
     * @return the cache key
     * @see AppProperty.generateKey
     */

    val cacheKey: String
        get() = generateCacheKey(componentName, propertyName)
}
