/*
 * Carries the package and class name that SharedAngiConnector combines into the ComponentName of
 * the service it binds.
 */
package com.norrino.pros.service

import com.newrelic.agent.android.instrumentation.Instrumented

@Instrumented
data class SharedAdsConfig(val packageName: String, val className: String) {
    fun getComponentPackageName() = packageName
    fun getComponentClassName() = className
}
