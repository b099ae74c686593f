// Stand-in for com.mapbox.maps.extension.style.expressions.generated.Expression (Mapbox Maps SDK v10+, not
// served): an expression kept as its operator and arguments; only the builders the app calls, and the
// DSL's builder, to which each call in its block adds an argument.
package com.mapbox.maps.extension.style.expressions.generated

class Expression internal constructor(val operator: String, vararg val arguments: Any?) {
    companion object {
        @JvmStatic fun get(key: String) = Expression("get", key)
        @JvmStatic fun literal(value: String) = Expression("literal", value)
        @JvmStatic fun eq(left: Expression, right: Expression) = Expression("==", left, right)
        @JvmStatic fun any(vararg expressions: Expression) = Expression("any", *expressions)
        @JvmStatic fun any(block: ExpressionBuilder.() -> Unit) = ExpressionBuilder("any").apply(block).build()
        /** The input's output by the stop whose label it equals, else the fallback: match, input, label, output..., fallback. */
        @JvmStatic fun match(input: Expression, vararg stops: Pair<Expression, Expression>, fallback: Expression) =
            Expression("match", input, *stops.flatMap { it.toList() }.toTypedArray(), fallback)
    }

    class ExpressionBuilder internal constructor(private val operator: String) {
        private val arguments = mutableListOf<Expression>()

        fun get(key: String) {
            arguments.add(Expression.get(key))
        }

        fun literal(value: String) {
            arguments.add(Expression.literal(value))
        }

        fun eq(block: ExpressionBuilder.() -> Unit) {
            arguments.add(ExpressionBuilder("==").apply(block).build())
        }

        fun build() = Expression(operator, *arguments.toTypedArray())
    }
}
