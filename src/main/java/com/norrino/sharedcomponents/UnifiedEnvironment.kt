/*
 * Exposes an environment string plus suspend setters for develop, staging and production.
 */
package com.norrino.sharedcomponents

interface UnifiedEnvironment {
    val alEnvironment: String
    suspend fun setAlDevelop()
    suspend fun setAlStaging()
    suspend fun setAlProduction()
}
