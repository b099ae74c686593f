package com.norrino.pros.utilities.kotlinextensions

/**
 * This class associates an object and the index of the object at creation time.
 */
data class ValueWithIndex<T, I>(var value: Any?, var index: I)
