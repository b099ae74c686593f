/*
 * Contract for any type that exposes a Logger from this same package.
 */
package org.jetbrains.kotlin.util

interface LoggerProvider {
    val logger: org.jetbrains.kotlin.util.Logger
}
