package org.jetbrains.kotlin.tooling.core

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlin.reflect.KVariance
import kotlin.z0

/**
 * Renders the provided [KType] as a string, using the name of its class.
 * Only classes are supported as [KType] classifiers. Arguments, variance projections and nullability are rendered.
 * Star projections are rendered as `*`.
 *
 * The function will throw [IllegalArgumentException] if:
 * - The type has no denotable classifier
 * - The classifier is not a [KClass]
 * - Type is anonymous or local
 */
@SafeApiOptIn("Use 'ReifiedTypeSignature' instead")
@z0
fun renderType(type: KType): String {
    val classifier = type.classifier
        ?: throw IllegalArgumentException("Expected denotable type, found $type")

    val classType = classifier as? KClass<*>
        ?: throw IllegalArgumentException("Expected class type, found $type")

    val classTypeName = classType.qualifiedName
        ?: throw IllegalArgumentException("Expected non-anonymous, non-local type, found $type")

    /* Simple case: No arguments and not nullable */
    if (type.arguments.isEmpty() && !type.isMarkedNullable) return classTypeName

    return buildString {
        append(classTypeName)
        if (type.arguments.isNotEmpty()) {
            append("<")
            type.arguments.forEachIndexed { index, projection ->
                val projectionType = projection.type
                val variance = projection.variance
                // A star projection has both a null type and a null variance, so it falls through
                // to `*`.
                if (projectionType != null && variance != null) {
                    // An invariant argument gets no prefix, so only `in` and `out` are written
                    // out.
                    when (variance) {
                        KVariance.IN -> append("in ")
                        KVariance.OUT -> append("out ")
                        else -> Unit
                    }
                    // Nested arguments are rendered recursively, so their classifier errors
                    // propagate as the same exceptions.
                    append(renderType(projectionType))
                } else {
                    /* Type unspecified: Just use `*` */
                    append("*")
                }
                // The separator goes only between arguments, e.g.
                // "kotlin.collections.Map<kotlin.String, kotlin.Int>".
                if (index != type.arguments.lastIndex) append(", ")
            }
            append(">")
        }

        // Nullability is written after the closing bracket, e.g.
        // "kotlin.collections.List<kotlin.String>?".
        if (type.isMarkedNullable) {
            append("?")
        }
    }
}
