// Stand-in for the Mapbox Maps SDK for Android v9 (com.mapbox.mapboxsdk), which the registry does
// not serve: only the members the app calls. An expression kept as its operator and arguments.
package com.mapbox.mapboxsdk.style.expressions

import com.mapbox.geojson.Feature

open class Expression(val operator: String, vararg val arguments: Any?) {

    /** The expression's value for a feature (the forms that the app's filters use: get, literal, ==, any). */
    fun evaluate(feature: Feature): Any? = when (operator) {
        "get" -> feature.getStringProperty(arguments[0] as String)
        "literal" -> arguments[0]
        "==" -> (arguments[0] as Expression).evaluate(feature) == (arguments[1] as Expression).evaluate(feature)
        "any" -> arguments.any { (it as Expression).evaluate(feature) == true }
        else -> throw UnsupportedOperationException(operator)
    }

    class Stop(val input: Any, val output: Any)

    companion object {
        @JvmStatic fun get(key: String) = Expression("get", key)
        /** An expression given as its JSON text, kept as written. */
        @JvmStatic fun raw(json: String) = Expression("raw", json)
        @JvmStatic fun literal(value: Any) = Expression("literal", value)
        @JvmStatic fun eq(left: Expression, right: Expression) = Expression("==", left, right)
        @JvmStatic fun any(vararg input: Expression) = Expression("any", *input)
        @JvmStatic fun stop(input: Any, output: Any) = Stop(input, output)
        @JvmStatic fun match(input: Expression, defaultOutput: Expression, vararg stops: Stop) =
            Expression("match", input, *stops, defaultOutput)
    }
}
