@file:JvmName("ProsAppPropertyExtensions")
@file:JvmMultifileClass

package com.norrino.pros.appproperty

import com.norrino.library.appproperty.AppPropertyManager

/**
 * Gets the value for the given [propertyName], or [defaultValue] when it is not set or has another type.
 */
inline operator fun <reified T> AppPropertyManager.get(propertyName: String, defaultValue: T, component: String = "com.obridex.mobileapps.pros"): T {
    // The conversion is chosen from the runtime type of defaultValue, not from the stored text.
    val attributes = getAppProperty(component, propertyName)
    val firstValue = attributes.firstValue
    var value: Any? = firstValue

    // toBoolean gives false for any text but "true" in any case; the numeric parses give
    // null on malformed text, which falls back to defaultValue.
    value = when (defaultValue) {
        is Boolean -> firstValue?.toBoolean()
        is Double -> firstValue?.toDoubleOrNull()
        is Long -> firstValue?.toLongOrNull()
        is Int -> firstValue?.toIntOrNull()
        is AppProp.DaysOfWeek -> {
            var day: AppProp.DaysOfWeek? = null
            if (value != null) {
                for (item in AppProp.DaysOfWeek.values()) {
                    // Exact, case-sensitive match, so "Mon" finds no day.
                    if (item.stringValue == value) {
                        day = item
                        break
                    }
                }
            }
            // An unknown day keeps the raw value, which the safe cast below rejects
            day ?: value
        }
        else -> value
    }

    // A missing value or one of another type becomes defaultValue, e.g. a stored "abc" against a
    // DaysOfWeek default.
    return value as? T ?: defaultValue
}

/**
 * Gets the boolean value for an [AppProp]
 */
fun AppPropertyManager.getBoolean(property: BooleanAppProp): Boolean {
    // T is inferred from the return type, so the reified cast checks Boolean.
    return this[property.propName, property.defaultValue, property.component]
}

/**
 * Gets the int value for an [AppProp]
 */
fun AppPropertyManager.getInt(property: IntegerAppProp): Int {
    return this[property.propName, property.defaultValue, property.component]
}

/**
 * Gets the long value for an [AppProp]
 */
fun AppPropertyManager.getLong(property: LongAppProp): Long {
    return this[property.propName, property.defaultValue, property.component]
}

/**
 * Gets the minimum version value for an [AppProp]
 */
fun AppPropertyManager.getMinVersion(property: NamedStringAppProp): String {
    return this[property.propName, property.defaultValue, property.component]
}

/**
 * Gets the string value for an [AppProp]
 */
fun AppPropertyManager.getString(property: StringAppProp): String {
    return this[property.propName, property.defaultValue, property.component]
}


/**
 * Gets the value for the given [property], or its default value when it is not set or has another type.
 */
inline operator fun <reified T> AppPropertyManager.get(property: AppPropInterface<T>): T {
    // Same conversion as the string-keyed overload; keep both tables in step.
    val propName = property.propName
    val defaultValue = property.defaultValue
    val attributes = getAppProperty(property.component, propName)
    val firstValue = attributes.firstValue
    var value: Any? = firstValue

    value = when (defaultValue) {
        is Boolean -> firstValue?.toBoolean()
        is Double -> firstValue?.toDoubleOrNull()
        is Long -> firstValue?.toLongOrNull()
        is Int -> firstValue?.toIntOrNull()
        is AppProp.DaysOfWeek -> {
            var day: AppProp.DaysOfWeek? = null
            if (value != null) {
                for (item in AppProp.DaysOfWeek.values()) {
                    if (item.stringValue == value) {
                        day = item
                        break
                    }
                }
            }
            // An unknown day keeps the raw value, which the safe cast below rejects
            day ?: value
        }
        else -> value
    }

    return value as? T ?: defaultValue
}

/**
 * Gets the A/B bucketing flag for an [AppProp] (see the bucketing types of [ProsAppPropertyManifest])
 */
fun AppPropertyManager.getTestFlag(property: TestFlagProperty): Int {
    return this[property.propName, property.defaultValue, property.component]
}
