package com.norrino.library.appproperty

import com.newrelic.agent.android.instrumentation.Instrumented

/**
 * An exception indicating an app property lookup failed because it wasn't registered in the app manifest
 */
@Instrumented
class UnknownAppPropertyException(componentName: String, propertyName: String) : RuntimeException(String.format("The app property: %s.%s was not found and isn't registered in the app manifest", componentName, propertyName))
