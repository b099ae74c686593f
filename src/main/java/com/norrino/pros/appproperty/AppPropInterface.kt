package com.norrino.pros.appproperty

/**
 * The definition of an application property.
 */
interface AppPropInterface<T> {

    val propName: String

    val defaultValue: T

    /**
     * Default namespace for lookups; every getter passes it on as the component.
     */
    val component: String
        get() = "com.obridex.mobileapps.pros"

}
