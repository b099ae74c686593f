// Stand-in for the style expression DSL's top-level builders (Mapbox Maps SDK v10+, not served): the
// expressions that Expression's builders of the same names make.
package com.mapbox.maps.extension.style.expressions.dsl.generated

import com.mapbox.maps.extension.style.expressions.generated.Expression

fun get(key: String): Expression = Expression.get(key)

fun literal(value: String): Expression = Expression.literal(value)
