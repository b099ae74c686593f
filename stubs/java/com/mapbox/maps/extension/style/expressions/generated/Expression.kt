// Stand-in for com.mapbox.maps.extension.style.expressions.generated.Expression (Mapbox Maps SDK v10+, not
// served): an expression kept as its operator and arguments; only the builders the app calls.
package com.mapbox.maps.extension.style.expressions.generated

class Expression internal constructor(val operator: String, vararg val arguments: Any?) {
    companion object {
        @JvmStatic fun get(key: String) = Expression("get", key)
        @JvmStatic fun literal(value: String) = Expression("literal", value)
        @JvmStatic fun eq(left: Expression, right: Expression) = Expression("==", left, right)
        @JvmStatic fun any(vararg expressions: Expression) = Expression("any", *expressions)
        /** The input's output by the stop whose label it equals, else the fallback: match, input, label, output..., fallback. */
        @JvmStatic fun match(input: Expression, vararg stops: Pair<Expression, Expression>, fallback: Expression) =
            Expression("match", input, *stops.flatMap { it.toList() }.toTypedArray(), fallback)
    }
}
