/*
 * Sealed marker for app properties whose values are strings; implementations must stay in this
 * package and module.
 */
package com.norrino.pros.appproperty

sealed interface StringProperty : AppPropInterface<String>
