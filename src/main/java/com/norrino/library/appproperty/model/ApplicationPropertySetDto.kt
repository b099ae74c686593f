package com.norrino.library.appproperty.model

/**
 * Defines a set of application properties
 */
class ApplicationPropertySetDto{
    /**
     * Starts as an empty map, so callers can read it without a null check.
     */
    var properties: HashMap<String,Collection<ApplicationPropertyDto>> = HashMap()
}
