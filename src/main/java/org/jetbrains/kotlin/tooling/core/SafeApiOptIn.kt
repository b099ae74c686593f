/*
 * Runtime-retained opt-in marker: using annotated API without opting in is a compile error.
 */
package org.jetbrains.kotlin.tooling.core

@Retention(AnnotationRetention.RUNTIME)
@RequiresOptIn(message = "Use safe API counterpart", level = RequiresOptIn.Level.ERROR)
annotation class SafeApiOptIn(val message: String = "")
